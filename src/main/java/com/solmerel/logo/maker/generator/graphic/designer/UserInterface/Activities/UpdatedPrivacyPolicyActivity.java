/*
 * Shows the privacy policy screen with a back button and a link that composes a feedback email.
 * createEmailChooser wraps the email intent so the chooser lists only apps that handle mailto
 * links whenever any are installed. If none are installed, it falls back to every app that accepts
 * the send intent.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import java.util.List;
import java.util.Stack;

public class UpdatedPrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        AppCompatImageView backIV = findViewById(R.id.iconBack);
        backIV.setOnClickListener(view -> onBackClick(view));
        TextView tvsendtomail = findViewById(R.id.tvsendtomail);
        tvsendtomail.setOnClickListener(view -> sendFeedbackEmail(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void sendFeedbackEmail(View view) {
        Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
        // The wildcard type alone would match many share targets; createEmailChooser narrows them
        // down.
        feedbackIntent.setType("*/*");
        feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " FeedBack");
        Intent send = createEmailChooser(feedbackIntent, "Send via email");
        // If nothing can handle the chooser, the tap does nothing.
        if (send.resolveActivity(getPackageManager()) != null) {
            startActivity(send);
        }

    }

    public Intent createEmailChooser(final Intent intent, final CharSequence title) {
        final Stack<Intent> targetedIntents = new Stack<Intent>();

        // This bare mailto intent is used only to find which installed apps handle email.
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        final List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(emailIntent, 0);

        for (final ResolveInfo resInfo : resInfos) {
            // Each copy keeps the original action, type and extras but is pinned to one package.
            final Intent targeted = new Intent(intent);

            targeted.setPackage(resInfo.activityInfo.packageName);

            targetedIntents.add(targeted);
        }

        if (!targetedIntents.isEmpty()) {
            // Stack.remove(0) takes the first-added target. With apps A, B and C, A becomes the
            // chooser's main intent and B and C are added as initial intents.
            final Intent chooser = Intent.createChooser(targetedIntents.remove(0), title);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[targetedIntents.size()]));
            return chooser;
        }

        // With no mail apps found, the chooser falls back to every app that accepts the original
        // send intent.
        return Intent.createChooser(intent, title);
    }
}

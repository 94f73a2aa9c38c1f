/*
 * Shows one saved logo full screen, taking its location from the ImgUrl intent extra, and lets the
 * user go back, delete the file after a confirmation dialog, or share it. Deleting reports
 * RESULT_OK to the caller and closes the screen. Sharing wraps the file in a FileProvider URI and
 * opens the system chooser.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import app.ads.InterstitialAdManager;
import app.util.AppUtils;

import app.image.ImageLoader;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import java.io.File;

public class FullLogoActivity extends SplashActivity implements View.OnClickListener {
    public String imageUrl = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_logo);
        InterstitialAdManager.setAdsEnabled(true);
        try {
            AppCompatImageView mainImage = findViewById(R.id.iconBack);
            mainImage.setOnClickListener(this::onClick);
            LinearLayout btnDelete = findViewById(R.id.btnDelete);
            btnDelete.setOnClickListener(this::onClick);
            LinearLayout btnShare = findViewById(R.id.btnShare);
            btnShare.setOnClickListener(this::onClick);
            AppCompatImageView mainImageView = (AppCompatImageView) findViewById(R.id.mainImageView_my_work);
            Intent intent = getIntent();
            imageUrl = intent.getStringExtra("ImgUrl");
            ImageLoader.loadImage(this, mainImageView, imageUrl);


        } catch (Exception e) {
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Ads are enabled in onCreate and again one second after every resume; the no-argument
        // Handler posts to the main thread's looper because onResume runs there.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                InterstitialAdManager.setAdsEnabled(true);
            }
        }, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    public final void showDeleteDialog() {
        new AlertDialog.Builder(context)
                .setMessage(getString(R.string.areyouwanttodelete))

                .setPositiveButton(android.R.string.yes, this::onDeleteConfirmed)
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public void onDeleteConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        final File file=new File(Uri.parse(imageUrl).getPath());
        if (file.delete()){
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            AppUtils.showMessage(context, getString(R.string.somethingwentwrong));
        }
    }
    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id==R.id.iconBack){
            finish();
        } else if (id==R.id.btnDelete) {
            showDeleteDialog();
        } else if (id==R.id.btnShare) {
            // Here imageUrl is used as a plain file path without URI parsing; String.valueOf turns
            // a null value into the text null.
            File share = new File(String.valueOf(imageUrl));
            // getUriForFile throws IllegalArgumentException unless this authority matches a
            // provider declared in the manifest and the file lies under one of that provider's
            // configured paths.
            Uri uri = FileProvider.getUriForFile(this.context, "com.solmerel.logo.maker.generator.graphic.designer.fileprovider", share);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The share text carries a store link built from this app's own package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, "via"));
        }
    }
}

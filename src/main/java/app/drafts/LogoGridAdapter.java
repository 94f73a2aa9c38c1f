/*
 * Shows saved logo files in a grid and drives the actions on them. getView loads each item's path
 * through Glide; a tap records the index in position and runs an animation whose
 * LogoAnimationListener calls showOptionsDialog, which offers open, share, delete and cancel.
 * Delete goes through confirmDelete, which stores pendingDeletePath, and then deleteConfirmed,
 * which removes that file and the row at position. The logos list is shared with
 * SavedLogosFragment, and removeLogo toggles that fragment's static empty view.
 */
package app.drafts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import app.ads.InterstitialAdManager;
import app.util.AppUtils;
import app.util.PrefsStore;

import com.bumptech.glide.Glide;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FullLogoActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatActivity;

import model.SavedItem;

import java.io.File;
import java.util.ArrayList;

public class LogoGridAdapter extends ArrayAdapter<SavedItem> {

    /**
     * The same list that SavedLogosFragment fills and that is passed to ArrayAdapter, so removing
     * from it here changes what the grid shows once notified.
     */
    public ArrayList<SavedItem> logos;
    public Context context;
    public AppCompatActivity activity;


    public PrefsStore preferences;

    public LogoGridAdapter(Context context, ArrayList<SavedItem> logos, AppCompatActivity activity) {
        super(context, 0, logos);
        this.context = context;
        this.activity = activity;
        this.logos = logos;
        this.settings = new PrefsStore(context);
    }

    public PrefsStore settings;

    /**
     * pendingDeletePath and position are set at different steps, by confirmDelete and onLogoClick,
     * and are read together when Yes is tapped.
     */
    public String pendingDeletePath;
    public String currentPath;
    /**
     * getView and removeLogo have parameters with the same name; this field keeps the index of the
     * last tap.
     */
    public int position;
    public SavedItem currentLogo;

    /**
     * Records pos as the index that a confirmed delete removes, then starts this tap's own
     * animation, whose end opens the options sheet.
     */
    private void onLogoClick(int pos, ImageView logoImageView, View v) {


        currentPath = currentLogo.getPath();
        this.position = pos;
        Log.d("logo_grid", "getView: " + this.position);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_down);
        animation.setAnimationListener(new LogoAnimationListener(this, logoImageView, pos));

        logoImageView.startAnimation(animation);
    }

    /**
     * adShown is not read; the viewer receives only the image path.
     */
    private void openFullLogo(String imagePath, boolean adShown) {
        Intent intent = new Intent(context, FullLogoActivity.class);
        intent.putExtra("ImgUrl", imagePath);
        context.startActivity(intent);
    }

    /**
     * Premium users go straight to FullLogoActivity; other users go through the interstitial
     * callback when the saved-screen ad setting is on, and otherwise open it directly.
     */
    private void openSavedLogo(BottomSheetDialog dialog, String imagePath, View v) {
        dialog.dismiss();
        if (FirstActivity.isPremium) {
            Intent intent = new Intent(context, FullLogoActivity.class);
            intent.putExtra("ImgUrl", imagePath);
            context.startActivity(intent);
        } else {
            if (settings.isOldInterstitialSavedScreenAd()) {
                InterstitialAdManager.getInstance().showAd(activity, adShown -> {
                    openFullLogo(imagePath, adShown);
                });
            } else {
                Intent intent = new Intent(context, FullLogoActivity.class);
                intent.putExtra("ImgUrl", imagePath);
                context.startActivity(intent);
            }
        }
    }

    public static void dismissDialog(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    private void shareLogo(BottomSheetDialog dialog, String imagePath, View v) {
        dialog.dismiss();
        // String.valueOf turns a null path into the text "null" instead of throwing here.
        File imageFile = new File(String.valueOf(imagePath));
        // FileProvider turns the file into a content URI that the receiving app can read; it
        // throws IllegalArgumentException when the file is outside its configured paths.
        Uri imageUri = FileProvider.getUriForFile(context, "com.solmerel.logo.maker.generator.graphic.designer.fileprovider", imageFile);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName()
        );
        // A chooser titled "via" lets the user pick the target app on each share.
        context.startActivity(Intent.createChooser(sharingIntent, "via"));
    }

    /**
     * Nothing is deleted here; the file is removed only after Yes in the confirmation dialog.
     */
    private void deleteLogo(BottomSheetDialog dialog, String iconPath, View v) {
        dialog.dismiss();
        confirmDelete(iconPath);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        preferences = new PrefsStore(context);

        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.grid_item, parent, false);
        }

        // currentLogo is overwritten on every bind, so it holds whichever row was bound last.
        currentLogo = logos.get(position);
        ImageView imageView = view.findViewById(R.id.item_image);
        Glide.with(context).load(currentLogo.getPath()).override(200, 200).into(imageView);

        // The lambda captures this bind's position and image view.
        imageView.setOnClickListener(v -> {
            onLogoClick(position, imageView, v);

        });

        return view;
    }

    /**
     * The No button has no listener, so it just closes the dialog; pendingDeletePath stays set
     * until the next confirmDelete.
     */
    public final void confirmDelete(String iconPath) {
        pendingDeletePath = iconPath;
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.areyouwanttodelete))
                .setPositiveButton(android.R.string.yes, this::deleteConfirmed)
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public void showOptionsDialog(String imagePath) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Bottom_Sheet_Style);
        dialog.setContentView(R.layout.save_exit_dialog);
        dialog.show();

        RelativeLayout openLogo = dialog.findViewById(R.id.openlogo);
        RelativeLayout sharelogo = dialog.findViewById(R.id.sharelogo);
        RelativeLayout deletelogo = dialog.findViewById(R.id.deletelogo);
        AppCompatImageView cancel = dialog.findViewById(R.id.cancel_dialog);
        openLogo.setOnClickListener(v -> openSavedLogo(dialog, imagePath, v));
        sharelogo.setOnClickListener(v -> shareLogo(dialog, imagePath, v));
        deletelogo.setOnClickListener(v -> deleteLogo(dialog, imagePath, v));
        cancel.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    /**
     * Removes the row only when File.delete returns true; a false result, such as for a missing
     * file, leaves the list unchanged and shows the error toast. For example, after tapping index
     * 2 and confirming, the file at pendingDeletePath is deleted and removeLogo(2) drops that row.
     */
    public void deleteConfirmed(DialogInterface dialog, int which) {
        if (pendingDeletePath != null) {
            File file = new File(pendingDeletePath);
            if (file.delete()) {
                removeLogo(position);
                AppUtils.showToast(context, context.getString(R.string.logo_sucssefully_delete));
            } else {
                AppUtils.showToast(context, context.getString(R.string.somethingwentwrong));
            }
        } else {
            AppUtils.showToast(context, context.getString(R.string.somethingwentwrong));
        }
    }

    public void removeLogo(int position) {
        // Out-of-range indexes are skipped, for example 5 on a three-item list, but the empty-view
        // update below still runs.
        if (position >= 0 && position < logos.size()) {
            logos.remove(position);
            notifyDataSetChanged();
        }
        if (!logos.isEmpty()) {
            SavedLogosFragment.emptyView.setVisibility(View.GONE);
        } else {
            SavedLogosFragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}

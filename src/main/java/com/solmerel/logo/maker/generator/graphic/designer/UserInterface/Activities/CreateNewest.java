/*
 * Lets the user pick a logo background and returns the choice to the calling screen through
 * setResult before closing. Backgrounds arrive as LiveData from LogoViewModel. showBackgrounds
 * fills images and builds a three-column grid whose adapter puts an empty-background cell first,
 * so grid position p maps to images index p - 1. Tapping a cell sets selectedPosition and shows
 * tvApplyLogo. Its click returns the choice at once for premium users and after an interstitial
 * otherwise. The color, gallery and camera cells instead return a color, or a square-cropped image
 * URI handled in onActivityResult.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import app.repository.LogoViewModel;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import yuku.ambilwarna.AmbilWarnaDialog;

import model.BackgroundData;

import app.image.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class CreateNewest extends SplashActivity implements View.OnClickListener {
    public final int galleryRequestCode = 5;
    /**
     * -1 means nothing is picked yet. Any other value is a grid position, where 0 is the empty
     * background.
     */
    public int selectedPosition = -1;
    public LogoViewModel applyViewModel;
    /**
     * Filled by showBackgrounds and read by the adapter and the apply paths, which index it with
     * the one-cell offset.
     */
    public ArrayList<BackgroundData.BackgroundItem> images;
    public RecyclerView recyclerBackgrounds;
    public LogoViewModel backgroundViewModel;
    public TextView tvApplyLogo;

    /**
     * Observer for the background LiveData. The delivered list is reversed in place, so the grid
     * shows it in reverse order. A new adapter is attached on each delivery. The cast requires the
     * delivered list to be an ArrayList.
     */
    private void showBackgrounds(BackgroundData backgrounds) {
        if (backgrounds != null) {
            images = (ArrayList<BackgroundData.BackgroundItem>) backgrounds.backgrounds;
            Collections.reverse(images);
            recyclerBackgrounds.setLayoutManager(new GridLayoutManager(activity, 3));
            BackgroundAdapter adapter = new BackgroundAdapter();
            recyclerBackgrounds.setAdapter(adapter);
        } else {
            // With no data, ten placeholder items with an empty URL and id "-1" are appended to
            // images and a connection toast is shown.
            for (int i = 0; i < 10; i++) {
                images.add(new BackgroundData.BackgroundItem("", "-1"));
            }
            AppUtils.showToast(activity, activity.getString(R.string.please_check_your_internet_connection));
        }
    }

    private void openGallery(View view) {
        try {
            // The picked image comes back to onActivityResult under request code 5. A launch
            // failure is swallowed and the screen stays as it was.
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, galleryRequestCode);
        } catch (Exception e) {

        }
    }

    private void openCamera(View view) {
        try {
            // No EXTRA_OUTPUT is given, so the camera returns only a small Bitmap in the "data"
            // extra. onActivityResult reads that extra for request code 192. Without a camera app
            // the ActivityNotFoundException is swallowed, as in openGallery.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 192);
        } catch (Exception e) {

        }
    }

    public final void openColorPicker() {
        try {
            // The picker starts at Color.BLACK. Callback onOk puts the chosen color into the
            // result and closes this screen. Callback onCancel leaves it open.
            new AmbilWarnaDialog(activity, Color.BLACK, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, @ColorInt int color) {
                    Intent output = new Intent();
                    output.putExtra("isColor", true);
                    output.putExtra("Color", color);
                    setResult(RESULT_OK, output);
                    finish();
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        } catch (Exception e) {
        }

    }

    /**
     * images is reset to an empty list before observing, so the null branch of showBackgrounds
     * always has a list to append to. The observer is bound to activity as lifecycle owner.
     */
    public final void loadBackgrounds() {
        try {
            images = new ArrayList<>();
            applyViewModel.getBackgrounds().observe(activity, this::showBackgrounds);
        } catch (Exception e) {

        }
    }

    /**
     * Writes the camera thumbnail as a PNG named Image-.png under .Camera in the app's files
     * directory, then returns a file URI for the crop screen. The name is fixed, so each capture
     * replaces the previous one, which is deleted first. PNG is lossless, so the quality value 90
     * has no effect. If writing fails, the stack trace is printed and the URI of that same path is
     * still returned.
     */
    public final Uri saveBitmapToUri(Bitmap bitmap) {
        File myDir = new File(getFilesDir().toString() + "/.Camera");
        myDir.mkdir();
        String fname = "Image-" + "" + ".png";
        File file = new File(myDir, fname);
        Log.d("TAGss", file.toString());
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fo;
            fo = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fo);
            fo.flush();
            fo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        File returnFile = new File(getFilesDir().toString() + "/.Camera" + "/Image-" + "" + ".png");
        return Uri.fromFile(returnFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Three results pass through here. A gallery pick (code 5) is sent to the crop screen. A
        // camera thumbnail (code 192) is saved to a file and then cropped. The crop result returns
        // its URI as "isGallery"/"Gallery" and closes the screen. Gallery and camera therefore
        // both end in the crop branch on a later call. A cancelled pick or crop leaves the screen
        // open.
        if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {
            if (requestCode == galleryRequestCode && intent != null) {
                // An aspect ratio of 512 to 512 fixes a 1:1 crop box. The return stops this intent
                // from reaching any other branch.
                CropImage.activity(intent.getData()).setAspectRatio(512, 512).setGuidelines(CropImageView.Guidelines.ON).start(this);
                return;
            }
        } else {
            try {
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    CropImageView.CropResult result = CropImage.getActivityResult(intent);
                    if (resultCode == RESULT_OK) {
                        if (result != null && result.getUri() != null) {
                            Intent output = new Intent();
                            output.putExtra("isGallery", true);
                            output.putExtra("Gallery", result.getUri().toString());
                            setResult(RESULT_OK, output);
                            finish();
                            return;
                        }
                    }
                }
                if (resultCode == RESULT_OK && requestCode == 192 && intent != null) {
                    // The Bitmap from the "data" extra is written to a file first, because the
                    // crop screen is started from a URI.
                    CropImage.activity(saveBitmapToUri((Bitmap) intent.getExtras().get("data"))).setAspectRatio(512, 512).setGuidelines(CropImageView.Guidelines.ON).start(this);
                }
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onClick(View v) {
        int currentId = v.getId();
        if (currentId == R.id.iconBack) {
            finish();
        } else if (currentId == R.id.tvApplyBackground) {
            if (selectedPosition != -1) {
                Intent output = new Intent();
                String url = "https://cdn.example/" + images.get(selectedPosition).imageUrl;
                output.putExtra("ImagePath", url);
                setResult(RESULT_OK, output);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_newest);
        InterstitialAdManager.setAdsEnabled(true);
        try {
            final AppCompatImageView iconBack = findViewById(R.id.iconBack);
            tvApplyLogo = findViewById(R.id.tvApplyLogo);

            iconBack.setOnClickListener(this);
            // ViewModelProvider returns one instance per class for the same owner, so
            // backgroundViewModel and applyViewModel are the same LogoViewModel. The load starts
            // here and is observed later in loadBackgrounds.
            backgroundViewModel = new ViewModelProvider(this).get(LogoViewModel.class);
            applyViewModel = new ViewModelProvider(this).get(LogoViewModel.class);
            applyViewModel.loadBackgrounds(activity);
            recyclerBackgrounds = findViewById(R.id.recyclerBackgrounds);
            tvApplyLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cell 0 returns isEmpty=true. Any other cell returns the URL of
                    // images[selectedPosition - 1] under the fixed prefix, so picking cell 3 sends
                    // images index 2. Both results carry isFromBackgroundNew.
                    if (selectedPosition != -1) {
                        if (FirstActivity.isPremium) {
                            Intent output = new Intent();
                            output.putExtra("isFromBackgroundNew", true);
                            if (selectedPosition == 0) {
                                output.putExtra("isEmpty", true);

                            } else {
                                String url = "https://cdn.example/" + images.get(selectedPosition - 1).imageUrl;
                                output.putExtra("ImagePath", url);
                                output.putExtra("isEmpty", false);
                            }
                            setResult(RESULT_OK, output);
                            finish();

                        } else {
                            // Non-premium users see the interstitial first, and the result is sent
                            // from its callback. selectedItem already includes the offset. Cell 0
                            // maps to 0, which returnResult does not use, because it checks
                            // selectedPosition for the empty case.
                            int selectedItem = selectedPosition == 0 ? 0 : selectedPosition - 1;
                            if (selectedItem >= 0) {
                                InterstitialAdManager.getInstance().showAd(activity, interstitialAdCallback -> returnResult(selectedItem, interstitialAdCallback));

                            }
                        }
                    }
                }

                // The Boolean from the ad callback is not read, so the result is returned whatever
                // the ad outcome was.
                private void returnResult(int selectedItem, Boolean interstitialAdCallback) {
                    Intent output = new Intent();
                    output.putExtra("isFromBackgroundNew", true);
                    if (selectedPosition == 0) {
                        output.putExtra("isEmpty", true);

                    } else {
                        String url = "https://cdn.example/" + images.get(selectedItem).imageUrl;
                        output.putExtra("ImagePath", url);
                        output.putExtra("isEmpty", false);
                    }
                    setResult(RESULT_OK, output);
                    finish();
                }
            });
        } catch (Exception e) {
            Log.d("onCreate:s", "onCreate: " + e.getMessage());
        }
        // Called outside the try, so the grid is still observed if the wiring above threw partway.
        // loadBackgrounds has its own catch.
        loadBackgrounds();

        findViewById(R.id.relativeLayoutColor).setOnClickListener(view -> this.onColorClicked(view));

        findViewById(R.id.relativeGallery).setOnClickListener(view -> this.openGallery(view));

        findViewById(R.id.relativeLayoutCamera).setOnClickListener(view -> this.openCamera(view));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads are enabled in onCreate and then enabled again one second after each resume.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(true);
            }
        }, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Position 0 is the empty background; the loaded images follow from position 1 on.
    public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // There are no cells until images has data. After that there is one extra cell for the
            // empty background, so 12 backgrounds give 13 cells.
            if (images == null || images.size() <= 0) {
                return 0;
            } else {
                return images.size() + 1;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            try {
                final BackgroundViewHolder holder1 = (BackgroundViewHolder) viewHolder;
                if (i == 0) {
                    // Position 0 shows a local drawable. Its progress bar is made visible in
                    // onLoadFailed and hidden in onResourceReady.
                    holder1.selectedImage.setVisibility(selectedPosition == 0 ? View.VISIBLE : View.GONE);
                    Glide.with(activity).load(R.drawable.png_background).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder1.progressBar.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder1.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder1.backgroundImage);
                } else {

                    // Cells after the first load images[i - 1] under the fixed URL prefix through
                    // ImageLoader, which also receives the cell's progress bar.
                    Log.d("TAG", "onBindViewHolder_progress: item" + i + "  " + selectedPosition + " " + images.get(i - 1).imageUrl);
                    ImageLoader.loadImage(activity, ((BackgroundViewHolder) viewHolder).backgroundImage, "https://cdn.example/" + images.get(i - 1).imageUrl, ((BackgroundViewHolder) viewHolder).progressBar);
                    if (selectedPosition == i) {
                        Log.d("TAG", "onBindViewHolder_progress: item" + i + "  " + selectedPosition + " " + images.size());
                        ((BackgroundViewHolder) viewHolder).selectedImage.setVisibility(View.VISIBLE);
                    } else {
                        ((BackgroundViewHolder) viewHolder).selectedImage.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new BackgroundViewHolder(LayoutInflater.from(activity).inflate(R.layout.recycleritembackimageslarge, viewGroup, false));
        }

        public class BackgroundViewHolder extends RecyclerView.ViewHolder {
            public final AppCompatImageView backgroundImage;
            public final RelativeLayout colorLayout;
            public final AppCompatImageView selectedImage;
            public final ProgressBar progressBar;

            @SuppressLint("NotifyDataSetChanged")
            public BackgroundViewHolder(View backgroundData) {
                super(backgroundData);
                this.colorLayout = backgroundData.findViewById(R.id.llMainRecyclerColorLayout);
                this.backgroundImage = backgroundData.findViewById(R.id.llBackgroundlayout);
                this.progressBar = backgroundData.findViewById(R.id.progressBar);
                this.selectedImage = backgroundData.findViewById(R.id.imageSelected);
                backgroundData.setOnClickListener(view -> this.onItemClick(view));

            }

            private void onItemClick(View view) {
                // A tap selects a cell only when its adapter position is valid and its progress
                // bar is hidden. Otherwise the connection toast appears. notifyDataSetChanged
                // rebinds every cell, which clears the old check mark.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && progressBar.getVisibility() == View.GONE) {
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                    tvApplyLogo.setVisibility(View.VISIBLE);
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.please_check_your_internet_connection));
                }
            }
        }
    }

    /**
     * Adds a second catch around openColorPicker. The chosen color is returned from the dialog's
     * onOk.
     */
    private void onColorClicked(View view) {
        try {
            openColorPicker();
        } catch (Exception e) {
        }
    }
}

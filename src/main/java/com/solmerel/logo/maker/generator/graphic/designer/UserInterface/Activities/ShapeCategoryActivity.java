/*
 * Lets the user pick one shape from a two-column grid of shape images passed in the launching
 * intent, and returns that image's full URL to the caller. Tapping a loaded cell stores its
 * position in selectedIndex, redraws the grid so only that cell shows its check mark, and reveals
 * the apply button. Pressing apply with a selection finishes with RESULT_OK and the URL under
 * "shapesImagePath". For premium users, or when the stored preference says no ad is due, this
 * happens at once; otherwise it happens after an interstitial ad calls back. Ads are switched on
 * in onCreate and again one second after each resume.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import app.ads.InterstitialAdManager;
import app.util.AppUtils;
import app.util.PrefsStore;
import model.ShapeItem;
import app.image.ImageLoader;

import java.util.ArrayList;

/**
 * Inherits the context field used here for inflation, image loading and toasts.
 */
public class ShapeCategoryActivity extends SplashActivity implements View.OnClickListener {

    /**
     * Filled from the extras key "shapesimageslist". It stays null when the activity starts
     * without extras, and then no adapter is attached.
     */
    public ArrayList<ShapeItem.ShapeImage> shapes;
    /**
     * Adapter position of the chosen shape, or -1 while nothing is chosen; apply does nothing
     * until it changes.
     */
    public int selectedIndex = -1;
    public TextView applyButton;
    /**
     * Counts item taps in a cycle of 1, 2, 0, so it never reaches 3.
     */
    public int clickCount = 0;

    /**
     * Preference store read to decide whether a non-premium apply must go through an interstitial
     * ad first.
     */
    public PrefsStore subscriptionHelper;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shape_category);

        subscriptionHelper = new PrefsStore(this);

        InterstitialAdManager.setAdsEnabled(true);

        try {
            AppCompatImageView icon_back = findViewById(R.id.iconBack);
            icon_back.setOnClickListener(this);
            applyButton = findViewById(R.id.tvApplyShapes);
            applyButton.setOnClickListener(this);
            RecyclerView shapes_recyclerview = findViewById(R.id.recyclerviewShapes);
            // Two cells per row, each inflated from the shared logo-image item layout.
            shapes_recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The adapter reads this field directly, so it is assigned before the adapter is
                // attached.
                shapes = bundle.getParcelableArrayList("shapesimageslist");
                ShapeAdapter shapeAdapter = new ShapeAdapter();
                shapes_recyclerview.setAdapter(shapeAdapter);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iconBack) {
            finish();
        } else if (id == R.id.tvApplyShapes) {
            // Without a selection the tap is ignored and the screen stays open.
            if (selectedIndex != -1) {
                if (FirstActivity.isPremium) {
                    Intent intent = new Intent();
                    // The item holds a relative imagePath, so the fixed host prefix is prepended
                    // to form a loadable URL; binding uses the same prefix.
                    intent.putExtra("shapesImagePath", "https://d3pns8qjhsuoex.cloudfront.net/" + shapes.get(selectedIndex).imagePath);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Check if interstitial ad should be shown
                    if (!subscriptionHelper.isOldInterstitialApplyBtnAd()) {
                        Intent intent = new Intent();
                        intent.putExtra("shapesImagePath", "https://d3pns8qjhsuoex.cloudfront.net/" + shapes.get(selectedIndex).imagePath);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Here the result is set only from the ad callback, so the screen stays
                        // open until the ad manager calls back.
                        InterstitialAdManager.getInstance().showAd(context, shouldFinish -> {
                            finishWithSelection(shouldFinish);
                        });
                    }
                }
            }
        }
    }

    /**
     * Builds the same result as the direct paths, reading selectedIndex as it stands when the ad
     * callback fires.
     */
    private void finishWithSelection(boolean shouldFinish) {
        Intent intent = new Intent();
        intent.putExtra("shapesImagePath", "https://d3pns8qjhsuoex.cloudfront.net/" + shapes.get(selectedIndex).imagePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Inner class, so it reads shapes and selectedIndex and toggles applyButton on the enclosing
     * activity.
     */
    public class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // A null list and an empty list both give zero cells.
            if (shapes != null && shapes.size() > 0) {
                return shapes.size();
            } else {
                return 0;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycleritemlogoimages, parent, false);
            return new ShapeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            try {
                ShapeViewHolder viewHolder = (ShapeViewHolder) holder;
                // An id of "-1" marks a placeholder with a visible spinner. Because the
                // spinner stays visible, onItemClick always rejects taps on it.
                if (shapes.get(position).id.equals("-1")) {
                    viewHolder.colorLayout.setBackgroundResource(R.drawable.icon_sample_backround_image);
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.loadImage(context, viewHolder.backgroundImage, "https://d3pns8qjhsuoex.cloudfront.net/" + shapes.get(position).imagePath);
                    viewHolder.progressBar.setVisibility(View.GONE);
                }
                // Only the cell at selectedIndex shows the mark. Because every cell is rebound
                // after a pick, the previous mark is cleared.
                if (selectedIndex == position) {
                    viewHolder.selectedImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectedImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

        public class ShapeViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout colorLayout;
            public AppCompatImageView backgroundImage, selectedImage;
            public ProgressBar progressBar;

            @SuppressLint("NotifyDataSetChanged")
            public ShapeViewHolder(@NonNull View itemView) {
                super(itemView);
                colorLayout = itemView.findViewById(R.id.llMainRecyclerColorLayout);
                backgroundImage = itemView.findViewById(R.id.llBackgroundlayout);
                progressBar = itemView.findViewById(R.id.progressBar);
                selectedImage = itemView.findViewById(R.id.imageSelected);
                itemView.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View view) {
                // Increment click count
                clickCount++;
                if (clickCount == 3) {
                    clickCount = 0;
                }
                // A rejected tap shows the connection toast and leaves the selection and apply
                // button unchanged.
                if (getAdapterPosition() == RecyclerView.NO_POSITION || progressBar.getVisibility() != View.GONE) {
                    AppUtils.showToast(context, context.getString(R.string.please_check_your_internet_connection));
                } else {
                    selectedIndex = getAdapterPosition();
                    // A full refresh rebinds both the old and the new cell. For example, moving
                    // from 2 to 5 hides the mark on 2 and shows it on 5.
                    notifyDataSetChanged();
                    // The apply button appears on the first valid pick and then stays visible.
                    if (applyButton.getVisibility() == View.GONE) {
                        applyButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A no-argument Handler binds to the current thread's looper, which is the main thread in
        // onResume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(true);
            }
        }, 1000); // 1-second delay before re-enabling ads
    }
}

/*
 * Shows a two-column grid of logos for one category passed in the intent, lets the user pick one,
 * and opens EditingLogoActivity with that logo's full URL. The title and the list come from the
 * extras "category_name" and "see_all_logos". Picking works through the adapter: a tap on a loaded
 * cell stores its position, redraws the grid and reveals the apply button. Apply launches the
 * editor directly for premium users or when no ad is due; otherwise it launches it after an
 * interstitial ad. Once the editor returns, this screen finishes, passing RESULT_OK back only when
 * the editor returned OK with data.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import app.ads.InterstitialAdManager;
import app.util.AppUtils;
import app.util.PrefsStore;
import model.LogoCategoryData;
import app.image.ImageLoader;

import java.util.ArrayList;

/**
 * Inherits the context field used here for inflation, image loading, toasts and editor intents.
 */
public class ShowAllLogoActivity extends SplashActivity implements View.OnClickListener {
    /**
     * Category logos read from the extras. The list stays null without extras, and then no adapter
     * is attached.
     */
    public ArrayList<LogoCategoryData.LogoCategory.LogoItem> logos;
    /**
     * Adapter position of the chosen logo, or -1 while nothing is picked; the editor is never
     * launched at -1.
     */
    public int selectedIndex = -1;
    public TextView applyButton;
    /**
     * Registered as a field initializer, because the result API requires registration before the
     * activity starts. Every editor result goes to handleResult.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleResult(result)
    );
    /**
     * Preference store read to decide whether a non-premium apply must wait for an interstitial
     * ad.
     */
    public PrefsStore subscriptionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_logo);

        subscriptionHelper = new PrefsStore(this);

        InterstitialAdManager.setAdsEnabled(true);
        try {
            AppCompatImageView backButton = findViewById(R.id.iconBack);
            TextView titleText = findViewById(R.id.tvToolbar);
            applyButton = findViewById(R.id.tvApplyLogo);
            applyButton.setOnClickListener(this);
            RecyclerView logosRecycler = findViewById(R.id.recyclerLogos);
            backButton.setOnClickListener(this);
            logosRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // A missing "category_name" key leaves the title empty.
                titleText.setText(bundle.getString("category_name"));
                logos = bundle.getParcelableArrayList("see_all_logos");

                LogoAdapter logoAdapter = new LogoAdapter();
                logosRecycler.setAdapter(logoAdapter);
            }


        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iconBack) {
            finish();
        } else if (id == R.id.tvApplyLogo) {
            // Premium users skip the ad check entirely.
            if (FirstActivity.isPremium) {
                if (selectedIndex != -1) {
                    Intent intent = new Intent(context, EditingLogoActivity.class);
                    intent.putExtra("isFromLogo", true);
                    // Tells the editor it was opened from a logo, and passes the full URL built
                    // from the fixed host prefix and the item's relative path.
                    intent.putExtra("logoImagePath", "https://d3pns8qjhsuoex.cloudfront.net/" + logos.get(selectedIndex).imagePath);
                    resultLauncher.launch(intent);
                }
            } else {
                // Check if interstitial ad should be shown
                if (!subscriptionHelper.isOldInterstitialApplyBtnAd()) {
                    if (selectedIndex != -1) {
                        Intent intent = new Intent(context, EditingLogoActivity.class);
                        intent.putExtra("isFromLogo", true);
                        intent.putExtra("logoImagePath", "https://d3pns8qjhsuoex.cloudfront.net/" + logos.get(selectedIndex).imagePath);
                        resultLauncher.launch(intent);
                    }
                } else {
                    // On this path the editor is launched only from the ad callback.
                    InterstitialAdManager.getInstance().showAd(context, shouldFinish -> {
                        openEditor(shouldFinish);

                    });
                }
            }
        }
    }

    /**
     * Runs later from the ad callback, so it re-checks selectedIndex before building the intent.
     */
    private void openEditor(boolean shouldFinish) {
        if (selectedIndex != -1) {
            Intent intent = new Intent(context, EditingLogoActivity.class);
            intent.putExtra("isFromLogo", true);
            intent.putExtra("logoImagePath", "https://d3pns8qjhsuoex.cloudfront.net/" + logos.get(selectedIndex).imagePath);
            resultLauncher.launch(intent);
        }
    }

    public class LogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // A null list and an empty list both give zero cells.
            if (logos != null && logos.size() > 0) {
                return logos.size();
            } else {
                return 0;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycleritemlogoimages, parent, false);
            return new LogoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            try {
                LogoViewHolder viewHolder = (LogoViewHolder) holder;
                // This loader overload receives the cell's spinner instead of setting its
                // visibility here, so the loader controls when taps are accepted.
                ImageLoader.loadImage(context, viewHolder.logoImage, "https://d3pns8qjhsuoex.cloudfront.net/" + logos.get(position).imagePath, viewHolder.progressBar);
                // Only the cell at selectedIndex shows the check mark. Because every cell is
                // rebound after a pick, the previous mark disappears.
                if (selectedIndex == position) {
                    viewHolder.selectedImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectedImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

        public class LogoViewHolder extends RecyclerView.ViewHolder {
            public final AppCompatImageView logoImage;
            public final AppCompatImageView selectedImage;
            public final ProgressBar progressBar;

            @SuppressLint("NotifyDataSetChanged")
            public LogoViewHolder(@NonNull View itemView) {
                super(itemView);
                logoImage = itemView.findViewById(R.id.llBackgroundlayout);
                progressBar = itemView.findViewById(R.id.progressBar);
                selectedImage = itemView.findViewById(R.id.imageSelected);
                itemView.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View view) {
                // While the spinner is showing, or when the holder has no position, the tap only
                // shows the connection toast.
                if (getAdapterPosition() == RecyclerView.NO_POSITION || progressBar.getVisibility() != View.GONE) {
                    AppUtils.showToast(context, context.getString(R.string.please_check_your_internet_connection));
                } else {
                    selectedIndex = getAdapterPosition();
                    // A full refresh rebinds both the old and the new selected cell.
                    notifyDataSetChanged();
                    if (applyButton.getVisibility() == View.GONE) {
                        applyButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * An OK result with data is forwarded as RESULT_OK with an empty intent, so the editor's
     * returned extras are not passed on. Any other result, including a cancel, finishes without
     * setting a result, which the caller receives as RESULT_CANCELED.
     */
    private void handleResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent resultIntent = new Intent();
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A no-argument Handler binds to the main looper here, because onResume runs on the main
        // thread. The one-second delay re-enables ads after the screen comes back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(true);
            }
        }, 1000);
    }

}

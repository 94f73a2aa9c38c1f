/*
 * Lets the user pick a template. A horizontal list shows the categories, and a two-column grid
 * shows the templates of the chosen category. onCreate opens a progress dialog and asks
 * DataManager for templates. onTemplatesLoaded closes the dialog and calls populateTemplates, and
 * each category tap calls loadCategoryItems, which replaces templateItems and the grid adapter.
 * selectedPosition is shared by the grid adapter and onClick, and -1 means nothing is chosen.
 * Applying returns RESULT_OK with an intent carrying unique_id and isFromTemplateNew, sometimes
 * after an interstitial ad. onResume and onPause switch the ad manager's enabled flag.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import app.ads.InterstitialAdManager;

import app.adapters.TemplateAdapter2;

import app.util.AppUtils;

import app.util.PrefsStore;

import model.Template2;

import model.CategoryItem;

import app.image.ImageLoader;
import app.util.DataManager;

import java.util.ArrayList;

/**
 * Relies on activityContext inherited from SplashActivity for every context it passes out.
 */
public class AllTemplatesActivity extends SplashActivity implements View.OnClickListener {
    public RecyclerView horizontalRecycler;
    public RecyclerView gridRecycler;
    public TextView noDataView;
    public TemplateGridAdapter gridAdapter;
    public PrefsStore internetChecker;
    /**
     * Index into the current category's templateItems; -1 means no template is selected and the
     * apply button is hidden.
     */
    public int selectedPosition = -1;
    /**
     * Replaced on each category change; the grid adapter reads this field directly, so a swap
     * takes effect on the next bind.
     */
    public ArrayList<Template2.TemplateCategory.TemplateItem> templateItems;
    public ProgressDialog loadingDialog;
    public TextView applyButton;
    // Posts the re-enable that onResume delays, so onPause can drop it
    public final Handler adsHandler = new Handler();


    /**
     * The file name comes first here, the reverse of applyTemplate's order. Only names ending in
     * ".json" set isFromTemplateNew to false, and a null name counts as new.
     */
    private void finishWithResult(String filePath, String uniqueId, boolean adShown) {
        Log.d("TAG", "getJsonData: dddddddddddddddddddddddddddddddd");
        // The target class only fills in the intent's component. The intent goes back to the
        // caller through setResult rather than being started here, and frameData is always 1.
        Intent intent = new Intent(activityContext, EditingLogoActivity.class);
        intent.putExtra("frameData", 1);
        if (filePath != null && filePath.endsWith(".json")) {
            intent.putExtra("isFromTemplateNew", false);
        }
        else {
            intent.putExtra("isFromTemplateNew", true);
        }
        intent.putExtra("unique_id", uniqueId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The loading dialog is dismissed whether or not data arrived; a null result shows the no-data
     * view and leaves the lists empty.
     */
    private void onTemplatesLoaded(Template2 template2s) {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (template2s != null) {
            this.noDataView.setVisibility(View.GONE);
            populateTemplates(template2s);
        } else {
            this.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void populateTemplates(final Template2 template2) {
        // Requires at least one category, since get(0) would throw on an empty list; the first
        // category is shown at start.
        final String category = template2.categories.get(0).name;
        final ArrayList<CategoryItem> categoryItems = new ArrayList<>();
        for (int i = 0; i < template2.categories.size(); i++) {
            categoryItems.add(new CategoryItem(template2.categories.get(i).name, template2.categories.get(i).icon));
        }
        // Each category tap rebuilds the grid for that category.
        horizontalRecycler.setAdapter(new TemplateAdapter2(this.activityContext, (ArrayList<CategoryItem>) categoryItems, new TemplateAdapter2.OnTemplateSelectedListener() {
            @Override
            public void onSelected(String category, int position) {
                loadCategoryItems(template2, category);
                // Clearing the selection when the apply button is showing stops a stale index from
                // pointing into the new category's list.
                if (gridAdapter != null && applyButton.getVisibility() == View.VISIBLE) {
                    selectedPosition = -1;
                    gridAdapter.notifyDataSetChanged();
                    applyButton.setVisibility(View.GONE);
                }
            }
        }));
        loadCategoryItems(template2, category);
    }




    /**
     * All three paths finish with RESULT_OK and the same extras. The ad path finishes only from the
     * ad callback.
     */
    public void applyTemplate(String uniqueId, String filePath) {
        // Premium users skip the ad path.
        if (FirstActivity.isPremium) {
            Intent intent = new Intent(activityContext, EditingLogoActivity.class);
            intent.putExtra("frameData", 1);
            if (filePath != null && filePath.endsWith(".json")) {
                intent.putExtra("isFromTemplateNew", false);
            }
            else {
                intent.putExtra("isFromTemplateNew", true);
            }
            intent.putExtra("unique_id", uniqueId);
            setResult(RESULT_OK, intent);
            finish();
        } else if (this.internetChecker.isOldInterstitialApplyBtnAd()) {
            InterstitialAdManager.getInstance().showAd(this.activityContext, adShown -> finishWithResult(filePath, uniqueId, adShown));
        } else {
            Log.d("TAG", "getJsonData: dddddddddddddddddddddddddddddddd");
            Intent intent2 = new Intent(this.activityContext, EditingLogoActivity.class);
            intent2.putExtra("frameData", 1);
            if (filePath != null && filePath.endsWith(".json")) {
                intent2.putExtra("isFromTemplateNew", false);
            }
            else {
                intent2.putExtra("isFromTemplateNew", true);
            }
            intent2.putExtra("unique_id", uniqueId);
            setResult(RESULT_OK, intent2);
            finish();
        }
    }

    /**
     * Linear search by name where the first match wins; when nothing matches, templateItems keeps
     * its previous list. selectedPosition is not reset here, so callers handle that.
     */
    public final void loadCategoryItems(final Template2 template2, String category) {
        for (int i = 0; i < template2.categories.size(); i++) {
            if (template2.categories.get(i).name.equals(category)) {
                templateItems = (ArrayList) template2.categories.get(i).templates;
                break;
            }
        }
        // A new adapter each time makes the grid redraw from the current templateItems.
        gridAdapter = new TemplateGridAdapter();
        gridRecycler.setAdapter(gridAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back icon finishes without setting a result.
        if (id == R.id.iconBack) {
            finish();
        } else if (id == R.id.tvApplyLogo) {
            // Apply with no selection finishes without a result; otherwise the selected item's
            // uniqueId and filePath are passed, in that order.
            int i = this.selectedPosition;
            if (i != -1) {
                applyTemplate(this.templateItems.get(i).uniqueId, this.templateItems.get(this.selectedPosition).filePath);
            }
            else {
                finish();
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_logo);
        this.internetChecker = new PrefsStore(this);
        // Ads are enabled at once on creation; onResume re-enables them later after a delay.
        InterstitialAdManager.setAdsEnabled(true);
        // Any exception during setup is caught and ignored.
        try {
            ((AppCompatImageView) findViewById(R.id.iconBack)).setOnClickListener(this);
            this.noDataView = (TextView) findViewById(R.id.tvNoDataFound);
            this.applyButton = (TextView) findViewById(R.id.tvApplyLogo);
            this.applyButton.setOnClickListener(this);
            TextView textView = (TextView) findViewById(R.id.tvToolbar);

            this.horizontalRecycler = (RecyclerView) findViewById(R.id.hrecyclerLogos);
            // Orientation 0 is horizontal, not reversed.
            this.horizontalRecycler.setLayoutManager(new LinearLayoutManager(this.activityContext, 0, false));
            this.gridRecycler = (RecyclerView) findViewById(R.id.recyclerLogos);
            // Two columns of template thumbnails.
            this.gridRecycler.setLayoutManager(new GridLayoutManager(this.activityContext, 2));
            textView.setText(getString(R.string.templates));
            showLoadingDialog();
            // The progress dialog opened just above stays up until the callback reaches
            // onTemplatesLoaded.
            DataManager.getInstance().loadTemplates(this.activityContext, template2 -> onTemplatesLoaded(template2));
        } catch (Exception unused) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any pending re-enable, so a pause within a second of resuming keeps ads disabled.
        adsHandler.removeCallbacksAndMessages(null);
        InterstitialAdManager.setAdsEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: resume at 0 ms enables ads at 1000 ms, unless onPause runs first.
        adsHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(true);
            }
        }, 1000);
    }

    /**
     * An inner class, so it reads the activity's templateItems and selectedPosition directly.
     */
    public class TemplateGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public final AppCompatImageView imageView;
            public final ProgressBar progressBar;
            public final AppCompatImageView selectedIcon;

            @SuppressLint("NotifyDataSetChanged")
            public ItemViewHolder(View view) {
                super(view);
                this.imageView = (AppCompatImageView) view.findViewById(R.id.llBackgroundlayout);
                this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                this.selectedIcon = (AppCompatImageView) view.findViewById(R.id.imageSelected);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClicked(view);
                    }
                });
            }

            private void onItemClicked(View view) {
                // a visible progress bar means the image has not finished loading
                if (getAdapterPosition() != RecyclerView.NO_POSITION && this.progressBar.getVisibility() == View.GONE) {
                    // Rebinding every item moves the check mark, so only the new position shows
                    // it.
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                    if (applyButton.getVisibility() == View.GONE) {
                        applyButton.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                // Reached for an invalid position or a thumbnail still loading.
                AppUtils.showToast(AllTemplatesActivity.this.activityContext, AllTemplatesActivity.this.activityContext.getString(R.string.please_check_your_internet_connection));
            }
        }

        @Override
        public int getItemCount() {
            // Null or empty lists give 0 items.
            return (templateItems == null || templateItems.size() <= 0) ? 0 : templateItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            try {
                // The image address is a fixed base plus the item's thumbnail path; the progress
                // bar is handed to the loader along with the image view.
                ImageLoader.loadImage(AllTemplatesActivity.this.activityContext, ((ItemViewHolder) viewHolder).imageView, "https://templates-cdn.example/" + templateItems.get(i).thumbnail, ((ItemViewHolder) viewHolder).progressBar);
                // GONE is set explicitly because view holders are recycled and may still show an
                // earlier check mark.
                if (selectedPosition == i) {
                    ((ItemViewHolder) viewHolder).selectedIcon.setVisibility(View.VISIBLE);
                }
                else {
                    ((ItemViewHolder) viewHolder).selectedIcon.setVisibility(View.GONE);
                }
            } catch (Exception unused) {
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with the parent for layout parameters but not attached, as RecyclerView
            // requires.
            return new ItemViewHolder(LayoutInflater.from(AllTemplatesActivity.this.activityContext).inflate(R.layout.templateimages, viewGroup, false));
        }
    }

    public final void showLoadingDialog() {
        // Indeterminate and not cancelable, so the user cannot close it; onTemplatesLoaded does.
        this.loadingDialog = ProgressDialog.show(this.activityContext, getString(R.string.loading_templates), "Please wait", true, false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

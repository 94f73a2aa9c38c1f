/*
 * Lists the image files in an app folder under the public Pictures directory and shows them in a
 * grid, with a native ad above it unless FirstActivity.isPremium is set. The list is rebuilt from
 * disk on every onResume, and the adapter reads it by position from the activity. Taps either open
 * the editor or toggle per-item flags, and the activity keeps selectionMode and selectedCount in
 * step with those flags. Share turns the flagged files into content URIs for a chooser. Delete
 * copies the flagged paths on the main thread, removes the files in a background task, then
 * reloads through onResume.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.util.AppUtils;
import app.util.PrefsStore;

import app.ads.InterstitialAdManager;

import app.listeners.BackActions;
import app.listeners.SelectionActions;
import app.listeners.ShareActions;

import model.SavedItem;

import com.bumptech.glide.Glide;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import v4.DeleteCallback;


/**
 * Shows the image files found in the app folder under the public Pictures directory as a
 * three-column grid. A long press starts selection mode, and share and delete then act on every
 * item whose flag is set through setSelected(true).
 */
public class SavedMyWorkActivity extends AppCompatActivity implements SelectionActions, ShareActions, BackActions {
    /**
     * Supplies the editor extras in openLogo and openEditor, so the item that was tapped does not
     * change what the editor receives.
     */
    public PrefsStore preferences;
    public LinearLayout adContainerLayout;
    /**
     * Shared by the activity and every adapter instance. The adapter reads it by position and
     * keeps no copy, so any change must be followed by notifyDataSetChanged or a new adapter.
     * onResume clears and refills it.
     */
    public final ArrayList<SavedItem> savedItems = new ArrayList<>();
    public final int gridColumns = 3;
    public GridView gridView;
    public LinearLayout adzLayout;
    public FrameLayout adContainerNative;
    public RelativeLayout noRecordLayout;
    public ShimmerFrameLayout adLoaderShimmer;
    /**
     * Set only by setupGrid. refreshGrid installs its own new adapter and leaves this field
     * unchanged.
     */
    public SavedWorkAdapter gridAdapter;
    public AppCompatImageView shareIcon;
    public AppCompatImageView deleteIcon;
    public LinearLayout adzLayoutAlt;
    /**
     * While true, a tap on a cell toggles its flag instead of opening the editor.
     */
    public boolean selectionMode = false;
    /**
     * Counts the items flagged with setSelected(true). Share and delete icons are shown only while this is
     * nonzero.
     */
    public int selectedCount = 0;

    /**
     * Called from the AdLoader success callback. It inflates a fresh ad layout each time, fills
     * it, and replaces whatever the container held before. Only then is the shimmer placeholder
     * hidden.
     */
    private void showNativeAd(NativeAd nativeAd) {
        @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_layout_md, null);

        populateNativeAdView(nativeAd, adView);
        adContainerNative.removeAllViews();
        adContainerNative.addView(adView);
        adLoaderShimmer.setVisibility(View.GONE);
        adLoaderShimmer.stopShimmer();
    }

    /**
     * DeleteTask calls this on the main thread once the files are gone. Calling onResume directly
     * clears and reloads the list from disk and resets the selection state, so deleted items drop
     * out of the grid. Hiding the icons follows.
     */
    private void onLogoDeleted() {
        AppUtils.showToast(SavedMyWorkActivity.this, getString(R.string.selectedlogodeletedsuccessfully));
        onResume();
        setBottomActionsVisible(0);
    }

    /**
     * Holds no data of its own. Every method indexes the enclosing activity's savedItems, so the
     * count and the cells always reflect the list as it is when the grid asks.
     */
    public class SavedWorkAdapter extends BaseAdapter {
        public class ViewHolder {
            public CardView cardView;
            public AppCompatImageView itemImage;
            public AppCompatImageView tickImage;
        }

        /**
         * This toggles the tapped item in selection mode and opens it otherwise. For example, with
         * 3 items and 1 flagged, tapping an unflagged cell makes the count 2, which is not equal
         * to 3, so the icons are shown for 2. Both outcomes of the equality test pass a nonzero
         * count, so the icons stay visible. Unflagging the last flagged item brings the count to
         * 0, which leaves selection mode and hides the icons.
         */
        private void onItemClick(int position, View view) {
            if (selectionMode) {
                if (savedItems.get(position).isSelected()) {
                    savedItems.get(position).setSelected(false);
                    selectedCount--;
                    if (selectedCount == 0) {
                        selectionMode = false;
                        setBottomActionsVisible(selectedCount);
                    }
                } else {
                    selectedCount++;
                    savedItems.get(position).setSelected(true);
                    if (selectedCount == savedItems.size()) {
                        setBottomActionsVisible(savedItems.size());
                    } else {
                        setBottomActionsVisible(selectedCount);
                    }
                }
                // Rebinds the visible cells so each tick image matches its item's flag.
                notifyDataSetChanged();
            } else {
                openLogo(savedItems.get(position).getPath());
            }
        }

        /**
         * This only enters selection mode, with this item as the first and only one flagged. A
         * long press while already selecting changes nothing. Returning true consumes the event,
         * so no click follows to unflag the item again.
         */
        private boolean onItemLongClick(int position, View view) {
            if (!selectionMode) {
                selectionMode = true;
                selectedCount = 1;
                savedItems.get(position).setSelected(true);
                notifyDataSetChanged();
                setBottomActionsVisible(1);
            }
            return true;
        }

        @Override
        public int getCount() {
            // Yields the list size, so an empty list produces no cells.
            return (savedItems.size() > 0) ? savedItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return savedItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled cells keep their ViewHolder in the view tag. The tick is set in both directions
         * and the listeners are reattached on every call, because a reused view may have shown a
         * different position with a different flag.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(SavedMyWorkActivity.this).inflate(R.layout.item_grid_image, parent, false);
                holder = new ViewHolder();
                holder.cardView = convertView.findViewById(R.id.item_card_view);
                holder.itemImage = convertView.findViewById(R.id.item_image);
                holder.tickImage = convertView.findViewById(R.id.image_tick);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (savedItems.get(position).isSelected()) {
                holder.tickImage.setVisibility(View.VISIBLE);
            } else {
                holder.tickImage.setVisibility(View.GONE);
            }
            // Glide decodes each file at a 200 by 200 size instead of full resolution, which keeps
            // a grid of large images light on memory.
            Glide.with(SavedMyWorkActivity.this).load(savedItems.get(position).getPath()).override(200, 200).into(holder.itemImage);
            convertView.setOnClickListener(v -> onItemClick(position, v));
            convertView.setOnLongClickListener(v -> onItemLongClick(position, v));

            return convertView;
        }

        /**
         * This runs as the callback from InterstitialAdManager. It builds the same editor intent
         * as the premium branch of openLogo, with extras from preferences and frameData 0.
         */
        private void openEditor(boolean shown) {
            Intent intent = new Intent(SavedMyWorkActivity.this, EditingLogoActivity.class);
            intent.putExtra("value", preferences.getStringPref("prefvalue", ""));
            intent.putExtra("idd", preferences.getStringPref("prefid", ""));
            intent.putExtra("unique_id", preferences.getStringPref("prefid", ""));
            intent.putExtra("isFromTemplateNew", preferences.isFragValue());
            intent.putExtra("frameData", 0);
            startActivity(intent);
        }

        /**
         * The editor gets its extras from preferences, not from the path. When FirstActivity.isPremium is
         * set, the interstitial step is skipped and the editor opens directly.
         */
        public void openLogo(String path) {
            if (FirstActivity.isPremium) {
                Intent intent = new Intent(SavedMyWorkActivity.this, EditingLogoActivity.class);
                intent.putExtra("value", preferences.getStringPref("prefvalue", ""));
                intent.putExtra("idd", preferences.getStringPref("prefid", ""));
                intent.putExtra("unique_id", preferences.getStringPref("prefid", ""));
                intent.putExtra("isFromTemplateNew", preferences.isFragValue());
                intent.putExtra("frameData", 0);
                startActivity(intent);
            } else {
                // For non-premium users, the editor starts only when the ad manager invokes the
                // callback, so the launch depends on that manager.
                InterstitialAdManager.getInstance().showAd(SavedMyWorkActivity.this, (shown -> openEditor(shown)));

            }
        }
    }

    /**
     * On API 23 and above, this returns true only when the active network reports a wifi, cellular
     * or ethernet transport. A missing network or missing capabilities gives false. Older releases
     * fall back to NetworkInfo.isConnected on the active network.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) return false;

            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities == null) return false;

            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        } else {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
    }

    /**
     * The ad unit id comes from a string resource. A loaded ad is handed to showNativeAd, and the
     * listener hides the shimmer on both failure and success so the placeholder never keeps
     * animating.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "" + getResources().getString(R.string.nativeAd_Id));
        builder.forNativeAd((nativeAd -> showNativeAd(nativeAd)))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        adLoaderShimmer.setVisibility(View.GONE);
                        adLoaderShimmer.stopShimmer();

                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        adLoaderShimmer.setVisibility(View.GONE);
                        adLoaderShimmer.stopShimmer();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts the editor without any extras, unlike openLogo.
     */
    private void openCreateLogo(View view){
        startActivity(new Intent(SavedMyWorkActivity.this, EditingLogoActivity.class));
    }

    private void onShareClick(View view){
        try {
            shareSelected();
        }catch (Exception ignored){
        }
    }

    private void onDeleteClick(View view){
        deleteSelected();
    }

    /**
     * Goes through onBackPressed so that an active selection is cleared before the screen closes.
     */
    private void onBackClick(View view){
        onBackPressed();
    }
    /**
     * Flags every item and sets the count to the list size, so 5 items give selectedCount 5. The
     * grid refresh is posted to run after the current call returns. This method does not change
     * the icon visibility.
     */
    @Override
    public void selectAll() {
        selectedCount = 0;
        selectionMode = true;
        for (int i = 0; i < savedItems.size(); i++) {
            savedItems.get(i).setSelected(true);
            selectionMode = true;
            selectedCount++;
        }
        new Handler().post(this::refreshGrid);
    }

    /**
     * Clears every flag and the selection state. The posted refreshGrid then installs a new
     * adapter, so every cell redraws without a tick.
     */
    @Override
    public void deselectAll() {
        selectedCount = 0;
        selectionMode = false;
        for (int i = 0; i < savedItems.size(); i++) {
            savedItems.get(i).setSelected(false);
        }
        selectionMode = false;
        selectedCount = 0;
        new Handler().post(this::refreshGrid);
    }

    /**
     * The task collects the flagged paths in onPreExecute on the main thread, so flag changes made
     * after execute are not part of this deletion.
     */
    @Override
    public void deleteSelected() {
        DeleteTask deleteTask = new DeleteTask();
        deleteTask.setCallback((this::onLogoDeleted));
        deleteTask.execute();
    }

    @Override
    public void shareSelected() {
        try {
            // Installs a VM policy built with no options, which replaces the process-wide
            // StrictMode VM policy for the rest of the run.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // Hides the icons before sharing, but the item flags stay set until the next reload or
            // deselect.
            setBottomActionsVisible(0);
            ArrayList<Uri> files = new ArrayList<>();
            for (int i = 0; i < savedItems.size(); i++) {
                if (savedItems.get(i).isSelected()) {
                    // The stored path is parsed as a Uri and then turned back into a string for
                    // File. FileProvider maps that file to a content URI under the given
                    // authority, and it throws IllegalArgumentException for a file outside the
                    // provider's configured paths. That exception is caught below with a toast.
                    Uri uri = Uri.parse(savedItems.get(i).getPath());
                    Uri uri2 = FileProvider.getUriForFile(
                            SavedMyWorkActivity.this,
                            "androidx.multidex.fileprovider",
                            new File(String.valueOf(uri))
                    );
                    files.add(uri2);
                }
            }
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            intent.setType("image/*");
            // Grants the receiving app read access, and then write access, to the content URIs in
            // the stream extra.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The extra text is this app's store page, built from the package name.
            String shareMessage = "https://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(intent, "via"));
        } catch (IllegalArgumentException e) {
            Toast.makeText(SavedMyWorkActivity.this, "" + getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    /**
     * For each optional asset, the view is shown and filled only when the layout has that view and
     * the ad supplies that asset, and hidden otherwise. The headline is required: requireNonNull
     * throws if the layout lacks a headline view.
     */
    public final void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.media_ad);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.headline_ad));
        adView.setBodyView(adView.findViewById(R.id.body_ad));
        adView.setCallToActionView(adView.findViewById(R.id.call_to_action_ad));
        adView.setIconView(adView.findViewById(R.id.app_icon_ad));
        adView.setPriceView(adView.findViewById(R.id.price_ad));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.store_ad));
        adView.setAdvertiserView(adView.findViewById(R.id.advertiser_ad));
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        if (adView.getMediaView() != null && nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            adView.getMediaView().setVisibility(View.VISIBLE);
        } else {
            // The catch covers the case where the layout has no media view at all.
            try {
                adView.getMediaView().setVisibility(View.GONE);
            } catch (NullPointerException ignored) {
            }
        }
        if (adView.getBodyView() != null && nativeAd.getBody() != null) {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        } else {
            adView.getBodyView().setVisibility(View.GONE);
        }
        if (adView.getCallToActionView() != null && nativeAd.getCallToAction() != null) {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        } else {
            adView.getCallToActionView().setVisibility(View.GONE);
        }
        if (adView.getIconView() != null && nativeAd.getIcon() != null) {
            ((AppCompatImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }
        if (adView.getPriceView() != null && nativeAd.getPrice() != null) {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        } else {
            adView.getPriceView().setVisibility(View.GONE);
        }
        if (adView.getStoreView() != null && nativeAd.getStore() != null) {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        } else {
            adView.getStoreView().setVisibility(View.GONE);
        }
        if (adView.getStarRatingView() != null && nativeAd.getStarRating() != null) {
            adView.getStarRatingView().setVisibility(View.VISIBLE);
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        } else {
            adView.getStarRatingView().setVisibility(View.GONE);
        }
        if (adView.getAdvertiserView() != null && nativeAd.getAdvertiser() != null) {
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        } else {
            adView.getAdvertiserView().setVisibility(View.GONE);
        }
        // The ad is attached after every asset view has been registered and filled, so the SDK
        // binds to the finished views.
        adView.setNativeAd(nativeAd);
        // A video controller is looked up only when the ad has media content. The callback does no
        // more than its superclass.
        VideoController vc = nativeAd.getMediaContent() != null ? nativeAd.getMediaContent().getVideoController() : null;
        if (vc != null && vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    // Deletes the selected files off the main thread, then notifies the callback.
    @SuppressLint("StaticFieldLeak")
    public class DeleteTask extends AsyncTask<Void, Void, Void> {

        /**
         * Optional. onPostExecute skips notification when no callback was set.
         */
        public DeleteCallback callback;
        // The flagged paths, taken on the main thread before the work starts
        public final ArrayList<String> paths = new ArrayList<>();

        @Override
        public Void doInBackground(Void... voids) {

            // Only items flagged via setSelected(true) when the task started are deleted. The result of
            // File.delete is ignored, so a file that could not be removed simply reappears on the
            // next reload.
            for (int i = 0; i < paths.size(); i++) {
                // Each stored string is passed through Uri.parse, and the path portion of the
                // result is what gets deleted.
                File file = new File(Uri.parse(paths.get(i)).getPath());
                file.delete();
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work begins, so reading the flags here
            // does not overlap with taps changing them.
            for (int i = 0; i < savedItems.size(); i++) {
                if (savedItems.get(i).isSelected()) {
                    paths.add(savedItems.get(i).getPath());
                }
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (callback != null) {
                callback.onDeleted();
            }
        }

        public void setCallback(DeleteCallback deleteCallback) {
            callback = deleteCallback;
        }
    }

    /**
     * Order matters here. Views and the ad area are set up first, the grid adapter is posted to
     * run after onCreate returns, and onResume then reloads the list and posts refreshGrid, which
     * replaces that adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_work);
        InterstitialAdManager.setAdsEnabled(true);
        preferences = new PrefsStore(SavedMyWorkActivity.this);
        adzLayout = findViewById(R.id.adz_layout);
        adLoaderShimmer = findViewById(R.id.ad_loader_shimmer);
        adContainerNative = findViewById(R.id.ad_container_native);
        // This uses the same view id as adzLayout, so both fields refer to one view.
        adzLayoutAlt = findViewById(R.id.adz_layout);
        InterstitialAdManager.setAdsEnabled(true);
        @SuppressLint("InflateParams")
        NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_layout_md, null);
        TextView advertiserId = nativeAdView.findViewById(R.id.advertiser_ads);

        // When FirstActivity.isPremium is set, the ad area is hidden and no native ad is requested.
        // Otherwise the ad is always requested, and the network check only decides whether the ad
        // area shows.
        if (FirstActivity.isPremium) {
            adzLayoutAlt.setVisibility(View.GONE);
        } else {
            loadNativeAd();
            if (isNetworkAvailable(SavedMyWorkActivity.this)) {
                adzLayout.setVisibility(View.VISIBLE);
                adLoaderShimmer.startShimmer();
                advertiserId.setVisibility(View.VISIBLE);
            } else {
                adzLayout.setVisibility(View.GONE);
                adLoaderShimmer.stopShimmer();
                advertiserId.setVisibility(View.GONE);
            }
        }
        adContainerLayout = findViewById(R.id.ad_container_layout_id);
        shareIcon = findViewById(R.id.icon_share);
        deleteIcon = findViewById(R.id.icon_delete);
        // The list is empty at this point, so this fills it once. onResume clears it and loads it
        // again right after.
        loadSavedLogos();
        gridView = findViewById(R.id.gvContents);
        noRecordLayout = findViewById(R.id.llNoRecordFound);
        Button createLogoBtn = findViewById(R.id.btnCreateLogo);
        createLogoBtn.setOnClickListener(v -> openCreateLogo(v));
        // Posting defers adapter setup until after this method returns and the layout is inflated.
        new Handler().post(SavedMyWorkActivity.this::setupGrid);
        shareIcon.setOnClickListener(v -> onShareClick(v));
        deleteIcon.setOnClickListener(v -> onDeleteClick(v));
        findViewById(R.id.iconBack).setOnClickListener(v -> onBackClick(v));
    }

    /**
     * Appends to savedItems and never clears it, so every caller must clear the list first, as
     * onResume does. File.list gives no guaranteed order; the list is reversed after loading. A
     * missing or empty folder leaves the list unchanged, and any exception is only printed.
     */
    public final void loadSavedLogos() {
        try {
            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + "/" + getString(R.string.app_folder_name);
            File f = new File(folderPath);
            if (f.exists()) {
                f = f.getAbsoluteFile();
                if (f.exists()) {
                    String[] files = f.list();
                    if (files != null && files.length > 0) {
                        for (String file : files) {
                            savedItems.add(new SavedItem(folderPath + "/" + file, false));
                        }
                        Collections.reverse(savedItems);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Installs a new adapter on each call and shows the no-record layout only when the list is
     * empty. Selection state is whatever the flags and fields hold when it runs.
     */
    public void refreshGrid() {
        gridView.setNumColumns(gridColumns);
        gridView.setAdapter(new SavedWorkAdapter());
        if (savedItems.size() > 0) {
            noRecordLayout.setVisibility(View.GONE);
        } else {
            noRecordLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike refreshGrid, this keeps the adapter in gridAdapter and does not touch the no-record
     * layout.
     */
    public void setupGrid() {
        gridView.setNumColumns(gridColumns);
        gridAdapter = new SavedWorkAdapter();
        gridView.setAdapter(gridAdapter);
    }


    /**
     * Only zero versus nonzero matters: 0 hides both icons and any other count shows them.
     * INVISIBLE keeps their space in the layout.
     */
    public void setBottomActionsVisible(final int selectionCount) {
        if (selectionCount == 0) {
            deleteIcon.setVisibility(View.INVISIBLE);
            shareIcon.setVisibility(View.INVISIBLE);
        } else {
            deleteIcon.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
        }
        // The row that holds both icons and their words follows them.
        ((View) shareIcon.getParent()).setVisibility(shareIcon.getVisibility());
    }

    /**
     * The first back press with a selection only clears it. The next press, with nothing selected,
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (selectedCount > 0) {
            deselectAll();
            setBottomActionsVisible(0);
            selectedCount = 0;
            selectionMode = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This runs on the first show, on every return to the screen, and directly from onLogoDeleted.
     * It rebuilds the list from disk and resets selection, because files may have changed in
     * between. Interstitial ads are re-enabled one second later.
     */
    @Override
    public void onResume() {
        super.onResume();
        savedItems.clear();
        loadSavedLogos();
        selectedCount = 0;
        selectionMode = false;
        new Handler().post(this::refreshGrid);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.setAdsEnabled(true);
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}

/*
 * Receives full-screen events for the rewarded ad shown from a locked card's sheet, and reaches
 * the activity through the holder's adapter. Showing clears the shared ad and starts loading the
 * next; dismissal closes the sheet and opens the editor; failure clears the ad and closes the
 * sheet without opening the editor.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import app.ads.InterstitialAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import model.Template2;

final class RewardCallback extends FullScreenContentCallback {
    private final AllTemplateActivityNewest.TemplateAdapter.TemplateViewHolder holder;

    @Override
    public void onAdDismissedFullScreenContent() {

        FirstActivity.rewardAdDismissed = true;
        holder.adapter.activity.bottomSheetDialog.dismiss();
        // Relies on lastSelectedPosition, which the sheet set before the ad was shown, to pick the
        // template.
        holder.adapter.activity.openEditor(((Template2.TemplateCategory.TemplateItem) holder.adapter.activity.list.get(holder.adapter.activity.lastSelectedPosition)).uniqueId, ((Template2.TemplateCategory.TemplateItem) holder.adapter.activity.list.get(holder.adapter.activity.lastSelectedPosition)).filePath);
    }

    @Override
    public void onAdShowedFullScreenContent() {

        // One chained assignment sets both flags to false.
        FirstActivity.rewardAdDismissed = InterstitialAdManager.firstLaunch = false;
        InterstitialAdManager.rewardedAd = null;
        InterstitialAdManager.loadRewardedAd(holder.adapter.activity.context);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        InterstitialAdManager.rewardedAd = null;
        FirstActivity.rewardAdDismissed = true;
        holder.adapter.activity.bottomSheetDialog.dismiss();
    }

    RewardCallback(AllTemplateActivityNewest.TemplateAdapter.TemplateViewHolder holder) {
        this.holder = holder;
    }
}

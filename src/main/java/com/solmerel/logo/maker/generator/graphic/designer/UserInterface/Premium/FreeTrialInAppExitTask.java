/*
 * Runnable run after a successful purchase to leave FreeTrialInApp. With canGoBack true it
 * performs the normal back; otherwise it opens MainActivity without animation and finishes
 * directly, skipping the interstitial that onBackPressed would show in that case.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium;

import android.content.Intent;

import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.MainActivity;

public class FreeTrialInAppExitTask implements Runnable{
    public final FreeTrialInApp freeTrialInApp;

    public FreeTrialInAppExitTask(FreeTrialInApp freeTrialInAppOb){
        freeTrialInApp = freeTrialInAppOb;
    }

    @Override
    public void run() {
        if (FreeTrialInApp.canGoBack) {
            freeTrialInApp.onBackPressed();
        } else {
            Intent i = new Intent(freeTrialInApp, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            freeTrialInApp.startActivity(i);
            freeTrialInApp.finish();
        }

    }
}

/*
 * Runs on the UI thread after a purchase is acknowledged and saved. If firstLaunch is already set
 * it takes the normal back path; otherwise it sets the flag, opens MainActivity without animation
 * and finishes the premium screen.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium;

import android.content.Intent;

import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.MainActivity;

public class PurchaseRedirect implements Runnable {
    public final New_Premium_screen screen;
    @Override
    public void run() {
        if (Old_Premium_Screen.firstLaunch) {
            screen.onBackPressed();
        } else {
            Old_Premium_Screen.firstLaunch = true;
            Intent go = new Intent(screen, MainActivity.class);
            go.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            screen.startActivity(go);
            screen.finish();
        }
    }

    public PurchaseRedirect(New_Premium_screen screen) {
        this.screen = screen;
    }
}

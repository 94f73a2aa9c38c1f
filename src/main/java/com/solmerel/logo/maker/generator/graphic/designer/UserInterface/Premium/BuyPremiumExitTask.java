/*
 * Runnable run after a successful purchase to leave BuyPremium. With canGoBack true it calls
 * onBackPressed; otherwise it opens MainActivity without animation and finishes, the same result
 * onBackPressed gives in that case.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium;

import android.content.Intent;

import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.MainActivity;

public class BuyPremiumExitTask implements Runnable{
    public final BuyPremium  buyPremium;

    public BuyPremiumExitTask(BuyPremium buyPremiumOb){
        buyPremium = buyPremiumOb;
    }

    @Override
    public void run() {
        if (BuyPremium.canGoBack) {
            buyPremium.onBackPressed();
        } else {
            Intent i = new Intent(buyPremium, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            buyPremium.startActivity(i);
            buyPremium.finish();
        }

    }
}

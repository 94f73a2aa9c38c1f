/*
 * Robolectric tests that open each premium activity, check the price labels it shows, then tap
 * continue and check that no premium subscription is stored and no next activity starts. open and
 * buyAndStayUnpaid each advance the main looper by one second, so posted billing and UI work
 * finishes before the asserts. One test checks that the new screen's timer thread ends when the
 * activity is destroyed.
 */
package com.solmerel.logo.maker.generator.graphic.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.BuyPremium;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.FreeTrialInApp;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.New_Premium_screen;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.Old_Premium_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.PrefsStore;

/**
 * Each premium screen shows the plans of the billing stand-in ($2.99 weekly, $6.99 monthly after a
 * free trial phase, $29.99 yearly), and a purchase attempt ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumScreensTest {

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // One second of looper time lets the price queries and posted label updates finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void buyAndStayUnpaid(Activity screen, int continueId) {
        screen.findViewById(continueId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The preference staying false and no activity starting together show the purchase did not
        // complete.
        assertFalse(new PrefsStore(screen).isPremiumSubscription());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void oldPremiumScreen() {
        Old_Premium_Screen screen = open(Old_Premium_Screen.class);
        // The old and buy screens put price and period in one label; the new screen splits the
        // price from the trial text.
        assertEquals("$2.99/ Week", text(screen, R.id.tvWeeklyPrice));
        assertEquals("Then $6.99/ Month", text(screen, R.id.tvMonthlyPrice));
        assertEquals("$29.99/ Year", text(screen, R.id.tvyearlyPrice));
        buyAndStayUnpaid(screen, R.id.continue_premium);
    }

    @Test
    public void newPremiumScreen() {
        New_Premium_screen screen = open(New_Premium_screen.class);
        assertEquals("$2.99", screen.binding.weekPrice.getText().toString());
        assertEquals("$6.99", screen.binding.monthPrice.getText().toString());
        assertEquals("$29.99", screen.binding.yearPrice.getText().toString());
        assertEquals("3-Day Free Trial Then $6.99 /month", screen.binding.monthlyPrice.getText().toString());
        buyAndStayUnpaid(screen, R.id.continue_premium);
    }

    @Test
    public void theNewPremiumScreensPageTimerEndsWithTheScreen() throws Exception {
        // java.util.Timer threads take default names starting "Timer-", so the count before and
        // after a full lifecycle shows whether the screen's timer stopped.
        long before = timerThreads();
        Robolectric.buildActivity(New_Premium_screen.class).setup().pause().stop().destroy();
        // This waits up to 50 × 20 ms, one second, for the thread to end.
        for (int i = 0; i < 50 && timerThreads() > before; i++) {
            Thread.sleep(20);
        }
        assertEquals(before, timerThreads());
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void buyPremium() {
        BuyPremium screen = open(BuyPremium.class);
        assertEquals("$2.99/ Week", text(screen, R.id.tvWeeklyPrice));
        assertEquals("Then $6.99/ Month", text(screen, R.id.tvMonthlyPrice));
        // The yearly price sits in the view with the lifetime id on this screen.
        assertEquals("$29.99/ Year", text(screen, R.id.tvLifetimePrice));
        buyAndStayUnpaid(screen, R.id.continue_premium);
    }

    @Test
    public void freeTrialInApp() {
        FreeTrialInApp screen = open(FreeTrialInApp.class);
        assertEquals("3-Day Free Trial Then $6.99/month", screen.binding.monthlyPrice.getText().toString());
        buyAndStayUnpaid(screen, R.id.continue_premium);
    }
}

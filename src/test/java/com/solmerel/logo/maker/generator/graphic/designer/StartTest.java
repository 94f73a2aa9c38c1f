/*
 * Robolectric tests of FirstActivity and UpdatedPrivacyPolicyActivity. start builds and idles
 * FirstActivity so that remote config and the billing restore finish; tapStart ticks the privacy
 * box, taps start and returns the launched intent. The tests cover remote-config values reaching
 * PrefsStore, the unticked-box toast, and routing to the premium screen chosen by a stored flag or
 * straight home for a paid user. They also cover the intents fired by the privacy link and the
 * feedback button.
 */
package com.solmerel.logo.maker.generator.graphic.designer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.android.billingclient.api.BillingClient;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.MainActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.UpdatedPrivacyPolicyActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.New_Premium_screen;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.Old_Premium_Screen;
import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.PrefsStore;

/** The start screen as the launcher opens it (AppClass from the manifest), and the privacy screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void unpay() {
        // The billing grant and the premium flags are static, so they would carry into later tests
        // without this reset.
        BillingClient.grantPurchaseForTest(null, null);
        FirstActivity.isPremium = false;
        FirstActivity.isLifetimePremium = false;
    }

    private static FirstActivity start() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Idling after setup runs the callbacks that startup posts, such as the remote-config and
        // billing results.
        shadowOf(Looper.getMainLooper()).idle();
        return first;
    }

    private static Intent tapStart(FirstActivity first) {
        first.privacyCheck.setChecked(true);
        first.startLayout.performClick();
        // The result is null when nothing was started.
        return shadowOf(first).getNextStartedActivity();
    }

    /**
     * A minimal ResolveInfo lets the shadow package manager resolve an intent, so the activity
     * finds a target to start.
     */
    private static ResolveInfo app(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    @Test
    public void remoteConfigValuesReachThePreferences() {
        PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
        // The flag is set false first, so the assertTrue below proves that start turned it on.
        AppOpenManager.appOpenEnabled = false;
        start();
        // stubs/remote_config.json
        assertTrue(prefs.isOldNewPremiumScreen());
        assertTrue(prefs.isSplashInterstitial());
        assertTrue(prefs.getMdFontsList().contains("Pacifico.ttf"));
        assertTrue(prefs.getStickerListForLogoMaker().contains("badges"));
        assertTrue(AppOpenManager.appOpenEnabled);
    }

    @Test
    public void startWithTheBoxUntickedOnlyAsksToReadThePolicy() {
        FirstActivity first = start();
        // The box is left unticked: only a toast appears, nothing starts, and the activity stays
        // open.
        first.startLayout.performClick();
        assertEquals("Please read Privacy Policy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertFalse(first.isFinishing());
    }

    @Test
    public void unpaidStartShowsThePremiumScreenTheFlagPicksAndClosingItGoesHome() {
        FirstActivity first = start();
        Intent premium = tapStart(first);
        // The remote-config flag is true, which picks the new screen; start also finishes
        // FirstActivity.
        assertEquals(New_Premium_screen.class.getName(), premium.getComponent().getClassName());
        assertTrue(first.isFinishing());
        New_Premium_screen newScreen = Robolectric.buildActivity(New_Premium_screen.class, premium).setup().get();
        // Three seconds of looper time run what the screen posts on start before the cross is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        newScreen.binding.premiumCrossIcon.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(newScreen).getNextStartedActivity().getComponent().getClassName());

        first = start();
        // The flag is changed after start has applied remote config, so the tap reads false and
        // opens the old screen.
        new PrefsStore(first).setOldNewPremiumScreen(false);
        premium = tapStart(first);
        assertEquals(Old_Premium_Screen.class.getName(), premium.getComponent().getClassName());
        Old_Premium_Screen oldScreen = Robolectric.buildActivity(Old_Premium_Screen.class, premium).setup().get();
        oldScreen.closeIcon.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(oldScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidSubscriptionIsRestoredAndStartGoesHome() {
        // The subscription purchase is granted before start, so the billing restore finds it and
        // stores the premium state.
        BillingClient.grantPurchaseForTest("subs", "premium_monthly_package_id_logomaker_md");
        FirstActivity first = start();
        assertTrue(new PrefsStore(first).isPremiumSubscription());
        assertEquals(MainActivity.class.getName(), tapStart(first).getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        FirstActivity first = start();
        Uri page = Uri.parse("https://privacy.example/privacy-policy.html");
        // Registering a browser lets the VIEW intent resolve so that the link can start it.
        shadowOf(first.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), app("browser"));
        Spanned text = (Spanned) first.privacyText.getText();
        // The first clickable span must cover exactly the words "Privacy Policy".
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(first.privacyText);
        Intent opened = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(page, opened.getData());
    }

    @Test
    public void privacyScreenSendsFeedbackByEmail() {
        Activity screen = Robolectric.buildActivity(UpdatedPrivacyPolicyActivity.class).setup().get();
        // A mail app and a chooser target are registered so the mailto intent and its chooser both
        // resolve.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null)), app("mail"));
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), app("android"));
        screen.findViewById(R.id.tvsendtomail).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent pinned to the resolved mail app's package, with
        // the feedback address in EXTRA_EMAIL.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("mail", mail.getPackage());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}

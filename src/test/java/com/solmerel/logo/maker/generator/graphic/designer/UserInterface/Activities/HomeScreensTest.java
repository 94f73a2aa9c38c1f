/*
 * Robolectric tests that drive the home screen and the screens it opens (category grids, search,
 * favourites, the logo gallery, drafts, saved work, rating and exit dialogs, and font downloads)
 * against the content described in the class comment. Every screen is created through start(),
 * which records its controller in the shared started list so that tearDown can destroy it. home()
 * builds on start(): it waits for the three category rows and then clears the queued intents, so
 * that next() only sees the screens opened afterwards. tearDown also resets the static premium,
 * billing and app-open-ad values and closes the shared database singleton, because these live for
 * the whole process and would otherwise leak into the next test.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import static com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoDatabase;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Premium.New_Premium_screen;
import com.solmerel.logo.maker.generator.graphic.designer.ads.AppOpenManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.adapters.TemplateAdapter2;
import app.ads.NativeDraftAdLoader;
import app.ads.NativeFavouriteAdLoader;
import app.drafts.DraftAdapter;
import app.drafts.DraftFragment;
import app.database.FavouriteLogo;
import app.repository.TemplateRepository;
import app.util.AppUtils;
import db.Draft;
import network.ApiClient;
import y4.DraftDao;

/**
 * The home screen (MainActivity) and the screens it opens, on the content server's data: three
 * categories (Business 101-104, Sports 201-203, Food 301-303); each row shows its templates newest
 * first, and the remote lock_logo (3) locks positions 0 to 2 for a user who has not paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w600dp-h1400dp")
public class HomeScreensTest {
    /**
     * The Robolectric application, taken again before every test; intents are built against it and
     * its shadow records the screens that are started.
     */
    Application app;
    /**
     * Every controller built by start(), kept so tearDown can pause, stop and destroy each one,
     * including screens a test never closes itself.
     */
    final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        startContent();
        // Taken after the content is started, so every intent and preference lookup in the test
        // uses this run's application.
        app = RuntimeEnvironment.getApplication();
        // The home screen also listens to this process-wide signal: start it without an earlier value.
        AppUtils.templatesSignal.setValue(null);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Controllers are torn down in the order they were started; a screen the test already
        // finished can throw here, and that must not skip the cleanup below.
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        // Clears any purchase granted by a test such as aPayingUserHasNoLockedTemplates, so the
        // next home screen sees a user who has not paid.
        BillingClient.grantPurchaseForTest(null, null);
        // These statics outlive a single test. Resetting them returns every test to the unpaid
        // user, the five-hour ad expiry and app-open ads turned on.
        FirstActivity.isPremium = false;
        FirstActivity.isLifetimePremium = false;
        AppOpenManager.adExpiryHours = 5L;
        AppOpenManager.appOpenEnabled = true;
        // The instance is set only when a test touched the database. Nulling it after closing
        // makes the next getInstance open a fresh database instead of a closed one.
        if (LogoDatabase.instance != null) {
            // A lookup still opening the database would block its close.
            finishDatabaseWork();
            LogoDatabase.instance.close();
            LogoDatabase.instance = null;
        }
    }

    @Test
    public void rowsShowTheCategoriesAndTheirTemplates() {
        MainActivity home = home();
        // Starting the home screen asks for the notification permission before anything else is
        // shown.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // tearDown leaves this at 5, so the value 2 can only come from the home screen's own
        // start-up.
        assertEquals(2L, AppOpenManager.adExpiryHours);
        // One tab per category: Business, Sports and Food.
        assertEquals(3, home.tabRecycler.getAdapter().getItemCount());

        View business = tile(home.mainRecycler, 0);
        assertEquals("Business", text(business, R.id.text_categoryName));
        // Only the Business row shows the New badge; the Sports row below has it GONE.
        assertEquals(View.VISIBLE, business.findViewById(R.id.New).getVisibility());
        // Business holds templates 101 to 104, so its row has four tiles.
        assertEquals(4, templates(home, 0).getAdapter().getItemCount());
        assertEquals("Sports", text(tile(home.mainRecycler, 1), R.id.text_categoryName));
        assertEquals(View.GONE, tile(home.mainRecycler, 1).findViewById(R.id.New).getVisibility());
        assertEquals(View.GONE, home.noRecordLayout.getVisibility());
    }

    @Test
    public void anUnlockedTemplateOpensTheEditorAndALockedOneTheUnlockSheet() {
        MainActivity home = home();
        RecyclerView business = templates(home, 0);

        // Newest first, tile 0 is 104, and positions 0 to 2 (104, 103 and 102) are the locked
        // ones.
        View locked = tile(business, 0);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lock).getVisibility());
        // A locked tile opens the unlock bottom sheet instead of the editor.
        locked.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // No rewarded ad comes from the ad stand-in, so watching a video unlocks nothing.
        sheet.findViewById(R.id.watchvideo).performClick();
        idle(Duration.ofSeconds(1));
        // next() drains the intent queue, so null here means no editor intent was queued during
        // the second of idling.
        assertNull(next(EditingLogoActivity.class));
        sheet.dismiss();

        // Tile 3 is 101, the oldest Business template and the first position past the lock.
        View free = tile(business, 3);
        assertEquals(View.GONE, free.findViewById(R.id.lock).getVisibility());
        free.performClick();
        idle(Duration.ofSeconds(1));
        Intent editor = next(EditingLogoActivity.class);
        assertEquals("101", editor.getStringExtra("unique_id"));
        // A template opens the editor with frameData 1; the gallery test shows that a logo opens
        // it with 2.
        assertEquals(1, editor.getIntExtra("frameData", 0));
        assertTrue(editor.getBooleanExtra("isFromTemplateNew", false));
    }

    @Test
    public void aPayingUserHasNoLockedTemplates() {
        // Grants the monthly subscription before the home screen starts, so the screen reads the
        // purchase while it builds its rows.
        BillingClient.grantPurchaseForTest("subs", "premium_monthly_package_id_logomaker_md");
        MainActivity home = home();
        View first = tile(templates(home, 0), 0);
        assertEquals(View.GONE, first.findViewById(R.id.lock).getVisibility());
        first.performClick();
        idle(Duration.ofSeconds(1));
        // With no lock, tile 0 (104, the newest) goes straight to the editor.
        assertEquals("104", next(EditingLogoActivity.class).getStringExtra("unique_id"));
    }

    @Test
    public void seeAllOpensTheCategoryWhereTheLockHolds() {
        MainActivity home = home();
        // Row 1 is Sports; its see-more opens the category screen named by the tag extra.
        tile(home.mainRecycler, 1).findViewById(R.id.text_seemore).performClick();
        Intent sports = next(AllTemplateActivityNewest.class);
        assertEquals("Sports", sports.getStringExtra("tag"));
        AllTemplateActivityNewest category = start(AllTemplateActivityNewest.class, sports);
        RecyclerView grid = category.findViewById(R.id.recyclerLogos);
        RecyclerView strip = category.findViewById(R.id.hrecyclerLogos);
        // Sports holds 201 to 203, so the grid has three items, and 203 comes first because the
        // grid is newest first.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals("203", category.list.get(0).uniqueId);
        // The strip lists all three categories and marks Sports, at index 1, as the selected one.
        waitFor(() -> strip.getChildCount() == 3 && ((TemplateAdapter2) strip.getAdapter()).selectedPosition == 1);

        // The header's "see all" opens the first category.
        home.findViewById(R.id.text_seeAll).performClick();
        AllTemplateActivityNewest all = start(AllTemplateActivityNewest.class, next(AllTemplateActivityNewest.class));
        RecyclerView business = all.findViewById(R.id.recyclerLogos);
        View apply = all.findViewById(R.id.tvApplyLogo);
        // loadedTile waits for this tile's progress bar, so the lock icon is read after the tile
        // has finished loading.
        View locked = loadedTile(business, 0, R.id.progressBar);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lockicon).getVisibility());
        locked.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        // A locked pick leaves the apply button hidden, so nothing can be sent to the editor.
        assertEquals(View.GONE, apply.getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        // Choosing the free tile 3 (101) makes apply usable, and apply then opens the editor on
        // that template.
        loadedTile(business, 3, R.id.progressBar).performClick();
        apply.performClick();
        assertEquals("101", next(EditingLogoActivity.class).getStringExtra("unique_id"));
    }

    @Test
    public void withoutAKnownTagTheCategoryScreenOpensTheFirstCategory() {
        // No tag at all and a tag that names no category ("Travel") both have to fall back to the
        // first category.
        for (Intent intent : List.of(new Intent(app, AllTemplateActivityNewest.class),
                new Intent(app, AllTemplateActivityNewest.class).putExtra("tag", "Travel"))) {
            AllTemplateActivityNewest screen = start(AllTemplateActivityNewest.class, intent);
            RecyclerView grid = screen.findViewById(R.id.recyclerLogos);
            // Four items with 104 first means the screen fell back to Business, newest first.
            waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
            assertEquals("104", screen.list.get(0).uniqueId);
        }
    }

    @Test
    public void searchFiltersCategoriesAndShowsTheEmptyState() {
        MainActivity home = home();
        home.findViewById(R.id.icon_search).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.search_layout).getVisibility());
        RecyclerView results = home.findViewById(R.id.search_recyclerview);
        EditText bar = home.findViewById(R.id.searchBar);

        // "zzz" matches no category name, so the empty-state text appears and the result list
        // hides.
        bar.setText("zzz");
        waitFor(() -> home.findViewById(R.id.no_data_found_txt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());

        // The query is upper case while the category is "Sports", so a match here shows that
        // matching ignores case; only one category matches.
        bar.setText("SPO");
        waitFor(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 1);
        assertEquals("Sports", text(tile(results, 0), R.id.catText));
        // A search result opens the same category screen as see-more, with the category name as
        // its tag.
        tile(results, 0).findViewById(R.id.container).performClick();
        assertEquals("Sports", next(AllTemplateActivityNewest.class).getStringExtra("tag"));
    }

    @Test
    public void favouritesAreAddedListedOpenedAndRemoved() {
        FavertScreen favourites = favourites104And101();
        RecyclerView list = favourites.binding.faveListRv;
        // Two favourites are stored, so the empty layout stays hidden.
        assertEquals(View.GONE, favourites.binding.emptyLayout.getVisibility());

        // 104 was locked on the home row and stays locked here; 101 was free.
        View locked = loadedTile(list, 0, R.id.progress);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lock).getVisibility());
        locked.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ShadowDialog.getLatestDialog().dismiss();
        View free = loadedTile(list, 1, R.id.progress);
        assertEquals(View.GONE, free.findViewById(R.id.lock).getVisibility());
        free.performClick();
        idle(Duration.ofSeconds(1));
        Intent editor = next(EditingLogoActivity.class);
        assertEquals("101", editor.getStringExtra("unique_id"));
        assertTrue(editor.getBooleanExtra("isFromTemplateNew", false));

        // Tapping the heart of tile 1 (101) removes it; the list shrinks to one before the last
        // heart is tapped.
        tile(list, 1).findViewById(R.id.fav).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tile(list, 0).findViewById(R.id.fav).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, favourites.binding.emptyLayout.getVisibility());
        // The database must be empty as well, not only the list on screen.
        assertTrue(favouriteIds().isEmpty());
    }

    @Test
    public void aFullLayoutNativeAdWithoutMediaHidesTheMediaSlot() {
        // MyLogos is started only to supply a context and an inflater for the two ad loaders.
        MyLogos myWork = start(MyLogos.class, new Intent(app, MyLogos.class));
        NativeAd ad = adWithoutMedia();
        NativeAdView draftAd = (NativeAdView) myWork.getLayoutInflater().inflate(R.layout.native_full_layout, null);
        // Passing true for the full layout, with an ad that has no media, must hide the media slot
        // instead of leaving an empty box.
        new NativeDraftAdLoader(myWork).populateAdView(ad, draftAd, true);
        assertEquals(View.GONE, draftAd.findViewById(R.id.ad_media).getVisibility());
        NativeAdView favouriteAd = (NativeAdView) myWork.getLayoutInflater().inflate(R.layout.native_full_layout, null);
        new NativeFavouriteAdLoader(myWork).populateAdView(ad, favouriteAd, true);
        assertEquals(View.GONE, favouriteAd.findViewById(R.id.ad_media).getVisibility());
    }

    @Test
    public void aQuickSecondTapOnAFavouritesDeleteRemovesNoOtherFavourite() throws Exception {
        RecyclerView list = favourites104And101().binding.faveListRv;
        // The view of tile 0 (104) is captured once and tapped twice, so the second tap hits a
        // view whose position has already moved on.
        View delete = tile(list, 0).findViewById(R.id.fav);
        delete.performClick();
        // The delete runs on a background thread; waiting for it here keeps the first removal
        // apart from the second tap.
        finishDatabaseWork();
        // The list shown changes only on the main thread, where the adapter is told of it.
        assertEquals(2, list.getAdapter().getItemCount());
        // The second tap lands before the next frame lays the list out again.
        ShadowChoreographer.setPaused(true);
        // Running the main looper delivers the posted list change, while the paused choreographer
        // keeps the list from laying out again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // This tap reaches the stale view before the list is laid out, where 101 now sits at
        // position 0.
        delete.performClick();
        ShadowChoreographer.setPaused(false);
        finishDatabaseWork();
        idle(Duration.ofSeconds(1));
        // Only 104 is gone and 101 is still stored, so the repeated tap on the old row deleted
        // nothing else.
        assertEquals(List.of("101"), favouriteIds());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Home's Business row adds 104 (locked) and 101 (free) to the favourites, then opens them. */
    FavertScreen favourites104And101() {
        MainActivity home = home();
        RecyclerView business = templates(home, 0);
        // Tile 0 is 104 and tile 3 is 101. Each wait checks the stored order, so the second add
        // lands after the first is saved and the ids come back as 104 then 101.
        tile(business, 0).findViewById(R.id.fav).performClick();
        waitFor(() -> favouriteIds().equals(List.of("104")));
        tile(business, 3).findViewById(R.id.fav).performClick();
        waitFor(() -> favouriteIds().equals(List.of("104", "101")));

        // The favourites entry on the home screen queues the favourites screen, which is then
        // started from that intent.
        home.findViewById(R.id.favrateLayout).performClick();
        FavertScreen favourites = start(FavertScreen.class, next(FavertScreen.class));
        RecyclerView list = favourites.binding.faveListRv;
        // Loading is asynchronous, so the test waits until both stored favourites are in the
        // adapter before returning.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return favourites;
    }

    @Test
    public void theLogoGalleryOpensALogoInTheEditor() {
        MainActivity home = home();
        // The logos entry opens the gallery, where tile 0 is locked just as in the category grid.
        home.findViewById(R.id.llLogos).performClick();
        NewAllLogoActivity gallery = start(NewAllLogoActivity.class, next(NewAllLogoActivity.class));
        RecyclerView grid = gallery.findViewById(R.id.recyclerLogos);
        View apply = gallery.findViewById(R.id.tvApplyLogo);

        View locked = loadedTile(grid, 0, R.id.progressBar);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lockicon).getVisibility());
        locked.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertEquals(View.GONE, apply.getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        // Newest first: tile 3 of the six animals is the third.
        loadedTile(grid, 3, R.id.progressBar).performClick();
        apply.performClick();
        Intent editor = next(EditingLogoActivity.class);
        // frameData 2 and isFromLogo mark a logo pick; a template pick sends 1 and
        // isFromTemplateNew instead.
        assertEquals(2, editor.getIntExtra("frameData", 0));
        assertTrue(editor.getBooleanExtra("isFromLogo", false));
        // The editor gets the image path of the chosen logo, number 3.
        assertEquals("https://logo-assets.example/logos/animals/3.png", editor.getStringExtra("logoImagePath"));
    }

    @Test
    public void retryAfterAFailedLoadShowsTheRows() {
        // The content API is down: nothing listens on its port, and nothing is cached yet.
        ApiClient.retrofit = ApiClient.getClient().newBuilder().baseUrl("https://api.logo-content.example:9/").build();
        // The home screen is started directly, without home(), because home() would wait for three
        // rows that never come.
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        // The countdown timer exists only after the failed load has begun; the extra second lets
        // it finish and show the no-record layout.
        waitFor(() -> home.countDownTimer != null);
        idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, home.noRecordLayout.getVisibility());
        assertNull(home.mainRecycler.getAdapter());

        // Both are cleared so that the retry does not reuse the client pointed at the dead port.
        // With them gone, the retry loads the three rows.
        ApiClient.retrofit = null;
        TemplateRepository.instance = null;
        // On the no-record layout this button retries the load; the rows then replace the empty
        // state.
        home.findViewById(R.id.btnCreateLogo).performClick();
        waitFor(() -> home.mainRecycler.getAdapter() != null && home.mainRecycler.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, home.noRecordLayout.getVisibility());
        assertEquals("Business", text(tile(home.mainRecycler, 0), R.id.text_categoryName));
    }

    @Test
    public void oneToThreeStarsStartAnEmailAndFourOrFiveTheStore() {
        MainActivity home = home();
        home.findViewById(R.id.llRateUs).performClick();
        ((RatingBar) home.dialog.findViewById(R.id.rating_bar)).setRating(2f);
        // A rating of 2 closes the dialog at once and starts a chooser that wraps an email
        // addressed to account_email.
        assertFalse(home.dialog.isShowing());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{app.getString(R.string.account_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        home.findViewById(R.id.llRateUs).performClick();
        ((RatingBar) home.dialog.findViewById(R.id.rating_bar)).setRating(5f);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void exitAsksFirst() {
        MainActivity home = home();
        // An open search is closed first.
        home.findViewById(R.id.icon_search).performClick();
        // The first back press only closes the search, so no exit dialog has been made yet.
        home.onBackPressed();
        assertFalse(home.searchOpen);
        assertNull(home.dialog);

        // With the search closed, back shows the exit dialog. No keeps the screen open, and only
        // Yes finishes it.
        home.onBackPressed();
        assertTrue(home.dialog.isShowing());
        home.dialog.findViewById(R.id.buttonNo).performClick();
        assertFalse(home.dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        home.dialog.findViewById(R.id.buttonYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNativeAdWithoutMediaIsShownWithoutIt() {
        MainActivity home = home();
        // Uses the exit dialog's ad layout, which home fills through populateNativeAd.
        NativeAdView adView = (NativeAdView) home.getLayoutInflater().inflate(R.layout.exit_native_ad_layout_md, null);
        home.populateNativeAd(adWithoutMedia(), adView);
        assertEquals(View.GONE, adView.getMediaView().getVisibility());
    }

    @Test
    public void drawerRowsShareTheAppAndOpenTheStoreAndThePremiumScreen() {
        MainActivity home = home();
        home.findViewById(R.id.llShareApp).performClick();
        // The share row starts a chooser around an ACTION_SEND whose text contains the package
        // name.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));

        home.findViewById(R.id.llAboutUs).performClick();
        // About us opens the same store page as a high rating.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        home.findViewById(R.id.watermarkLayout).performClick();
        assertTrue(next(New_Premium_screen.class) != null);
        // The watermark row opens the premium screen and leaves the remove-watermark option
        // unchecked.
        assertFalse(((RadioButton) home.findViewById(R.id.removeWaterRdo)).isChecked());
    }

    @Test
    public void theRemoteFontListIsDownloaded() {
        // The start-up copies the remote config (with md_fonts_list) into the preferences.
        start(SplashActivity.class, new Intent(app, SplashActivity.class)).loadAdConfig(app);
        // The pause gives the copied config time to reach the preferences before home() starts and
        // reads the font list.
        idle(Duration.ofMillis(50));
        home();
        // Fonts land in the logomakerfonts folder under the app's files directory. Each of the
        // three must be non-empty, not just created.
        File fonts = new File(app.getFilesDir(), "logomakerfonts");
        waitFor(() -> new File(fonts, "Pacifico.ttf").length() > 0 && new File(fonts, "Lobster.ttf").length() > 0
                && new File(fonts, "Oswald.ttf").length() > 0);
    }

    @Test
    public void aFontCutOffMidwayLeavesNoPartBehind() throws Exception {
        // The font store's answers come through a tunnel that drops each one after 100 kB.
        ServerSocket tunnel = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        // The accept loop runs until tunnel.close() in the finally block makes accept throw, which
        // ends the thread.
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = tunnel.accept();
                    new Thread(() -> cutAfter(client, 100000)).start();
                }
            } catch (IOException closed) {
            }
        }).start();
        ProxySelector normal = ProxySelector.getDefault();
        // Only the font store's host is routed through the tunnel as an HTTP proxy; every other
        // address, including the content API, stays direct.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(uri.getHost().equals("cdn.fontstore.example")
                        ? new Proxy(Proxy.Type.HTTP, tunnel.getLocalSocketAddress()) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            start(SplashActivity.class, new Intent(app, SplashActivity.class)).loadAdConfig(app);
            idle(Duration.ofMillis(50));
            home();
            // Each of the three downloads reports its failure once it has ended.
            waitFor(() -> ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                    .filter(log -> log.msg.contains("font_Creash")).count() == 3);
            // After three reported failures the font folder must be empty, so every partly written
            // file was removed.
            assertEquals(0, new File(app.getFilesDir(), "logomakerfonts").list().length);
        } finally {
            // Restores the process-wide proxy selector and closes the tunnel, even when the wait
            // or assertion fails, so later tests connect directly.
            ProxySelector.setDefault(normal);
            tunnel.close();
        }
    }

    /** Answers the proxy's CONNECT, then passes bytes to and from the content server until the limit has come back. */
    static void cutAfter(Socket client, int limit) {
        // The target is the content server on loopback port 443. try-with-resources closes both
        // sockets once the limit is reached, which also ends the upload thread.
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), 443)) {
            BufferedReader request = new BufferedReader(new InputStreamReader(c.getInputStream()));
            // Reads and discards the CONNECT request line and its headers, up to the blank line
            // that ends them.
            for (String line; (line = request.readLine()) != null && !line.isEmpty(); ) {
            }
            // Replying 200 opens the tunnel; from here on, the bytes are the client's encrypted
            // TLS stream, passed along unread.
            c.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            // Upload runs on its own thread while this thread copies the downloads, so neither
            // direction blocks the other.
            new Thread(() -> {
                try {
                    c.getInputStream().transferTo(server.getOutputStream());
                } catch (IOException closed) {
                }
            }).start();
            byte[] buffer = new byte[8192];
            // The limit is checked before each read, so up to one 8192-byte buffer can pass it.
            // With full buffers, 13 reads send 106496 bytes before the stop at 100000.
            for (int n, sent = 0; sent < limit && (n = server.getInputStream().read(buffer)) > 0; sent += n) {
                c.getOutputStream().write(buffer, 0, n);
            }
        } catch (IOException closed) {
        }
    }

    /** The unique ids of the stored favourites, read off the main thread as Room requires. */
    List<String> favouriteIds() {
        try {
            // Runs on a fresh single-thread executor, and get() blocks the test until the query
            // returns.
            return Executors.newSingleThreadExecutor().submit(() -> {
                List<String> ids = new ArrayList<>();
                for (FavouriteLogo logo : LogoDatabase.getInstance(app).favouriteDao().getAll()) {
                    ids.add(logo.getUniqueId());
                }
                return ids;
            }).get();
        } catch (Exception e) {
            // Any failure, including an interrupted wait, becomes an assertion error that fails
            // the test with its cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aDesignSavedFromATemplateIsListedInDraftsAndEditedDuplicatedAndDeleted() throws Exception {
        File saved = savedDesign();
        // The value extra "draft" makes MyLogos open on page 0, the drafts fragment.
        MyLogos myWork = start(MyLogos.class, new Intent(app, MyLogos.class).putExtra("value", "draft"));
        assertEquals(0, myWork.viewPager.getCurrentItem());
        DraftFragment fragment = (DraftFragment) myWork.pagerAdapter.getItem(0);
        waitFor(() -> fragment.grid.getAdapter() != null && fragment.grid.getAdapter().getCount() == 1);
        // onCreateView and onResume each load once, one after the other; the second sets the last adapter.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        DraftAdapter adapter = (DraftAdapter) fragment.grid.getAdapter();
        assertEquals(View.GONE, DraftFragment.emptyView.getVisibility());
        // The draft keeps the path of the PNG that savedDesign wrote.
        assertEquals(saved.getPath(), ((Draft) adapter.getItem(0)).getImagePath());

        MyLogosTest.tap(fragment.grid, 0);
        MyLogosTest.sheetButton(R.id.edit);
        Intent edit = next(EditingLogoActivity.class);
        assertEquals("101", edit.getStringExtra("unique_id"));
        assertTrue(edit.getBooleanExtra("isFromTemplateNew", false));
        // The edit intent carries the draft's stored design as a value string that contains a
        // stickers key.
        assertTrue(edit.getStringExtra("value").contains("\"stickers\""));

        MyLogosTest.tap(fragment.grid, 0);
        MyLogosTest.sheetButton(R.id.duplicate);
        // A duplicate appears in the adapter as a second item; in the database the copy is second
        // and keeps the same image path.
        MyLogosTest.waitUntil(() -> adapter.getCount() == 2);
        DraftDao dao = LogoDatabase.getInstance(app).draftDao();
        assertEquals(saved.getPath(), MyLogosTest.offMain(dao::getAll).get(1).getImagePath());

        // Deletes two drafts one at a time. The adapter drops the item at once, and the database
        // count, remaining, catches up afterwards; remaining exists because the lambda needs an
        // effectively final copy of left.
        for (int left = 1; left >= 0; left--) {
            int remaining = left;
            MyLogosTest.tap(fragment.grid, 0);
            MyLogosTest.sheetButton(R.id.delete);
            assertEquals(left, adapter.getCount());
            MyLogosTest.waitUntil(() -> {
                try { return MyLogosTest.offMain(dao::getAll).size() == remaining; } catch (Exception e) { return false; }
            });
        }
        // Once the last draft is deleted, the fragment's shared empty view is shown.
        assertEquals(View.VISIBLE, DraftFragment.emptyView.getVisibility());
    }

    @Test
    public void theSavedWorkScreenOpensTheEditorOnTheSavedDesignsTemplate() throws Exception {
        savedDesign();
        SavedMyWorkActivity savedWork = start(SavedMyWorkActivity.class, new Intent(app, SavedMyWorkActivity.class));
        // savedDesign left exactly one file in the saved folder, so the grid has one item.
        assertEquals(1, savedWork.gridView.getAdapter().getCount());
        SavedMyWorkActivityTest.item(savedWork, 0).performClick();
        idle(Duration.ofSeconds(1));
        Intent open = next(EditingLogoActivity.class);
        // Starting the editor from the intent shows that the saved file leads back to its
        // template.
        EditingLogoActivity editor = start(EditingLogoActivity.class, open);
        // Template 101: two images and two texts.
        waitFor(() -> editor.stickerView.getStickerCount() == 4);
    }

    /** Home, the free Business template (101), the editor on it, saved as PNG: the saved file. */
    File savedDesign() throws Exception {
        // Empties the saved folder first, so the single file counted below is the one this save
        // produced.
        new MyLogosTest().emptySavedFolder();
        // External storage is set as mounted so that the editor's save can write the PNG.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tile(templates(home(), 0), 3).performClick();
        idle(Duration.ofSeconds(1));
        EditingLogoActivity editor = start(EditingLogoActivity.class, next(EditingLogoActivity.class));
        waitFor(() -> editor.stickerView.getStickerCount() == 4);
        // PNG is chosen in the save dialog before the save button is tapped.
        Dialog dialog = EditingLogoActivityTest.saveDialog(editor);
        dialog.findViewById(R.id.icon_save_png).performClick();
        dialog.findViewById(R.id.buttonSaveLogo).performClick();
        idle(Duration.ofSeconds(1));
        // A successful save opens the saved-work screen; the file may still be writing, so the
        // wait below checks for a non-empty file.
        assertTrue(next(SavedMyWorkActivity.class) != null);
        File folder = MyLogosTest.savedFolder();
        waitFor(() -> folder.listFiles().length == 1 && folder.listFiles()[0].length() > 0);
        return folder.listFiles()[0];
    }

    MainActivity home() {
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        // Returns only after the three category rows are bound and the loading dialog has closed.
        waitFor(() -> home.mainRecycler.getAdapter() != null && home.mainRecycler.getAdapter().getItemCount() == 3);
        assertFalse(home.loadingDialog.isShowing());
        // Drops the intents queued during start-up, so next() finds only screens opened after this
        // point.
        shadowOf(app).clearNextStartedActivities();
        return home;
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertTrue(intent != null);
        // setup() takes the screen through create, start and resume, so its views are ready when
        // it returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The latest started intent for the screen, or null; the ones before it are dropped. */
    Intent next(Class<?> screen) {
        Intent found = null;
        // Drains the whole queue. For example, if the queue is editor A, premium, editor B, then
        // next(EditingLogoActivity) returns B and the queue ends up empty.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                found = intent;
            }
        }
        return found;
    }

    static RecyclerView templates(MainActivity home, int row) {
        RecyclerView list = tile(home.mainRecycler, row).findViewById(R.id.recyclerView_templateInCategory);
        // Waits until the row's inner list is bound and has laid out a child, so tile() can find
        // its views.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void idle(Duration duration) {
        // Moves the main looper's clock forward by the duration and runs every task that falls
        // due, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}

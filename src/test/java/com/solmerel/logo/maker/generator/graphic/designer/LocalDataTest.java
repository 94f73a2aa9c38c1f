package com.solmerel.logo.maker.generator.graphic.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.database.FavouriteLogo;
import app.util.PrefsStore;
import db.Draft;
import sdk.SdkInitializer;
import y4.DraftDao;
import y4.FavouriteDao;

/** Favourites, drafts and the stored premium flags, used the way the screens use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDataTest {

    // Room refuses the main thread; the screens use AsyncTask, the test a worker thread.
    private static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @After
    public void closeDatabase() {
        if (LogoDatabase.instance != null) {
            LogoDatabase.instance.close();
            LogoDatabase.instance = null;
        }
    }

    @Test
    public void favouritesInsertFindListDelete() throws Exception {
        // draftDao() hands out the favourites DAO, as TemplateAdapter and FavertScreen call it.
        FavouriteDao dao = LogoDatabase.getInstance(RuntimeEnvironment.getApplication()).draftDao();
        FavouriteLogo logo = new FavouriteLogo();
        logo.setUniqueId("42");
        logo.setImageUrl("https://templates-cdn.example/42.png");
        logo.setFree(false);
        logo.setTemplateNew(true);
        offMain(() -> { dao.insert(logo); return null; });

        FavouriteLogo found = offMain(() -> dao.findByUniqueId("42"));
        assertEquals("https://templates-cdn.example/42.png", found.getImageUrl());
        assertFalse(found.isFree());
        assertTrue(found.isTemplateNew());
        assertNull(offMain(() -> dao.findByUniqueId("7")));
        assertEquals(1, offMain(dao::getAll).size());

        offMain(() -> { dao.delete(found); return null; });
        assertNull(offMain(() -> dao.findByUniqueId("42")));
        assertTrue(offMain(dao::getAll).isEmpty());
    }

    @Test
    public void draftsInsertListDelete() throws Exception {
        // favouriteDao() hands out the drafts DAO, as DraftFragment and DraftAdapter call it.
        DraftDao dao = LogoDatabase.getInstance(RuntimeEnvironment.getApplication()).favouriteDao();
        Draft draft = new Draft();
        draft.setUniqueId("9");
        draft.setValue("{\"stickers\":[]}");
        draft.setImagePath("/data/thumb.png");
        draft.setFromTemplateNew(true);
        offMain(() -> { dao.insert(draft); dao.insert(draft); return null; });

        List<Draft> all = offMain(dao::getAll);
        assertEquals(2, all.size());
        assertEquals("{\"stickers\":[]}", all.get(0).getValue());
        assertTrue(all.get(1).getFromTemplateNew());

        offMain(() -> { dao.delete(all.get(0)); return null; });
        List<Draft> left = offMain(dao::getAll);
        assertEquals(1, left.size());
        assertEquals(all.get(1).getId(), left.get(0).getId());
    }

    @Test
    public void premiumFlagsAndFirstTimeReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore prefs = new PrefsStore(app);
        assertFalse(prefs.isPremiumLifeTime());
        assertFalse(prefs.isPremiumSubscription());
        prefs.setPremiumSubscription(true);
        assertTrue(new PrefsStore(app).isPremiumSubscription());
        assertFalse(new PrefsStore(app).isPremiumLifeTime());

        SdkInitializer.initialize(app);
        assertTrue(SdkInitializer.getBoolean("isFirstTime", true));
        SdkInitializer.putBoolean("isFirstTime", false);
        assertFalse(SdkInitializer.getBoolean("isFirstTime", true));
    }
}

package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.TemplateModel.Template;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import model.BackgroundData;
import model.LogoCategoryData;
import model.ShapeItem;
import model.Template2;
import network.ApiClient;
import network.ApiService;
import okhttp3.MultipartBody;
import retrofit2.Response;
import server.ContentServer;

/**
 * The content layer against the content server stand-in (reached through the hosts file and trust
 * store that surefire's argLine sets).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateRepositoryTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        app = RuntimeEnvironment.getApplication();
        ApiClient.retrofit = null;
        TemplateRepository.instance = null;
    }

    @After
    public void tearDown() {
        ApiClient.retrofit = null;
        TemplateRepository.instance = null;
    }

    @Test
    public void listsReachLiveDataAndAreCached() throws Exception {
        TemplateRepository repository = TemplateRepository.getInstance();

        Template2 templates = await(repository.fetchTemplates(app));
        assertTrue(templates.categories.size() >= 2);
        Template2.TemplateCategory.TemplateItem item = templates.categories.get(0).templates.get(0);
        Integer.parseInt(item.uniqueId);
        assertNotNull(item.thumbnail);

        LogoCategoryData logos = await(repository.fetchLogos(app));
        assertTrue(logos.categories.size() >= 2);
        assertNotNull(logos.categories.get(0).logos.get(0).imagePath);
        BackgroundData backgrounds = await(repository.fetchBackgrounds(app));
        assertNotNull(backgrounds.backgrounds.get(0).imageUrl);
        ShapeItem shapes = await(repository.fetchShapes(app));
        assertNotNull(shapes.data.get(0).imagePath);

        for (String name : new String[]{"templates.json", "logos.json", "backgrounds.json", "Shapes.json"}) {
            assertTrue(name, new File(app.getFilesDir(), name).length() > 0);
        }
    }

    @Test
    public void failedCallFallsBackToCachedCopy() throws Exception {
        Template2 fetched = await(TemplateRepository.getInstance().fetchTemplates(app));

        // The content API is down: nothing listens on its port.
        ApiClient.retrofit = ApiClient.getClient().newBuilder().baseUrl("https://api.logo-content.example:9/").build();
        TemplateRepository.instance = null;
        Template2 cached = await(TemplateRepository.getInstance().fetchTemplates(app));
        assertEquals(fetched.categories.size(), cached.categories.size());
        assertEquals(fetched.categories.get(1).templates.get(0).uniqueId, cached.categories.get(1).templates.get(0).uniqueId);

        // Nothing cached yet: null.
        new File(app.getFilesDir(), "logos.json").delete();
        assertNull(await(TemplateRepository.getInstance().fetchLogos(app)));
    }

    @Test
    public void singleTemplateIsFetchedWithTextsAndStickers() throws Exception {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", "101")
                .addFormDataPart(app.getString(R.string.paramkey), app.getString(R.string.apikey))
                .build();
        Response<Template> response = ApiClient.getClient().create(ApiService.class).getTemplate(body).execute();
        assertTrue(response.isSuccessful());
        Template template = response.body();
        assertEquals("", template.background.bgColor);
        assertNotNull(template.background.bgName);
        assertFalse(template.stickers.isEmpty());
        assertTrue(template.stickers.get(0).sticker_w > 0);
        assertFalse(template.texts.isEmpty());
        assertNotNull(template.texts.get(0).font_name);
        assertTrue(template.texts.get(0).color.startsWith("#"));
    }

    /**
     * Runs the main looper (where Retrofit delivers) until the LiveData gets a value, null included.
     */
    static <T> T await(LiveData<T> data) throws InterruptedException {
        Object[] got = new Object[1];
        boolean[] done = new boolean[1];
        data.observeForever(value -> {
            got[0] = value;
            done[0] = true;
        });
        long end = System.currentTimeMillis() + 20000;
        while (!done[0]) {
            if (System.currentTimeMillis() > end) fail("no value in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        @SuppressWarnings("unchecked") T value = (T) got[0];
        return value;
    }
}

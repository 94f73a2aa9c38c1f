/*
 * Robolectric tests of TemplateRepository's network-with-file-cache rules. Each test starts the
 * content server and clears the cached Retrofit client and the repository singleton, so the next
 * getInstance builds against the current base URL. The tests fetch lists to fill cache files in
 * the app's files directory, point the client at a failing address, and check that the cached
 * copy, or null, comes back. await drives the main looper until a LiveData emits.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.util.AppUtils;
import model.Template2;
import network.ApiClient;
import server.ContentServer;

/**
 * The repository's cache rules against the content server stand-in (reached through the hosts
 * file and trust store that surefire's argLine sets).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateRepositoryTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        // The server must be up before any fetch. Both singletons are cleared before and after
        // each test, so a changed base URL does not leak into the next one.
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
    public void listsAreCachedAndAFailedCallGetsTheCachedCopyElseNull() throws Exception {
        TemplateRepository repository = TemplateRepository.getInstance();
        Template2 fetched = await(repository.fetchTemplates(app));
        await(repository.fetchLogos(app));
        await(repository.fetchBackgrounds(app));
        await(repository.fetchShapes(app));
        // Each successful fetch must leave a nonempty cache file under one of these names.
        for (String name : new String[]{"templates.json", "logos.json", "backgrounds.json", "Shapes.json"}) {
            assertTrue(name, new File(app.getFilesDir(), name).length() > 0);
        }

        // The content API is down: nothing listens on its port.
        ApiClient.retrofit = ApiClient.getClient().newBuilder().baseUrl("https://api.logo-content.example:9/").build();
        TemplateRepository.instance = null;
        Template2 cached = await(TemplateRepository.getInstance().fetchTemplates(app));
        // The results are compared as Gson JSON, so every serialized field must match.
        assertEquals(new Gson().toJson(fetched), new Gson().toJson(cached));

        // Nothing cached: null.
        new File(app.getFilesDir(), "logos.json").delete();
        assertNull(await(TemplateRepository.getInstance().fetchLogos(app)));
    }

    @Test
    public void anErrorStatusGetsTheCachedCopy() throws Exception {
        TemplateRepository repository = TemplateRepository.getInstance();
        String templates = new Gson().toJson(await(repository.fetchTemplates(app)));
        await(repository.fetchBackgrounds(app));

        // The server answers 404: no such path.
        ApiClient.retrofit = ApiClient.getClient().newBuilder().baseUrl("https://api.logo-content.example/gone/").build();
        TemplateRepository.instance = null;
        repository = TemplateRepository.getInstance();
        assertEquals(templates, new Gson().toJson(await(repository.fetchTemplates(app))));
        assertNotNull(await(repository.fetchBackgrounds(app)));
        // The signal is cleared first, so the loop waits for the value that loadTemplates itself
        // posts.
        AppUtils.templatesSignal.setValue(null);
        repository.loadTemplates(Robolectric.buildActivity(AppCompatActivity.class).get());
        // This polls for up to 20 seconds, idling the main looper every 20 ms, because
        // loadTemplates delivers its result there.
        for (long end = System.currentTimeMillis() + 20000; AppUtils.templatesSignal.getValue() == null; Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("no value in time");
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(templates, new Gson().toJson(AppUtils.templatesSignal.getValue()));
    }

    /**
     * Runs the main looper (where Retrofit delivers) until the LiveData gets a value, null included.
     */
    static <T> T await(LiveData<T> data) throws InterruptedException {
        // Single-element arrays give the lambda writable slots. done is kept apart from got so
        // that a null emission still ends the wait.
        Object[] got = new Object[1];
        boolean[] done = new boolean[1];
        data.observeForever(value -> {
            got[0] = value;
            done[0] = true;
        });
        // After 20 seconds the test fails rather than hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!done[0]) {
            if (System.currentTimeMillis() > end) fail("no value in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The cast is unchecked but holds, because got only ever receives values from this
        // LiveData<T>.
        @SuppressWarnings("unchecked") T value = (T) got[0];
        return value;
    }
}

/*
 * Fetches backgrounds, shapes, templates and logos from ApiService, and falls back to a per-type
 * JSON file in CacheManager when a request fails. Each fetch method creates an empty
 * MutableLiveData, enqueues the asynchronous request and returns at once. The callback later sets
 * the response body, which is also saved to the cache, or else the cached copy, or else null.
 * loadTemplates takes the same path but publishes to the shared AppUtils.templatesSignal.
 * LogoViewModel reaches all of these through the instance from getInstance.
 */
package app.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import model.BackgroundData;
import model.LogoCategoryData;
import model.ShapeItem;
import model.Template2;
import network.ApiClient;
import network.ApiService;
import network.CacheManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import app.util.AppUtils;

public class TemplateRepository {
    /**
     * Created lazily on the first getInstance call and then reused; the constructor is public, so
     * other instances can still be made directly.
     */
    public static TemplateRepository instance ;

    public final ApiService api;

    public static TemplateRepository getInstance() {
        if (instance == null) {
            instance = new TemplateRepository();
        }
        return instance;
    }

    /**
     * Same request and templates.json cache as fetchTemplates, but the outcome goes to
     * AppUtils.templatesSignal instead of a returned LiveData.
     */
    public void loadTemplates(AppCompatActivity context) {
        try {
            CacheManager cache = CacheManager.getInstance(context);
            // The Type token tells CacheManager which class to write and read back for
            // templates.json; the same type is used both ways, so a cached object casts back to
            // Template2.
            Type type = new TypeToken<Template2>() {}.getType();

            // enqueue returns immediately, so the signal is set later by the callback, not by this
            // method.
            api.getTemplates(ApiClient.getRequestParam(context))
                    .enqueue(new Callback<Template2>() {
                        @Override
                        public void onResponse(Call<Template2> call, Response<Template2> response) {
                            // Only a successful response is passed on and cached. Other status
                            // codes take the failure path.
                            if (response.isSuccessful()) {
                               Log.d("TAG", "onResponse:  Get");
                                // The body reaches the signal before it is written to
                                // templates.json, which a later failed request will read back.
                                AppUtils.templatesSignal.setValue(response.body());
                                // With no cache the body is still delivered, just not saved.
                                if (cache != null)
                                    cache.save(response.body(), type, "templates.json");
                            } else onFailure(call, new HttpException(response));
                        }

                        @Override
                        public void onFailure(Call<Template2> call, Throwable t) {
                            Log.d("TAG", "onResponse:  Fail");
                            // t is not inspected, so a network error and an HTTP error status get
                            // the same fallback; that fallback reads templates.json twice, once to
                            // test it and once to deliver it.
                            if (cache != null) {
                                // On network failure or an error status, the last saved
                                // templates.json is used if present, otherwise null.
                                if (cache.load(type, "templates.json") != null)
                                    AppUtils.templatesSignal.setValue((Template2) cache.load(type, "templates.json"));
                                else     AppUtils.templatesSignal.setValue(null);
                            } else AppUtils.templatesSignal.setValue(null);
                        }
                    });
        } catch (Exception e) {
            // Reached if getting the cache or building the request throws before enqueue;
            // observers then see null, as on a failure with no cache.
            AppUtils.templatesSignal.setValue(null);
        }
    }

    public TemplateRepository() {
        // Every instance builds its own ApiService from the client returned by
        // ApiClient.getClient().
        api = ApiClient.getClient().create(ApiService.class);
    }

    /**
     * Returns at once with a LiveData that holds no value yet. The callback later sets one of
     * three things: the body, the cached backgrounds.json copy, or null. If setup throws, null is
     * set before the method returns.
     */
    public MutableLiveData<BackgroundData> fetchBackgrounds(Context context) {
        MutableLiveData<BackgroundData> result = new MutableLiveData<>();
        try {
            CacheManager cache = CacheManager.getInstance(context);
            Type type = new TypeToken<BackgroundData>() {}.getType();

            api.getBackgrounds(ApiClient.getRequestParam(context))
                    .enqueue(new Callback<BackgroundData>() {
                        @Override
                        public void onResponse(Call<BackgroundData> call, Response<BackgroundData> response) {
                            // Only a successful response sets a value and is cached. Other status
                            // codes take the failure path.
                            if (response.isSuccessful()) {
                                result.setValue(response.body());
                                if (cache != null)
                                    cache.save(response.body(), type, "backgrounds.json");
                            } else onFailure(call, new HttpException(response));
                        }

                        @Override
                        public void onFailure(Call<BackgroundData> call, Throwable t) {
                            // Called by Retrofit on a network error and by onResponse for a
                            // non-2xx status; a copy saved earlier is delivered in place of null.
                            if (cache != null) {
                                if (cache.load(type, "backgrounds.json") != null)
                                    result.setValue((BackgroundData) cache.load(type, "backgrounds.json"));
                                else result.setValue(null);
                            } else result.setValue(null);
                        }
                    });
        } catch (Exception e) {
            result.setValue(null);
        }
        // The caller keeps this instance, and LogoViewModel stores it in its field; observers are
        // notified when the callback sets a value.
        return result;
    }

    /**
     * Follows the same flow as fetchBackgrounds, using ShapeItem and the Shapes.json file; the
     * capitalised name matches between save and load because the same literal is used for both.
     */
    public MutableLiveData<ShapeItem> fetchShapes(Context context) {
        MutableLiveData<ShapeItem> result = new MutableLiveData<>();
        try {
            CacheManager cache = CacheManager.getInstance(context);
            Type type = new TypeToken<ShapeItem>() {}.getType();

            api.getShapes(ApiClient.getRequestParam(context))
                    .enqueue(new Callback<ShapeItem>() {
                        @Override
                        public void onResponse(Call<ShapeItem> call, Response<ShapeItem> response) {
                            if (response.isSuccessful()) {
                                result.setValue(response.body());
                                if (cache != null)
                                    cache.save(response.body(), type, "Shapes.json");
                            } else onFailure(call, new HttpException(response));
                        }

                        @Override
                        public void onFailure(Call<ShapeItem> call, Throwable t) {
                            if (cache != null) {
                                if (cache.load(type, "Shapes.json") != null)
                                    result.setValue((ShapeItem) cache.load(type, "Shapes.json"));
                                else  result.setValue(null);
                            } else result.setValue(null);
                        }
                    });
        } catch (Exception e) {
            result.setValue(null);
        }
        return result;
    }

    /**
     * Shares templates.json with loadTemplates, so a copy saved by either call is what the other
     * falls back to.
     */
    public MutableLiveData<Template2> fetchTemplates(Context context) {
        MutableLiveData<Template2> result = new MutableLiveData<>();
        try {
            CacheManager cache = CacheManager.getInstance(context);
            Type type = new TypeToken<Template2>() {}.getType();

            api.getTemplates(ApiClient.getRequestParam(context))
                    .enqueue(new Callback<Template2>() {
                        @Override
                        public void onResponse(Call<Template2> call, Response<Template2> response) {
                            // Both log lines run before the status check, so failed responses are
                            // logged too, and for those the body is null.
                            Log.d("TAG", "onResponse: logoMaker "+ response.body());
                            Log.d("TAG", "onResponse: logoMaker "+response.message());
                            if (response.isSuccessful()) {
                                result.setValue(response.body());
                                if (cache != null)
                                    cache.save(response.body(), type, "templates.json");
                            } else onFailure(call, new HttpException(response));
                        }

                        @Override
                        public void onFailure(Call<Template2> call, Throwable t) {
                            // t is either the network error or, when rerouted from onResponse, an
                            // HttpException for the error status.
                            Log.d("TAG", "onResponse: logoMaker fail "+t.getMessage());
                            if (cache != null) {
                                if (cache.load(type, "templates.json") != null)
                                    result.setValue((Template2) cache.load(type, "templates.json"));
                                else result.setValue(null);
                            } else result.setValue(null);
                        }
                    });
        } catch (Exception e) {
            result.setValue(null);
        }
        return result;
    }

    /**
     * Logo categories follow the same steps, cached under logos.json.
     */
    public MutableLiveData<LogoCategoryData> fetchLogos(Context context) {
        MutableLiveData<LogoCategoryData> result = new MutableLiveData<>();
        try {
            CacheManager cache = CacheManager.getInstance(context);
            Type type = new TypeToken<LogoCategoryData>() {}.getType();

            api.getLogos(ApiClient.getRequestParam(context))
                    .enqueue(new Callback<LogoCategoryData>() {
                        @Override
                        public void onResponse(Call<LogoCategoryData> call, Response<LogoCategoryData> response) {
                            Log.d("TAG", "onResponse: logoess "+ response.body());
                            if (response.isSuccessful()) {
                                result.setValue(response.body());
                                if (cache != null)
                                    cache.save(response.body(), type, "logos.json");
                            } else onFailure(call, new HttpException(response));
                        }

                        @Override
                        public void onFailure(Call<LogoCategoryData> call, Throwable t) {
                            if (cache != null) {
                                if (cache.load(type, "logos.json") != null)
                                    result.setValue((LogoCategoryData) cache.load(type, "logos.json"));
                                else result.setValue(null);
                            } else result.setValue(null);
                        }
                    });
        } catch (Exception e) {
            result.setValue(null);
        }
        return result;
    }
}

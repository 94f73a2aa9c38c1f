/*
 * Builds a single Retrofit instance for the content API on first use, caches it, and supplies the
 * form body that list requests post. The instance uses OkHttpProvider's client for HTTP and Gson
 * to turn response bodies into the model classes.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import okhttp3.MultipartBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for the content API. Callbacks run on the main thread, where the callers
 * set LiveData values and start timers.
 */
public class ApiClient {
    public static final String BASE_URL = "https://api.logo-content.example/";
    public static Retrofit retrofit;

    public static Retrofit getClient() {
        // Built on the first call and reused afterwards. The handler posts every Retrofit callback
        // onto the main looper instead of Retrofit's default executor.
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(OkHttpProvider.createClient())
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The form every list request sends: the API key pair, as in the single-template request.
     */
    public static MultipartBody getRequestParam(Context context) {
        // Builds a new body on every call, reading both parts from string resources.
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(context.getString(R.string.paramkey), context.getString(R.string.apikey))
                .build();
    }
}

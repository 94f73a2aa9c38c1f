/*
 * Retrofit turns each method into a POST to the named path under the client's base URL and parses
 * the JSON reply with Gson. A returned Call is not sent yet; the caller has to execute or enqueue
 * it.
 */
package network;

import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.TemplateModel.Template;

import model.BackgroundData;
import model.LogoCategoryData;
import model.ShapeItem;
import model.Template2;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The content API. Every request posts a multipart form that carries the API key pair; the
 * single-template request adds the template id.
 */
public interface ApiService {
    @POST("templates")
    Call<Template2> getTemplates(@Body MultipartBody param);

    @POST("backgrounds")
    Call<BackgroundData> getBackgrounds(@Body MultipartBody param);

    @POST("shapes")
    Call<ShapeItem> getShapes(@Body MultipartBody param);

    @POST("logos")
    Call<LogoCategoryData> getLogos(@Body MultipartBody param);

    /**
     * The reply parses into the editor's Template type, not Template2 as the list requests do.
     */
    @POST("template")
    Call<Template> getTemplate(@Body MultipartBody body);
}

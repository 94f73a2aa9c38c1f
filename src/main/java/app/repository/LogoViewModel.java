/*
 * Holds one LiveData each for backgrounds, logos, shapes and templates, all fetched through the
 * TemplateRepository singleton. Each load method assigns its field only on its first call, so
 * later calls reuse the same LiveData and send no new request. The getters return these fields as
 * read-only LiveData, and they return null until the matching load has run.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.BackgroundData;
import model.LogoCategoryData;
import model.ShapeItem;
import model.Template2;

public class LogoViewModel extends ViewModel {

    public MutableLiveData<BackgroundData> backgrounds;
    public MutableLiveData<Template2> templates;

    public MutableLiveData<LogoCategoryData> logos;

    public MutableLiveData<ShapeItem> shapes;

    public void loadBackgrounds(Context context) {
        // The null test means each fetch runs at most once per ViewModel. A fetch that ended with
        // a null value is not retried, because the field itself is already set.
        if (backgrounds != null) return;
        backgrounds = TemplateRepository.getInstance().fetchBackgrounds(context);
    }

    public void loadLogos(Context context) {
        if (logos != null) return;
        logos = TemplateRepository.getInstance().fetchLogos(context);
    }

    public void loadShapes(Context context) {
        if (shapes != null) return;
        shapes = TemplateRepository.getInstance().fetchShapes(context);
    }

    public void loadTemplates(Context context) {
        if (templates != null) return;
        templates= TemplateRepository.getInstance().fetchTemplates(context);
    }

    public LiveData<BackgroundData> getBackgrounds() {
        return backgrounds;
    }

    public LiveData<LogoCategoryData> getLogos() {
        return logos;
    }

    public LiveData<ShapeItem> getShapes() {
        return shapes;
    }

    public LiveData<Template2> getTemplates() {
        return templates;
    }
}

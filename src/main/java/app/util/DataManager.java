package app.util;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.repository.TemplateRepository;
import model.LogoCategoryData;
import model.Template2;

/**
 * Callback form of the repository's list calls, for screens that want the result once. The
 * callback gets the body, the cached copy after a failed call, or null.
 */
public class DataManager {
    public static DataManager instance;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void fetchLogos(Context context, Callback<LogoCategoryData> callback) {
        deliverOnce(TemplateRepository.getInstance().fetchLogos(context), callback);
    }

    public void loadTemplates(Context context, Callback<Template2> callback) {
        deliverOnce(TemplateRepository.getInstance().fetchTemplates(context), callback);
    }

    /**
     * Must run on the main thread, like every LiveData observer.
     */
    public <T> void deliverOnce(LiveData<T> data, Callback<T> callback) {
        data.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T value) {
                data.removeObserver(this);
                callback.onResult(value);
            }
        });
    }

    public interface Callback<T> {
        void onResult(T result);
    }
}

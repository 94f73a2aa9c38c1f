package app.util;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import android.graphics.Color;

import java.util.ArrayList;

import gradients.Gradient;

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
     * The preset gradients of the editor's gradient strips, a new list for each strip (each keeps
     * its own highlight flags).
     */
    public ArrayList<Gradient> getGradients() {
        String[][] presets = {{"#ff512f", "#dd2476"}, {"#2193b0", "#6dd5ed"}, {"#cc2b5e", "#753a88"},
                {"#ee9ca7", "#ffdde1"}, {"#42275a", "#734b6d"}, {"#de6262", "#ffb88c"}, {"#06beb6", "#48b1bf"},
                {"#eb3349", "#f45c43"}, {"#dd5e89", "#f7bb97"}, {"#56ab2f", "#a8e063"}, {"#614385", "#516395"},
                {"#e65c00", "#f9d423"}, {"#000000", "#434343"}, {"#1a2980", "#26d0ce"}};
        ArrayList<Gradient> gradients = new ArrayList<>();
        for (String[] preset : presets) {
            gradients.add(new Gradient(Color.parseColor(preset[0]), Color.parseColor(preset[1])));
        }
        return gradients;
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

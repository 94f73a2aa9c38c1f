/*
 * Holds one lazily made instance; the two fetch methods hand a repository LiveData to a forever
 * observer, and getGradients builds fresh preset objects on each call.
 */
package app.util;

import android.content.Context;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import gradients.Gradient;

import app.repository.TemplateRepository;
import model.LogoCategoryData;
import model.Template2;

/**
 * Callback form of the repository's list calls: the callback gets the body, the cached copy after
 * a failed call, or null. Call on the main thread.
 */
public class DataManager {
    /**
     * Made on the first getInstance call, then reused by every later call.
     */
    public static DataManager instance;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void fetchLogos(Context context, Observer<LogoCategoryData> callback) {
        // observeForever has no lifecycle owner, so the callback stays registered and may fire
        // again on later updates; each call adds one more observer.
        TemplateRepository.getInstance().fetchLogos(context).observeForever(callback);
    }

    public void loadTemplates(Context context, Observer<Template2> callback) {
        TemplateRepository.getInstance().fetchTemplates(context).observeForever(callback);
    }

    /**
     * The preset gradients of the editor's gradient strips, a new list for each strip (each keeps
     * its own highlight flags).
     */
    public ArrayList<Gradient> getGradients() {
        // A new list per call, so marking a gradient selected in one strip leaves the other strips
        // untouched.
        ArrayList<Gradient> gradients = new ArrayList<>();
        gradients.add(new Gradient(0xFFFF512F, 0xFFDD2476));
        gradients.add(new Gradient(0xFF2193B0, 0xFF6DD5ED));
        gradients.add(new Gradient(0xFF56AB2F, 0xFFA8E063));
        gradients.add(new Gradient(0xFF000000, 0xFF434343));
        return gradients;
    }
}

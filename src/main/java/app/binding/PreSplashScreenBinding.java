/*
 * Binds the pre-splash layout's image, guideline and progress bar to final fields. Both inflate
 * overloads build R.layout.activity_pre_splash_screen and pass its root to bind. bind looks up the
 * three IDs in order and throws a NullPointerException naming the first one not found, then casts
 * the root to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.solmerel.logo.maker.generator.graphic.designer.R;

public final class PreSplashScreenBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView appCompatImageView;

    public final Guideline guide;

    public final ProgressBar progress;

    public PreSplashScreenBinding(ConstraintLayout rootView,
            AppCompatImageView appCompatImageView, Guideline guide,
            ProgressBar progress) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.guide = guide;
        this.progress = progress;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PreSplashScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PreSplashScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below, so the returned binding always wraps the layout
        // root; a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_pre_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PreSplashScreenBinding bind(View rootView) {
        // pos holds the ID being looked up, so the first missing view can be reported
        int pos;
        missingId: {
            pos = R.id.appCompatImageView;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, pos);
            if (appCompatImageView == null) break missingId;


            pos = R.id.guide;
            // A Guideline is a view too, so it is found by ID like the others and fails the same
            // way when absent.
            Guideline guide = ViewBindings.findChildViewById(rootView, pos);
            if (guide == null) break missingId;


            pos = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, pos);
            if (progress == null) break missingId;

            return new PreSplashScreenBinding((ConstraintLayout) rootView, appCompatImageView, guide, progress);
        }
        // If appCompatImageView and guide are found but progress is not, pos is R.id.progress and
        // the message carries that ID's resource name.
        String resName = rootView.getResources().getResourceName(pos);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

/*
 * Replaces a view's drawable by wrapping the old and new drawables in a TransitionDrawable that
 * fades between them over the set duration, and hands that wrapper to the view.
 */
package app.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements Transition<Drawable> {
    public final int duration;
    public final boolean crossFadeEnabled;

    public CrossFadeTransition(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Drawable drawable, TransitionView transitionView) {
        Drawable currentDrawable = transitionView.getCurrentDrawable();
        // A view that shows nothing fades in from a fully transparent color (ARGB 0), so the layer
        // array never holds null.
        if (currentDrawable == null) {
            currentDrawable = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{currentDrawable, drawable});
        transitionDrawable.setCrossFadeEnabled(this.crossFadeEnabled);
        transitionDrawable.startTransition(this.duration);
        transitionView.setDrawable(transitionDrawable);
        // Unlike NoTransition, this always reports true after setting the view's drawable.
        return true;
    }
}

/*
 * Declares a transition that receives a resource and a view whose current drawable it can read and
 * replace.
 */
package app.transition;

import android.graphics.drawable.Drawable;

public interface Transition<R> {
    boolean transition(R r, TransitionView transitionView);

    public interface TransitionView {
        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);
    }
}

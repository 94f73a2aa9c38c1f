/*
 * Disables the tapped saved-logo image while its scale-down animation runs, then opens
 * LogoGridAdapter's options sheet for the logo at the captured position and enables the image
 * again.
 */
package app.drafts;

import android.view.animation.Animation;
import android.widget.ImageView;

public class LogoAnimationListener implements Animation.AnimationListener {
    public final LogoGridAdapter adapter;
    public final ImageView view;
    public final int position;

    public LogoAnimationListener(LogoGridAdapter adapter, ImageView view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The path is read from the list when the animation ends, not when it started.
        adapter.showOptionsDialog(adapter.logos.get(position).getPath());
        view.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

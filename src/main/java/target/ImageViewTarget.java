package target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.transition.Transition;

/**
 * A base {@link Target} for displaying resources in an {@link ImageView} with
 *{@link Transition}s. 显示图像视图的图片基类，支持视图过渡动画
 *
 * @param <Z> The type of resource that will be displayed by this {@link
 *            Target}.
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z>
        implements Transition.TransitionView {

    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return view.getDrawable();
    }

    /**
     * Sets the given bitmap or {@link Drawable} on the view using the relevant
     * {@link ImageView} setters.
     *
     * @param resource The bitmap or drawable to set.
     */
    public abstract void  setResource(Z resource);

    @Override
    public void onLoadStarted( Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // Clears the previous resource and forgets its animatable before the placeholder is shown.
        // It does not stop that animatable.
        setResourceWithAnimation(null);
        setDrawable(placeholder);
    }

    @Override
    public void onLoadFailed( Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        setResourceWithAnimation(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared( Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // Stop before setResourceWithAnimation(null) nulls the field. After that, the old
        // animation could no longer be reached to stop it.
        if (animatable != null) {
            animatable.stop();
        }
        setResourceWithAnimation(null);
        setDrawable(placeholder);
    }

    @Override
    public void onResourceReady( Z resource, Transition<? super Z> transition) {
        // If the transition reports true, it has handled display and only startAnimatable runs. A
        // null transition or a false result sets the resource directly.
        if (transition == null || !transition.transition(resource, this)) {
            setResourceWithAnimation(resource);
        } else {
            startAnimatable(resource);
        }
    }

    @Override
    public void onStart() {
        // Resumes the current animated resource with the lifecycle. onStop pauses it again.
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    public final void setResourceWithAnimation(Z resource) {
        setResource(resource);
        // Order matters here. Set the resource first to make sure that the Drawable has a valid and
        // non-null Callback before starting it.
        startAnimatable(resource);
    }

    public final void startAnimatable( Z resource) {
        // Non-animated resources, including null, clear the field. This stops onStart and onStop
        // from touching a drawable no longer shown.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

}

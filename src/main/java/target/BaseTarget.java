package target;

import android.graphics.drawable.Drawable;

/**
 * A base {@link Target} implementation that provides empty implementations for the
 * lifecycle and load callbacks so that subclasses can ignore the ones they don't need.
 *
 *图片目标的抽象基类，提供{@link Target}的空实现,可以让子类随意使用需要的实现
 * @param <Z> The type of resource that will be displayed by this target (i.e. {@link
 *            android.graphics.Bitmap} or {@link android.graphics.drawable.Drawable}).
 */
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
    /**
     * Abstract: getSize, removeCallback, setRequest, getRequest and onResourceReady are left for
     * subclasses to implement.
     */
    public BaseTarget() {
    }

    /**
     * Lifecycle and load callbacks are deliberate no-ops here.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

}

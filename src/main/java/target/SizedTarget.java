/*
 * Gives a Target a fixed size chosen at construction, checked with Glide's Util.isValidDimensions,
 * and hands that size to any SizeReadyCallback at once. The no-argument form uses
 * Integer.MIN_VALUE for both sides, the value the error message calls SIZE_ORIGINAL. The class
 * stores whatever Request is set on it and leaves the lifecycle and load callbacks empty, so
 * subclasses supply onResourceReady and onLoadCleared.
 */
package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.request.Request;

/**
 *某个尺寸的图片抽象类
 * @param <T> The type of resource this target will receive.
 */
public abstract class SizedTarget<T> implements Target<T> {

    public final int width;
    public final int height;


    public Request request;

    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedTarget(int width, int height) {
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                            + " but given width: "
                            + width
                            + " and height: "
                            + height);
        }

        this.width = width;
        this.height = height;
    }

    @Override
    public void onStart() {
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // The callback runs synchronously, so the size is ready before getSize returns; nothing is
        // registered, which is why removeCallback has nothing to undo.
        cb.onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final Request getRequest() {
        return request;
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
}

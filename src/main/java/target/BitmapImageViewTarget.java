package target;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A {@link ImageViewTarget} that displays a loaded {@link android.graphics.Bitmap}.
 *
 *BitmapImageViewTarget适用于显示位图的图片资源
 * ImageViewTarget开放的一个抽象方法setResource(Z resource)，用以设置加载好的图片资源（BitmapImageViewTarget也实现了这个方法），即setImageBitmap(bitmap)
 */
public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * Reached through setResourceWithAnimation, where a null bitmap clears the image on start,
     * failure or clear.
     */
    @Override
    public void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }

}

package target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A {@link ImageViewTarget} for loading {@link
 * android.graphics.drawable.Drawable}s into {@link ImageView}s.
 *DrawableImageViewTarget适用于显示Drawable类型的图片资源
 */
public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {

    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * A null drawable clears the view. Animatable drawables are started afterwards by
     * ImageViewTarget.
     */
    @Override
    public void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }

}

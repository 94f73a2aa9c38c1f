/*
 * Both overloads start a Glide load tied to the context's lifecycle and put the result into the
 * ImageView; only the second watches how the load ends.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a URL into an ImageView through Glide. With a ProgressBar, the bar is hidden once the
 * image is shown and stays visible when the load fails, which the screens read as "not loaded".
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url, ProgressBar progressBar) {
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its usual failure handling; the bar is
                // left as it was.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Runs on the main thread once the image is ready, so the bar can be hidden
                // directly.
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide still set the drawable into the ImageView.
                return false;
            }
        }).into(imageView);
    }
}

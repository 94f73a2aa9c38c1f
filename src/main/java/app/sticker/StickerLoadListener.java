/*
 * Handles the result of a Glide network load for one sticker view holder. On success it saves the
 * drawable through the adapter under the shared encoded path, hides the progress bar and sets the
 * image on the icon itself. On failure it shows the bar, and the adapter's click handler takes a
 * visible bar to mean the sticker failed to load.
 */
package app.sticker;

import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

public final class StickerLoadListener implements RequestListener<Drawable> {
    public final StickerListAdapter.StickerViewHolder holder;
    public final StickerListAdapter adapter;
    public final Ref.ObjectRef<String> urlRef;


    public StickerLoadListener(
            StickerListAdapter.StickerViewHolder holder,
            StickerListAdapter adapter,
            Ref.ObjectRef<String> urlRef
    ) {
        this.holder = holder;
        this.adapter = adapter;
        this.urlRef = urlRef;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ProgressBar progressBar = this.holder.getProgressBar();
        Intrinsics.checkNotNull(progressBar);
        progressBar.setVisibility(View.VISIBLE);
        AppCompatImageView iconView = this.holder.getIconView();
        Intrinsics.checkNotNull(iconView);
        iconView.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on with its usual failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(
            Drawable resource,
            Object model,
            Target<Drawable> target,
            DataSource dataSource,
            boolean isFirstResource
    ) {
        Context context = this.adapter.getContext();
        Intrinsics.checkNotNull(context);

        // urlRef.element holds the encoded relative path, the same string the adapter uses for its
        // cache lookup.
        this.adapter.cacheStickerImage(context, this.urlRef.element, resource);
        ProgressBar progressBar = this.holder.getProgressBar();
        Intrinsics.checkNotNull(progressBar);
        progressBar.setVisibility(View.GONE);

        AppCompatImageView iconView = this.holder.getIconView();
        Intrinsics.checkNotNull(iconView);
        iconView.setImageDrawable(resource);

        // Returning true tells Glide the image has already been handled, so it does not set the
        // resource on the target again.
        return true;
    }
}

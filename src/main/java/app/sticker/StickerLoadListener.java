package app.sticker;

import target.h_2;

import ad.i_2;
import ad.r_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import j3.q_2;

import z3.f_2;

/**
 * Callbacks for the load of a sticker that has no local copy. Holds the view holder, the adapter
 * and the path ref filled during bind.
 */
public final class StickerLoadListener implements f_2<Drawable> {
    public final StickerListAdapter.StickerViewHolder holder;
    public final StickerListAdapter adapter;
    public final r_2<String> urlRef;


    public StickerLoadListener(
            StickerListAdapter.StickerViewHolder holder,
            StickerListAdapter adapter,
            r_2<String> urlRef
    ) {
        this.holder = holder;
        this.adapter = adapter;
        this.urlRef = urlRef;
    }

    /**
     * Shows the loading bar and keeps the icon visible. The visible bar is what makes the
     * adapter's click handler show a toast for this sticker.
     */
    @Override
    public boolean b(q_2 e, Object model, h_2<Drawable> target, boolean isFirstResource) {
        ProgressBar progressBar = this.holder.getProgressBar();
        i_2.c(progressBar);
        progressBar.setVisibility(View.VISIBLE);
        AppCompatImageView iconView = this.holder.getIconView();
        i_2.c(iconView);
        iconView.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Saves the image first, so later binds load the local copy. It then hides the bar and sets
     * the icon drawable itself.
     */
    @Override
    public boolean a(
            Drawable resource,
            Object model,
            h_2<Drawable> target,
            h3.a_2 dataSource,
            boolean isFirstResource
    ) {
        StickerListAdapter stickerListAdapter = this.adapter;
        Context context = stickerListAdapter.getContext();
        i_2.c(context);

        // urlRef.m holds the encoded relative path, the same string the adapter uses for its cache
        // lookup.
        stickerListAdapter.cacheStickerImage(context, this.urlRef.m, resource);
        ProgressBar progressBar = this.holder.getProgressBar();
        i_2.c(progressBar);
        progressBar.setVisibility(View.GONE);

        AppCompatImageView iconView = this.holder.getIconView();
        i_2.c(iconView);
        iconView.setImageDrawable(resource);

        return true;
    }
}

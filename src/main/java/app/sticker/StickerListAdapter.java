/*
 * Shows the stickers of one category in a list, loading each image from a local copy under the app
 * files directory when that file exists and from a remote host through Glide otherwise. The
 * encoded relative sticker path is both the suffix of the remote URL and the relative path of the
 * local copy, so a network load handled by StickerLoadListener writes the image to the very file
 * the next bind looks for. onCreateViewHolder sets context, and binding and caching read it, so at
 * least one holder must be created before any bind. A click passes the full remote URL and the
 * position to the StickerListener.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PrefsStore;
import app.util.ThrottledToast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.model.SubStickerList;

import androidx.core.graphics.drawable.DrawableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.StickerViewHolder> {
    /**
     * Set from the parent on every onCreateViewHolder and null before the first one;
     * onBindViewHolder, the click handler and StickerLoadListener all read it.
     */
    public Context context;
    public PrefsStore helper;
    /**
     * May be null, but then getItemCount fails its non-null check with an exception instead of
     * reporting zero items.
     */
    public ArrayList<SubStickerList> stickers;
    public StickerListener stickerListener;

    /**
     * Finds the icon, flag and progress views once per inflated item so that later binds reuse
     * them.
     */
    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView freeFlagView;
        public AppCompatImageView iconView;
        public ProgressBar loadingView;


        public StickerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            this.iconView = itemView.findViewById(R.id.icon);
            this.freeFlagView = itemView.findViewById(R.id.freeFlag);
            this.loadingView = itemView.findViewById(R.id.loading);
        }

        public final ProgressBar getProgressBar() {
            return this.loadingView;
        }

        public final AppCompatImageView getIconView() {
            return this.iconView;
        }
    }

    /**
     * Keeps the caller's list reference as given; neither argument is checked for null here.
     */
    public StickerListAdapter(ArrayList<SubStickerList> stickers, StickerListener stickerListener) {
        this.stickers = stickers;
        this.stickerListener = stickerListener;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Not attached to the parent here, because the RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_list_item, parent, false);
        this.context = parent.getContext();
        Intrinsics.checkNotNull(this.context);
        this.helper = new PrefsStore(this.context);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new StickerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Held in a Ref so that the load listener created below reads the same encoded path the
        // cache lookup used.
        Ref.ObjectRef<String> urlRef = new Ref.ObjectRef<>();
        ArrayList<SubStickerList> arrayList = this.stickers;
        SubStickerList sticker;
        String stickerUrl;
        // Spaces in the sticker path are encoded for the request URL
        String mdStickerUrl = (arrayList == null || (sticker = arrayList.get(position)) == null || (stickerUrl = sticker.getMd_sticker_url()) == null) ? null : stickerUrl.replace(" ", "%20");
        urlRef.element = mdStickerUrl;
        String header = "https://stickers.example/";
        // Worked example: the path cat/a b.png becomes cat/a%20b.png, and the request URL is the
        // fixed prefix followed by that.
        String imageUrl = header + urlRef.element;

        Context context = this.context;
        Intrinsics.checkNotNull(context);
        String stickerPath = urlRef.element;
        Intrinsics.checkNotNull(stickerPath);
        // For that example the local copy is filesDir/md_logo_maker/cat/a%20b.png.
        String fullPath = getCachedFilePath(context, stickerPath);
        // Only existence is checked, so whatever file sits at that path is shown instead of the
        // remote image.
        if (new File(fullPath).exists()) {
            Log.d("TAG", "saveInCacheMemory: " + fullPath);
            ProgressBar progressBar = holder.getProgressBar();
            Intrinsics.checkNotNull(progressBar);
            // A sticker loaded from its local copy never shows the loading bar.
            progressBar.setVisibility(View.GONE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(fullPath);
            AppCompatImageView iconView = holder.getIconView();
            Intrinsics.checkNotNull(iconView);
            requestBuilder.into(iconView);

        } else {
            Log.d("TAG", "saveInCacheMemory: not save");
            // This branch leaves the recycled holder's progress bar as it was; StickerLoadListener
            // sets the bar once the load succeeds or fails.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl).listener(new StickerLoadListener(holder, this, urlRef));
            AppCompatImageView iconView = holder.getIconView();
            Intrinsics.checkNotNull(iconView);
            requestBuilder.into(iconView);
        }

        Log.d("TAG", "onBindViewHolder_sticker:=> " + imageUrl);

        // The lambda captures this bind's position, so the click reports the index the holder was
        // last bound to.
        holder.itemView.setOnClickListener(v -> {
            ProgressBar progressBar = holder.getProgressBar();
            Intrinsics.checkNotNull(progressBar);
            // A failed network load leaves the bar visible, so a click on that sticker shows a
            // toast and never reaches the listener.
            if (progressBar.getVisibility() == View.VISIBLE) {
                ThrottledToast.getInstance().showToastOnce(this.context, "Check your internet connection");
            } else {
                StringBuilder append = new StringBuilder().append(header);
                ArrayList<SubStickerList> arrayList2 = this.stickers;
                SubStickerList clickedSticker;
                String clickedUrl;
                // Rebuilds the same URL as imageUrl from the list entry at that position, using
                // the same space encoding.
                String md_sticker_url = (arrayList2 == null || (clickedSticker = arrayList2.get(position)) == null || (clickedUrl = clickedSticker.getMd_sticker_url()) == null) ? null : clickedUrl.replace(" ", "%20");
                StickerListener stickerListener = this.stickerListener;
                Intrinsics.checkNotNull(stickerListener);
                stickerListener.onStickerClick(append.append(md_sticker_url).toString(), position);
            }
        });
    }

    // Method to get the cache path
    public final String getStickerCachePath(Context context) {
        // The root is in internal files storage, not the cache directory, so the system does not
        // clear it on its own.
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getFilesDir().getPath() + "/md_logo_maker";
    }

    // Method to cache the sticker image
    public final void cacheStickerImage(Context _mContext, String headerPath, Drawable bitmapDrawable) {
        Intrinsics.checkNotNullParameter(_mContext, "_mContext");

        // headerPath is the encoded relative path; its parent becomes a subdirectory under the
        // sticker root and its last segment becomes the file name.
        Intrinsics.checkNotNull(headerPath);
        File file = new File(headerPath);
        // For cat/a%20b.png the directory is cat and the file is a%20b.png; a path with no slash
        // gives a null parent, which fails the non-null check below.
        String headerPathWithoutFileName = file.getParent();
        String fileName = file.getName();

        Bitmap finalBitmap;
        // The bind only checks that the file exists, so a file whose bitmap is not fully written
        // (null drawable, failed write) is deleted again.
        if (bitmapDrawable != null) {
            // Draws the drawable into a bitmap at its intrinsic width and height.
            finalBitmap = DrawableKt.toBitmap(bitmapDrawable, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight(), null);
        } else {
            finalBitmap = null;
        }

        String cachePath = getStickerCachePath(_mContext);
        Intrinsics.checkNotNullExpressionValue(_mContext.getCacheDir(), "_mContext.cacheDir");

        Intrinsics.checkNotNull(headerPathWithoutFileName);
        File myDir = new File(cachePath, headerPathWithoutFileName);
        // mkdirs also creates missing parent directories; its result is not used, so the exists
        // test that follows decides whether to write.
        if (!myDir.exists()) {
            Log.d("TAG", "saveInCacheMemory: create new APth");
            myDir.mkdirs();
        }
        if (myDir.exists()) {
            try {
                Log.d("TAG", "saveInCacheMemory: create image  => " + headerPath);
                File file2 = new File(myDir, fileName);
                FileOutputStream out = new FileOutputStream(file2);
                // PNG is lossless, so the quality value of 100 does not change the output.
                boolean saved = finalBitmap != null && finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                if (!saved) file2.delete();
            } catch (IOException e) {
                new File(myDir, fileName).delete();
                Log.d("TAG", "saveInCacheMemory: eeerrrrrooooorrrrr");
                e.printStackTrace();
            }
        }
    }

    /**
     * Must build the same path that cacheStickerImage writes to, the root followed by the relative
     * path, or saved copies are never found.
     */
    public final String getCachedFilePath(Context context, String headerPath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(headerPath, "headerPath");

        return getStickerCachePath(context) + "/" + headerPath;
    }

    /**
     * Read by StickerLoadListener to get a context for caching.
     */
    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        Integer count = this.stickers != null ? this.stickers.size() : null;
        Intrinsics.checkNotNull(count);
        return count;
    }
}

/*
 * Picks how a newly loaded drawable appears on screen. Results served from Glide's memory cache
 * get the shared do-nothing transition. All other sources get a cross-fade, built once from the
 * configured duration and flag and then reused for later loads. The nested Builder sets the
 * duration to 300 by default and keeps cross-fade disabled unless its public field is set before
 * build().
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public CrossFadeTransition cachedTransition;
    public final int duration;
    public final boolean crossFadeEnabled;

    public CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.getTransition() : getCrossFadeTransition();
    }

    public final Transition<Drawable> getCrossFadeTransition() {
        // The first call creates the cross-fade and later calls return that same instance.
        if (this.cachedTransition == null) {
            this.cachedTransition = new CrossFadeTransition(this.duration, this.crossFadeEnabled);
        }
        return this.cachedTransition;
    }

    public static class Builder {
        public boolean crossFadeEnabled;
        public final int duration;

        public Builder() {
            this(300);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public CrossFadeFactory build() {
            return new CrossFadeFactory(this.duration, this.crossFadeEnabled);
        }
    }
}

// Stand-in for the auto image slider's SliderView: a FrameLayout showing one adapter page at a time;
// after startAutoCycle it moves to the next page every scroll time (to the previous one when the
// direction is 1, the value of View.LAYOUT_DIRECTION_RTL) while auto-cycling is on.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = this::cycleOnce;
    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;
    private int direction;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) sliderAdapter;
        removeAllViews();
        holder = null;
        position = 0;
        if (adapter != null && adapter.getCount() > 0) {
            // One holder is made and rebound for each page; the real slider keeps one view per
            // page and swipes between them.
            holder = adapter.onCreateViewHolder(this);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, position);
        }
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            handler.removeCallbacks(cycle);
        }
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    private void cycleOnce() {
        if (!autoCycle) {
            return;
        }
        int count = adapter == null ? 0 : adapter.getCount();
        if (holder != null && count > 0) {
            position = (position + (direction == LAYOUT_DIRECTION_RTL ? count - 1 : 1)) % count;
            adapter.onBindViewHolder(holder, position);
        }
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}

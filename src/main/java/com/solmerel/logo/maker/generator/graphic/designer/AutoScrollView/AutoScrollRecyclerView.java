/*
 * Sets up a horizontal list on the first start, then runs a self-reposting step that scrolls by
 * two pixels every 40 ms, about 50 pixels a second.
 */
package com.solmerel.logo.maker.generator.graphic.designer.AutoScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Banner row of the home screen: shows the given lines one after another in a row that repeats
 * without end, and moves it sideways a few pixels every tick. Calling startAutoScroll again
 * restarts the ticks.
 */
public class AutoScrollRecyclerView extends RecyclerView {
    private static final int STEP_PIXELS = 2;
    private static final long STEP_DELAY = 40L;

    /**
     * Reposts itself after every step, so the loop runs until the callback is removed from the
     * view's queue.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            scrollBy(STEP_PIXELS, 0);
            postDelayed(this, STEP_DELAY);
        }
    };

    public AutoScrollRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(ArrayList<String> lines) {
        // The list is set only the first time; later calls keep the first list and only restart
        // the ticks.
        if (getAdapter() == null) {
            setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
            setAdapter(new LinesAdapter(lines));
        }
        // Removing the pending step first keeps a second call from starting a second loop that
        // would double the speed.
        removeCallbacks(step);
        postDelayed(step, STEP_DELAY);
    }

    static class LinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList<String> lines;

        LinesAdapter(ArrayList<String> lines) {
            this.lines = lines;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // 12 dp of side padding and half that above and below: at density 2 that is 24 px and
            // 12 px.
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad / 2, pad, pad / 2);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(lines.get(position % lines.size()));
        }

        @Override
        public int getItemCount() {
            // The lines repeat, so the row never runs out while it scrolls.
            return lines.isEmpty() ? 0 : Integer.MAX_VALUE;
        }
    }
}

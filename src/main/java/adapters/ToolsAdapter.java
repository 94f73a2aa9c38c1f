/*
 * Shows the names as a strip of text rows and keeps one selected index; a tap stores the index,
 * tells the listener, then rebinds every row so only the stored one is highlighted.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import listeners.ToolListener;

/**
 * A tool strip of the editor: one labelled item per tool. A tap highlights the item and reports
 * its name and code to the listener. The four strips differ only in their items.
 */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolViewHolder> {
    public final Context context;
    public final ToolListener listener;
    public final String[] names;
    public final int[] codes;
    /**
     * -1 means nothing is highlighted until the first tap; nothing here resets it.
     */
    public int selectedPosition = -1;

    public ToolsAdapter(Context context, ToolListener listener, String[] names, int[] codes) {
        this.context = context;
        this.listener = listener;
        this.names = names;
        this.codes = codes;
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        // Both branches set background and text colour, so a recycled row never keeps an old
        // highlight.
        if (selectedPosition == position) {
            holder.textView.setBackgroundResource(R.drawable.bg_see_all);
            holder.textView.setTextColor(Color.parseColor("#1561e6"));
        } else {
            holder.textView.setBackground(null);
            holder.textView.setTextColor(Color.parseColor("#4d5c61"));
        }
        holder.textView.setText(names[position]);
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolViewHolder(LayoutInflater.from(context).inflate(R.layout.recycleritemtext, parent, false));
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ToolViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.tvRecyclerItem);
            // The click handler is set once per holder and reads the position at tap time, so a
            // recycled holder reports its current row.
            itemView.setOnClickListener(this::onItemClick);
        }

        @SuppressLint("NotifyDataSetChanged")
        private void onItemClick(View v) {
            // Set on every tap, before the position check, so even a tap that is then dropped sets
            // it.
            InterstitialAdManager.firstLaunch = true;
            // NO_POSITION comes while the row is being removed or the data has changed and not yet
            // been laid out; such a tap is dropped.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                if (listener != null) {
                    // The listener runs before the rows are rebound; a codes array shorter than
                    // names throws here.
                    listener.onToolSelected(names[selectedPosition], codes[selectedPosition]);
                }
                notifyDataSetChanged();
            }
        }
    }
}

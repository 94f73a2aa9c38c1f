/*
 * Shows the text items supplied by DataManager's singleton and highlights one selected row. A tap
 * records the row's position, passes that item's text and font to the TextSelectionListener, and
 * rebinds every row so only the new selection keeps the highlighted background and blue text.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import java.util.ArrayList;

import app.util.DataManager;

import k4.TextItem;

import w4.TextSelectionListener;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {
    public final ArrayList<TextItem> items;
    public final Context context;
    public final TextSelectionListener listener;
    /**
     * Starts at 1, so the second item appears selected before any tap.
     */
    public int selectedPosition = 1;

    public TextAdapter(Context context, TextSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        // The cast requires getTextItems to return an ArrayList, or the constructor throws
        // ClassCastException.
        this.items = (ArrayList<TextItem>) DataManager.getInstance().getTextItems();
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {

        // Both branches set background and text colour because recycled rows would otherwise keep
        // a previous highlight.
        if (selectedPosition == position) {
            holder.textView.setBackgroundResource(R.drawable.bg_see_all);
            holder.textView.setTextColor(Color.parseColor("#1561e6"));
        } else {
            holder.textView.setBackground(null);
            holder.textView.setTextColor(Color.parseColor("#4d5c61"));
        }
        holder.textView.setText(items.get(position).getText());
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycleritemtext, parent, false);
        return new TextViewHolder(view);
    }


    @SuppressLint("NotifyDataSetChanged")
    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tvRecyclerItem);
            view.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The static flag is set on every tap, even when the position is unknown.
            InterstitialAdManager.firstLaunch = true;
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                if (listener != null) {
                    // Text and font come from the same item at the tapped position.
                    listener.onTextSelected(items.get(getAdapterPosition()).getText(), items.get(getAdapterPosition()).getFont());
                }
                TextAdapter.this.notifyDataSetChanged();

            }
        }

    }
}

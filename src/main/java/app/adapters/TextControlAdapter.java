/*
 * Lists text presets from DataManager, highlights the selected row, and reports a tapped row's
 * text and font name through TextSelectionListener. selectedPosition is shared: the click handler
 * sets it, and onBindViewHolder reads it to choose the highlight. Every handled click rebinds all
 * rows, so only the new position stays highlighted.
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

import app.util.DataManager;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import java.util.ArrayList;

import app.models.TextItem;

import app.listeners.TextSelectionListener;

public class TextControlAdapter extends RecyclerView.Adapter<TextControlAdapter.TextHolder> {
    public final Context context;
    public final TextSelectionListener listener;
    public final ArrayList<TextItem> items;
    /**
     * Set to 0 in the constructor, so the first row is highlighted before any tap.
     */
    public int selectedPosition;

    public class TextHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        @SuppressLint("NotifyDataSetChanged")
        public TextHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.tvRecyclerItem);
            view.setOnClickListener(view1 -> onItemClick(view1));
        }

        private void onItemClick(View view) {
            // Taps while the row has no adapter position are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            InterstitialAdManager.firstLaunch = true;

            selectedPosition = getAdapterPosition();
            if (listener != null) {
                // The listener receives the tapped item's text and font name.
                listener.onTextSelected(items.get(getAdapterPosition()).getText(), items.get(getAdapterPosition()).getFontName());
            }
            // A full rebind moves the highlight from the old row to the new one.
            notifyDataSetChanged();

        }
    }

    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (((this.items == null) || (this.items.size() <= 0)) ? 0 : this.items.size());
    }

    public void onBindViewHolder(TextHolder textHolder, int i) {
        // Both branches set the background and the text color, because recycled holders would
        // otherwise keep the previous row's highlight.
        if (selectedPosition == i) {
            textHolder.textView.setBackgroundResource(R.drawable.bg_see_all);
            textHolder.textView.setTextColor(Color.parseColor("#1561e6"));
        } else {
            textHolder.textView.setBackground(null);
            textHolder.textView.setTextColor(Color.parseColor("#4d5c61"));
        }
        textHolder.textView.setText(this.items.get(i).getText());
    }


    public TextHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TextHolder(LayoutInflater.from(this.context).inflate(R.layout.recycleritemtextcontrols, viewGroup, false));
    }

    public TextControlAdapter(Context context, TextSelectionListener textSelectionListener) {
        this.context = context;
        this.listener = textSelectionListener;
        this.selectedPosition = 0;
        // The list from DataManager must be an ArrayList, or this cast throws ClassCastException.
        this.items = (ArrayList) DataManager.getInstance().getTextItems();
    }
}

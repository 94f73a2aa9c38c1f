/*
 * Lists text styles taken from the shared DataManager and highlights the row at selectedPosition
 * with a background and blue text. A tap stores the position and sends that item's text and font
 * name to the listener. It then rebinds every row so the highlight moves.
 */
package app.adapters;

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

import app.util.DataManager;

import java.util.ArrayList;

import models.TextItem;

import listeners.TextSelectionListener;

public class TextAdapter2 extends RecyclerView.Adapter<TextAdapter2.TextViewHolder> {

    public final Context context;
    public final TextSelectionListener listener;
    public final ArrayList<TextItem> items;
    public int selectedPosition;

    public TextAdapter2(Context context, TextSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        // Starting at 0 highlights the first row before any tap.
        this.selectedPosition = 0;
        // The list is kept as returned, with no copy made here, so changes made through
        // DataManager appear on the next bind. The cast needs getTextItems to return an ArrayList,
        // otherwise construction fails with ClassCastException.
        items = (ArrayList<TextItem>) DataManager.getInstance().getTextItems();

    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.recycleritemtext, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {

        // Both branches set the background and the text color, since a recycled row may still
        // carry the highlight.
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
    public int getItemCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        @SuppressLint("NotifyDataSetChanged")
        public TextViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tvRecyclerItem);

            itemView.setOnClickListener(item_view -> {

                // Set on every tap, before the position check.
                InterstitialAdManager.firstLaunch = true;
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    selectedPosition = getAdapterPosition();
                    if (listener != null) {
                        listener.onTextSelected(items.get(selectedPosition).getText(), items.get(selectedPosition).getFontName());
                    }
                    // A full rebind is needed because the previously highlighted position is not
                    // kept anywhere else.
                    notifyDataSetChanged();
                }
            });
        }
    }
}

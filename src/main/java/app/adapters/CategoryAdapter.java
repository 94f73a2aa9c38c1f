/*
 * Shows the categories from the DataManager singleton as a row of text items and highlights one of
 * them as selected. A tap records the new selection, passes that category's name and key to the
 * TextSelectionListener, and redraws every row so the highlight moves.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;
import app.util.DataManager;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import java.util.ArrayList;

import category.TextItem;

import listeners.TextSelectionListener;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public final Context context;
    public final TextSelectionListener callback;
    public final ArrayList<TextItem> categories;
    /**
     * Index of the highlighted row. It starts at 0, so the first category is highlighted before
     * any tap, and only a click in the view holder changes it.
     */
    public int selectedPosition;
    public CategoryAdapter(Context context, TextSelectionListener callback) {
        this.context = context;
        this.callback = callback;
        selectedPosition = 0;
        // The cast only works if getCategories() returns an ArrayList at runtime; any other List
        // type throws ClassCastException here.
        this.categories = (ArrayList<TextItem>) DataManager.getInstance().getCategories();

    }



    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Both branches set the background and text colour because holders are recycled. Without
        // the reset in the else branch, a reused holder would keep the highlight from its earlier
        // row.
        if (selectedPosition == position) {
            holder.textView.setBackgroundResource(R.drawable.bg_see_all);
            holder.textView.setTextColor(Color.parseColor("#1561e6"));
        } else {
            holder.textView.setBackground(null);
            holder.textView.setTextColor(Color.parseColor("#4d5c61"));
        }
        holder.textView.setText(categories.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows, so onBindViewHolder is never called to index into
        // it.
        if (categories != null && categories.size() > 0) {
            return categories.size();
        }
        return 0;

    }

    @NonNull
    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.recycleritemtext, parent, false));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public AppCompatImageView iconView;


        @SuppressLint("NotifyDataSetChanged")
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.iconRecyclerItem);
            this.textView = itemView.findViewById(R.id.tvRecyclerItem);
            // The click listener is attached once per holder, not on each bind, and it reads the
            // current adapter position when the click happens.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // The static flag is set on every tap, even when the position check below fails.
            InterstitialAdManager.firstLaunch = true;
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                if (callback != null) {
                    callback.onTextSelected(categories.get(getAdapterPosition()).getName(), categories.get(getAdapterPosition()).getKey());
                }
                // Rebinding every row is what clears the highlight on the previously selected row,
                // since only the new index is stored.
                notifyDataSetChanged();
            }
        }
    }
}

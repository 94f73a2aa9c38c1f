/*
 * Shows categories as a row of images, each with the first word of its name, and marks the
 * selected one with a bottom bar. The second constructor takes a name to preselect. The match is
 * looked up when view holders are created, which sets selectedPosition and scrolls the activity's
 * static list to that row. Taps set selectedPosition, rebind all rows and pass the tapped name and
 * position to the listener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.AllTemplateActivityNewest;

import model.CategoryItem;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.Objects;

public class TemplateAdapter2 extends RecyclerView.Adapter<TemplateAdapter2.TemplateViewHolder> {

    public final Context context;
    public final ArrayList<CategoryItem> items;
    public final OnTemplateSelectedListener listener;
    /**
     * Defaults to 0, so the first item is marked unless a preselect name matches another one.
     */
    public int selectedPosition = 0;
    /**
     * Used once: after a match it is set to the empty string, so later holders match it again only
     * if an item's name is itself empty.
     */
    public String selectedName;

    public interface OnTemplateSelectedListener {
        void onSelected(String name, int position);
    }


    public TemplateAdapter2(Context context, ArrayList<CategoryItem> items, OnTemplateSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

    }

    public TemplateAdapter2(Context context, ArrayList<CategoryItem> items, String selectedName, OnTemplateSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedName = selectedName;

        Log.d("hdhf", "onBindViewHolder: " + selectedName);

    }

    @NonNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TemplateViewHolder(LayoutInflater.from(context).inflate(R.layout.logo_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {

        String url = "https://cdn.example/";

        ImageLoader.loadImage(context, holder.imageView, url + items.get(position).getImageUrl());
        // split with limit 2 keeps only the text before the first space, e.g. "Coffee Shop Logo"
        // shows as "Coffee"; a name with no space is shown whole.
        holder.titleText.setText(items.get(position).getName().split(" ", 2)[0]);
        if (selectedPosition == position) {
            holder.bottomBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout whether the row is
            // marked or not.
            holder.bottomBar.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imageView;
        public TextView titleText;
        public View bottomBar;

        @SuppressLint("NotifyDataSetChanged")
        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iconRecyclerItem);
            titleText = itemView.findViewById(R.id.tvRecyclerItem);
            bottomBar = itemView.findViewById(R.id.bottomBar);

            // Preselect the item whose title matches the requested name
            if (selectedName != null && listener != null) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onSelected(selectedName, getAdapterPosition());
                }

                // This scan runs each time a holder is created while selectedName is non-null. It
                // scrolls through the activity's static hrecyclerView, which therefore has to be
                // set before the first holder is created.
                for (int i = 0; i < items.size(); i++) {
                    if (selectedName != null && Objects.equals(items.get(i).getName(), selectedName)) {
                        selectedPosition = i;
                        AllTemplateActivityNewest.hrecyclerView.scrollToPosition(i);
                        Log.d("hdhf", "onBindViewHolder: ");
                        selectedName = "";
                    }
                }
            }

            itemView.setOnClickListener(view -> {

                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Unlike in the other adapters, the flag is set only when the tap has a valid
                    // position.
                    InterstitialAdManager.firstLaunch = true;
                    selectedPosition = getAdapterPosition();
                    // Rows are marked for rebinding before the listener runs; the bar itself moves
                    // on the next layout pass.
                    notifyDataSetChanged();
                    if (listener != null) {
                        Log.d("chk12134", "MyDataViewHolder: " + items.get(selectedPosition).getName());
                        listener.onSelected(
                                items.get(selectedPosition).getName(),
                                selectedPosition
                        );
                    }
                }

            });


        }
    }
}

/*
 * Lists shape images, each drawn either as a placeholder with a sample background and spinner or
 * loaded from a base URL joined with its imagePath. selectedPosition, shared by binding and the
 * tap handler, decides which row shows the check icon, and -1 means none. A tap on a row that is
 * not a placeholder stores its position and hands the listener the same full URL that binding
 * loads. It then rebinds every row so the icon moves.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import com.bumptech.glide.Glide;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import model.ShapeItem;

import app.image.ImageLoader;

import java.util.ArrayList;

import listeners.ShapeImageListener;

public class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<ShapeItem.ShapeImage> items;
    public final ShapeImageListener listener;
    public int selectedPosition = -1;


    public ShapeAdapter(Context context, ArrayList<ShapeItem.ShapeImage> items, ShapeImageListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only one view type exists, so viewType is not consulted.
        return new ShapeViewHolder(LayoutInflater.from(context).inflate(R.layout.recycleritemshapeimages, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {
            // An imageName of "-1" marks a placeholder entry. It gets the sample background and a
            // visible progress bar, and no image is requested. Each branch clears what the other
            // sets, since holders are reused.
            if (items.get(position).id.equals("-1")) {
                ((ShapeViewHolder) holder).colorLayout.setBackgroundResource(R.drawable.icon_sample_backround_image);
                ((ShapeViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                // Clearing cancels any request that a recycled holder started for a real image, so
                // a late result cannot land on a placeholder row.
                Glide.with(context).clear(((ShapeViewHolder) holder).backgroundImage);
            } else {
                ((ShapeViewHolder) holder).colorLayout.setBackgroundResource(0);

                // The base is joined to imagePath by plain concatenation, so an imagePath that
                // starts with a slash gives a doubled slash; the tap handler builds the same
                // string.
                String url = "https://cdn.example/";
                ImageLoader.loadImage(context, ((ShapeViewHolder) holder).backgroundImage, url + items.get(position).imagePath, ((ShapeViewHolder) holder).progressBar);

            }

            // Both branches set the visibility, because a reused holder may still show the icon
            // from another row.
            if (selectedPosition == position) {
                ((ShapeViewHolder) holder).selectedIcon.setVisibility(View.VISIBLE);
            } else {
                ((ShapeViewHolder) holder).selectedIcon.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {
        }

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout colorLayout;
        public AppCompatImageView backgroundImage;
        public final ProgressBar progressBar;
        public final AppCompatImageView selectedIcon;

        @SuppressLint("NotifyDataSetChanged")
        public ShapeViewHolder(@NonNull View view) {
            super(view);
            colorLayout = view.findViewById(R.id.llMainRecyclerColorLayout);
            backgroundImage = view.findViewById(R.id.llBackgroundlayout);
            progressBar = view.findViewById(R.id.progressBar);
            selectedIcon = view.findViewById(R.id.imageSelected);

            view.setOnClickListener(item_view -> {

                // This flag is set on every tap, placeholder rows included, before the checks
                // below run.
                InterstitialAdManager.firstLaunch = true;
                // Taps on a placeholder entry change nothing.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && !items.get(getAdapterPosition()).id.equals("-1")) {

                    selectedPosition = getAdapterPosition();

                    if (listener != null) {
                        listener.onShapeSelected("https://cdn.example/" + items.get(selectedPosition).imagePath);
                    }
                    // Rebinding all rows is what hides the icon on the row selected before, whose
                    // position is not kept.
                    notifyDataSetChanged();
                }
            });
        }
    }
}

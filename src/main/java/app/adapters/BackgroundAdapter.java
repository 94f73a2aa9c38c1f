/*
 * Shows background images in a RecyclerView, where each row either loads a remote image from its
 * imageUrl or, for a placeholder item, shows a sample drawable with a spinner. A tap on a real row
 * stores its position in selectedPosition, sends the full image URL to the
 * BackgroundImageListener, and rebinds every row so that only the selected row shows its selected
 * icon. The caller's items list is read both when binding and when handling clicks.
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

import java.util.ArrayList;

import app.image.ImageLoader;
import listeners.BackgroundImageListener;
import model.BackgroundData;

public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<BackgroundData.BackgroundItem> items;
    public final BackgroundImageListener listener;

    /**
     * -1 means nothing is selected. Bound positions start at 0, so no row shows the icon until the
     * first accepted tap.
     */
    public int selectedPosition = -1;
    public BackgroundAdapter(Context context, ArrayList<BackgroundData.BackgroundItem> items, BackgroundImageListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so onBindViewHolder is never reached with a null
        // list.
        if (this.items == null || this.items.size() <= 0) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding, such as a holder of another type or a missing item, is
        // swallowed and leaves the row as it was.
        try {
            BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;

            // An imageId of "-1" marks a placeholder row. It shows the sample drawable and keeps
            // the spinner visible instead of loading an image. Each branch clears what the other
            // sets, since holders are reused.
            if (this.items.get(position).id.equals("-1")) {
                viewHolder.layout.setBackgroundResource(R.drawable.icon_sample_backround_image);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                Glide.with(context).clear(viewHolder.backgroundImage);
            } else {
                viewHolder.layout.setBackgroundResource(0);
                // The full URL is a fixed prefix plus the item's imageUrl. The click handler
                // builds it the same way, so the listener receives the address that was loaded for
                // that row.
                ImageLoader.loadImage(
                        context,
                        viewHolder.backgroundImage,
                        "https://cdn.example/" + this.items.get(position).imageUrl,
                        viewHolder.progressBar
                );
            }

            // Both visibility states are set on every bind because a recycled holder may still
            // show the icon from another row.
            if (selectedPosition == position) {
                viewHolder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectedIcon.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {
        }
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new BackgroundViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recycleritembackimages,parent,false));
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout layout;
        public final AppCompatImageView selectedIcon;
        public final ProgressBar progressBar;
        public final AppCompatImageView backgroundImage;




        @SuppressLint("NotifyDataSetChanged")
        public BackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
            this.layout = itemView.findViewById(R.id.llMainRecyclerColorLayout);
            this.backgroundImage = itemView.findViewById(R.id.llBackgroundlayout);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.selectedIcon = itemView.findViewById(R.id.imageSelected);
            itemView.setOnClickListener(view -> onItemClicked(view));
        }

        private void onItemClicked(View view) {
            // This shared static flag is set before the position check, so even taps that are
            // ignored change it.
            InterstitialAdManager.firstLaunch = true;
            // getAdapterPosition returns NO_POSITION while the list is being rearranged; such taps
            // change nothing, and neither do taps on a placeholder row.
            if (getAdapterPosition() != RecyclerView.NO_POSITION && !BackgroundAdapter.this.items.get(getAdapterPosition()).id.equals("-1")) {
                BackgroundAdapter.this.selectedPosition = getAdapterPosition();
                if (BackgroundAdapter.this.listener != null) {
                    BackgroundAdapter.this.listener.onBackgroundImageSelected("https://cdn.example/" + BackgroundAdapter.this.items.get(BackgroundAdapter.this.selectedPosition).imageUrl);
                }
                // Rebinds every row, so the icon moves from the previously selected row to the new
                // one.
                BackgroundAdapter.this.notifyDataSetChanged();
            }
        }

    }
}

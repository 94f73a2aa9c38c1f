/*
 * Fills a RecyclerView with a fixed palette in which two marker values become image items instead
 * of swatches. getItemViewType maps 123 to type 1 and -123 to type 2, and everything else to type
 * 0. onCreateViewHolder inflates an image layout for the marker types and a swatch layout for the
 * rest, and onBindViewHolder fills each one. Both holder classes share selectedPosition and the
 * ColorSelectionListener, and each tap ends by rebinding the whole list so the stroke highlight
 * follows selectedPosition. Tapping the type 1 item opens an AmbilWarnaDialog, and tapping index 1
 * reports Color.TRANSPARENT.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import yuku.ambilwarna.AmbilWarnaDialog;

import w4.ColorSelectionListener;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ColorSelectionListener listener;
    /**
     * Starts at 0, the picker item, which is not a swatch, so no swatch shows the stroke until one
     * is tapped.
     */
    public int selectedPosition = 0;
    /**
     * Serves both as the colors handed to the listener and as view-type keys, and adapter
     * positions index it directly.
     */
    public int[] colors;

    public ColorAdapter(Context context, ColorSelectionListener listener) {
        this.context = context;
        this.listener = listener;

        // Initialize the color array
        // 123 and -123 are markers for the color picker item and the clear item
        colors = new int[]{
                123, -123, Color.parseColor("#000000"), Color.parseColor("#f5dedd"), Color.parseColor("#fdf0e8")
                , Color.parseColor("#c7a4ac"), Color.parseColor("#a4c7bf"), Color.parseColor("#375f00"), Color.parseColor("#222e9d")
                , Color.parseColor("#1f38a8"), Color.parseColor("#09c51b"), Color.parseColor("#7bffe2"), Color.parseColor("#04977d")
                , Color.parseColor("#0a6278"), Color.parseColor("#5bc810"), Color.parseColor("#666699"), Color.parseColor("#ff6699")
                , Color.parseColor("#3399cc"), Color.parseColor("#9baee4"), Color.parseColor("#bcd553"), Color.parseColor("#ffa07a")
                , Color.parseColor("#c9dfec"), Color.parseColor("#f5ffff"), Color.parseColor("#5a4010"), Color.parseColor("#570b90")
                , Color.parseColor("#ff80ed"), Color.parseColor("#c84343"), Color.parseColor("#e3256b"), Color.parseColor("#80698a")
        };
    }

    @Override
    public int getItemCount() {
        // A null or empty array yields no items rather than throwing.
        if (colors != null && colors.length > 0) {
            return colors.length;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The view type read from the holder decides which holder class the cast below
            // expects, so these branches must match onCreateViewHolder.
            if (holder.getItemViewType() == 1) {
                ((ImageViewHolder) (holder)).imageView.setImageResource(R.drawable.icon_recycler_colorimage);
            } else if (holder.getItemViewType() == 2) {
                ((ImageViewHolder) (holder)).imageView.setImageResource(R.drawable.ic_cancel_changings);
            } else {
                ColorViewHolder colorViewHolder=(ColorViewHolder)holder;
                // Rows are recycled, so the non-selected branch must clear the background or an
                // old stroke would linger.
                if (selectedPosition == position) {
                    colorViewHolder.colorLayout.setBackgroundResource(R.drawable.bg_main_round_stroke);
                } else {
                    colorViewHolder.colorLayout.setBackgroundResource(0);
                }

                // Paints the swatch color over the row's background drawable with SRC_OVER. Any
                // exception here, such as a missing background, is caught below and leaves the row
                // unpainted.
                colorViewHolder.backgroundLayout.getBackground().setColorFilter(colors[position], PorterDuff.Mode.SRC_OVER);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both marker types share one layout, and the icon that tells them apart is set in
        // onBindViewHolder.
        if (viewType == 1 || viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_image, parent, false);
            return new ImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.recycleritemtextcolor, parent, false);
            return new ColorViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // An out-of-range position throws into the catch and falls through to type 0. For
            // example, position 2 holds black, so it also returns 0.
            int color = colors[position];

            if (color == 123) {
                return 1;
            } else if (color == -123) {
                return 2;
            }
        } catch (Exception ignored) {

        }
        return 0;
    }


    @SuppressLint("NotifyDataSetChanged")
    public class ColorViewHolder extends RecyclerView.ViewHolder
    {

        public LinearLayout colorLayout;
        public LinearLayout backgroundLayout;
        public ColorViewHolder(View view) {
            super(view);
            colorLayout = view.findViewById(R.id.llMainRecyclerColorLayout);
            backgroundLayout = view.findViewById(R.id.llBackgroundlayout);
            view.setOnClickListener(this::onItemClick);
        }

        /**
         * NO_POSITION is skipped because the holder may be detached or mid-layout. The full
         * refresh redraws both the previously and the newly selected rows.
         */
        private void onItemClick(View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                if (listener != null) {
                    listener.onColorSelected(colors[selectedPosition]);
                }
                ColorAdapter.this.notifyDataSetChanged();
            }
        }

    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.mainImageView);
            view.setOnClickListener(this::onItemClick);
        }


        private void onItemClick(View view) {
            InterstitialAdManager.firstLaunch = true;
            // Reset first so that, if the position is unknown, selectedPosition stays -1 and no
            // swatch keeps the stroke. A known position is 0 or 1, neither of which a
            // ColorViewHolder can match, so the highlight is cleared either way.
            selectedPosition = -1;
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                // Index 1 holds the -123 marker. It reports Color.TRANSPARENT instead of a palette
                // color.
                if (selectedPosition == 1) {
                    listener.onColorSelected(Color.TRANSPARENT);
                    ColorAdapter.this.notifyDataSetChanged();
                } else {
                    openColorPicker();
                }
            }
        }

        /**
         * The dialog always opens at Color.BLACK rather than the last chosen color. onCancel does
         * nothing, so a cancelled pick leaves the listener and list untouched.
         */
        public final void openColorPicker() {
            try {
                new AmbilWarnaDialog(context, Color.BLACK,
                        new AmbilWarnaDialog.OnAmbilWarnaListener() {

                            @Override
                            public void onCancel(AmbilWarnaDialog dialog) {

                            }

                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            public void onOk(AmbilWarnaDialog dialog, int color) {
                                if (listener != null) {
                                    listener.onColorSelected(color);
                                }

                                // selectedPosition still points at the picker item here, so after
                                // a custom color no swatch is highlighted.
                                ColorAdapter.this.notifyDataSetChanged();

                            }
                        }).show();
            } catch (Exception ignored) {

            }
        }
    }
}

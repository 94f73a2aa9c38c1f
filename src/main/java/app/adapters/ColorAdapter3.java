/*
 * Presents a fixed palette in which index 0 opens a free color picker, index 1 clears the color
 * and every later index is a swatch. getItemViewType turns the two marker values into view types 1
 * and 2. onCreateViewHolder picks an image or swatch layout from that type, and onBindViewHolder
 * draws it. Both holder types write the shared selectedPosition on tap and report a color to the
 * listener, then refresh the whole list so the outline follows selectedPosition.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import yuku.ambilwarna.AmbilWarnaDialog;

import w4.ColorSelectionListener;

public class ColorAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public int[] colors;
    public ColorSelectionListener listener;
    /**
     * Starts at 0, the picker entry, which has no outline to draw, so no swatch is outlined until
     * one is tapped.
     */
    public int selectedPosition = 0;

    public ColorAdapter3(Context context, ColorSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        // 123 and -123 are markers for the picker and clear entries, not colors
        this.colors = new int[]{
                123, -123, Color.parseColor("#000000"), Color.parseColor("#f5dedd"), Color.parseColor("#fdf0e8"), Color.parseColor("#c7a4ac"), Color.parseColor("#a4c7bf"), Color.parseColor("#375f00"), Color.parseColor("#222e9d"), Color.parseColor("#1f38a8"), Color.parseColor("#09c51b"), Color.parseColor("#7bffe2"), Color.parseColor("#04977d"),
                Color.parseColor("#0a6278"), Color.parseColor("#5bc810"), Color.parseColor("#666699"), Color.parseColor("#ff6699"), Color.parseColor("#3399cc"), Color.parseColor("#9baee4"), Color.parseColor("#bcd553"), Color.parseColor("#ffa07a"), Color.parseColor("#c9dfec"), Color.parseColor("#f5ffff"), Color.parseColor("#5a4010"), Color.parseColor("#570b90"), Color.parseColor("#ff80ed")
                , Color.parseColor("#c84343"), Color.parseColor("#e3256b"), Color.parseColor("#80698a")
        };
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 (picker and clear) share the image layout; type 0 gets the swatch layout.
        if (viewType == 1 || viewType == 2)
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_image, parent, false));
        else
            return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.recycleritemtextcolor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        try {
            // Each branch casts to the holder class that onCreateViewHolder built for the same
            // view type, so the casts hold only while both methods agree on the type numbers.
            if (holder.getItemViewType() == 1) {
                ((ImageViewHolder) holder).imageView.setImageResource(R.drawable.icon_recycler_colorimage);
            } else if (holder.getItemViewType() == 2) {
                ((ImageViewHolder) holder).imageView.setImageResource(R.drawable.ic_cancel_changings);
            } else {

                // The else branch removes the outline, because a recycled holder may still carry
                // it from a row that was selected. The swatch color is then laid over the
                // background drawable with SRC_OVER, so an opaque color covers it fully.
                if (selectedPosition == position) {
                    ((ColorViewHolder) holder).colorLayout.setBackgroundResource(R.drawable.bg_main_round_stroke);
                } else {
                    ((ColorViewHolder) holder).colorLayout.setBackgroundResource(0);
                }

                ((ColorViewHolder) holder).backgroundLayout.getBackground().setColorFilter(colors[position], PorterDuff.Mode.SRC_OVER);
            }

        } catch (Exception ignored) {
        }

    }

    @Override
    public int getItemCount() {
        // For the current table this returns 29: the two markers plus 27 swatches.
        return colors != null && colors.length > 0 ? colors.length : 0;
    }

    @Override
    public int getItemViewType(int position) {

        try {

            // A parsed swatch cannot equal a marker: a six-digit hex string parses to a fully
            // opaque color, e.g. #000000 becomes 0xFF000000, which is -16777216 as an int, far
            // from 123 and -123.
            if (colors[position] == 123) {
                return 1;
            } else if (colors[position] == -123) {
                return 2;
            }

        } catch (Exception ignored) {
        }

        // Swatches fall through to type 0, as does an index out of range, whose exception is
        // caught above.
        return 0;
    }

    /**
     * Holds one swatch: colorLayout carries the selection outline and the background of
     * backgroundLayout carries the tint.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout colorLayout;
        public LinearLayout backgroundLayout;

        @SuppressLint("NotifyDataSetChanged")
        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorLayout = itemView.findViewById(R.id.llMainRecyclerColorLayout);
            backgroundLayout = itemView.findViewById(R.id.llBackgroundlayout);

            itemView.setOnClickListener(item_view -> {

                // NO_POSITION occurs while the item is being removed or the data is being rebound;
                // the tap is ignored then, so colors is never indexed with -1.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    selectedPosition = getAdapterPosition();
                    if (listener != null)
                        listener.onColorSelected(colors[selectedPosition]);
                    // Rebinds every row because the previous selection is not remembered, so its
                    // outline can only be cleared by redrawing all rows.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Holds the picker or the clear entry; which one it is comes only from the adapter position
     * read at tap time.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.mainImageView);

            itemView.setOnClickListener(item_view -> {
                InterstitialAdManager.firstLaunch = true;
                // selectedPosition is cleared and then set to 0 or 1; either way it points at an
                // image entry, so after a refresh no swatch is outlined.
                selectedPosition = -1;
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    selectedPosition = getAdapterPosition();

                    // Position 1 holds the -123 clear marker and sends Color.TRANSPARENT; the only
                    // other image position in this table, 0, opens the picker.
                    if (selectedPosition == 1) {
                        listener.onColorSelected(Color.TRANSPARENT);
                        notifyDataSetChanged();
                    } else {
                        try {
                            showColorPicker();
                        } catch (Exception ignored) {
                        }
                    }

                }
            });
        }

        /**
         * Opens a picker dialog that starts at black; only onOk reports a color and refreshes,
         * while cancel leaves both the listener and the outlines as they were.
         */
        public final void showColorPicker() {

            try {
                AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(context, Color.BLACK, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        if (listener != null)
                            listener.onColorSelected(color);

                        // Refreshing here drops the outline from the swatch tapped before, since
                        // selectedPosition already points at the picker entry.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                });

                colorPickerDialog.show();

            } catch (Exception ignored) {
            }

        }
    }
}

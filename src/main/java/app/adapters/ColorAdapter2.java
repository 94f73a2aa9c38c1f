/*
 * Lists color swatches built from one base color, plus a row that opens a color picker dialog.
 * Each swatch row tints its background with its color and gets a stroke when its index equals
 * selectedIndex; a tap on a swatch sends that color to the ColorSelectionListener. A tap on the
 * picker row opens an AmbilWarnaDialog. On OK, the chosen color goes to the listener and the whole
 * colors array is rebuilt from it with AppUtils.createShadeColors. Every change to the selection
 * or the colors is followed by a full notifyDataSetChanged.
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

import yuku.ambilwarna.AmbilWarnaDialog;

import app.ads.InterstitialAdManager;
import app.util.AppUtils;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import w4.ColorSelectionListener;

public class ColorAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The entries decide each row's view type through getItemViewType and the tint of each swatch
     * row.
     */
    public int[] colors;
    public ColorSelectionListener colorListener;
    public Context context;

    /**
     * Starts at 0, so the first row is highlighted before any tap, provided it is a swatch row.
     */
    public int selectedIndex = 0;
    public ColorAdapter2(Context context,ColorSelectionListener listener) {
        this.context = context;
        this.colorListener = listener;
        // The first set of shades is built from black, the same color the picker dialog opens
        // with.
        this.colors = AppUtils.createShadeColors(Color.BLACK);
    }

    @Override
    public int getItemCount() {
        // A null or empty array yields 0 rows.
        if (this.colors == null || this.colors.length <= 0) {
            return 0;
        }
        return this.colors.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The picker row has its own holder type and needs only its icon. It returns before
            // the highlight and tint code, so it is never stroked, even when selectedIndex points
            // at it.
            if (holder.getItemViewType() == 1) {
                ((ColorImageViewHolder) holder).imageView.setImageResource(R.drawable.icon_recycler_colorimage);
                return;
            }
            ColorViewHolder viewHolder = (ColorViewHolder) holder;
            if (this.selectedIndex == position) {
                viewHolder.colorLayout.setBackgroundResource(R.drawable.bg_main_round_stroke);
            } else {
                viewHolder.colorLayout.setBackgroundResource(0);
            }
            // SRC_OVER draws the swatch color over the row's background drawable. If the layout
            // has no background, the call throws and the catch leaves the recycled row with its
            // earlier tint.
            viewHolder.backgroundLayout.getBackground().setColorFilter(this.colors[position], PorterDuff.Mode.SRC_OVER);
        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != 1) {
            return new ColorViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recycleritemtextcolor, parent, false));
        }
        return new ColorImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recycler_image, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the array falls back to a swatch row instead of throwing.
        try {
            // The value 123 marks the entry that opens the color picker
            if (this.colors[position] == 123) {
                return 1;
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout colorLayout;
        public LinearLayout backgroundLayout;

        @SuppressLint("NotifyDataSetChanged")
        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            this.colorLayout = itemView.findViewById(R.id.llMainRecyclerColorLayout);
            this.backgroundLayout = itemView.findViewById(R.id.llBackgroundlayout);

            itemView.setOnClickListener(view -> onColorClicked(view));
        }

        private void onColorClicked(View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // This is an index into the current colors array. After the picker rebuilds the
                // array, the same index refers to the entry at that place in the new shades.
                ColorAdapter2.this.selectedIndex = getAdapterPosition();
                if (ColorAdapter2.this.colorListener != null) {
                    ColorAdapter2.this.colorListener.onColorSelected(ColorAdapter2.this.colors[ColorAdapter2.this.selectedIndex]);
                }
                // Rebinds all rows so the stroke moves to the tapped swatch.
                ColorAdapter2.this.notifyDataSetChanged();
            }
        }
    }

    public class ColorImageViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imageView;

        public ColorImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.mainImageView);

            itemView.setOnClickListener(view -> onImageClicked(view));
        }

        private void onImageClicked(View view) {
            InterstitialAdManager.firstLaunch = true;
            // Reset first. If the position is unknown, the picker does not open and selectedIndex
            // stays -1, which matches no row.
            ColorAdapter2.this.selectedIndex = -1;
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                ColorAdapter2.this.selectedIndex = getAdapterPosition();
                try {
                    openColorPicker();
                } catch (Exception ignored) {
                }
            }
        }

        public final void openColorPicker() {

            try {
                // The dialog opens at black each time, not at the last color the user chose.
                AmbilWarnaDialog dialog = new AmbilWarnaDialog(ColorAdapter2.this.context, Color.BLACK, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        if (ColorAdapter2.this.colorListener != null) {
                            ColorAdapter2.this.colorListener.onColorSelected(color);
                        }
                        // The new array replaces the old one, so every swatch now shows a shade of
                        // the picked color. selectedIndex still holds the picker row's position
                        // set in onImageClicked.
                        ColorAdapter2.this.colors = AppUtils.createShadeColors(color);
                        ColorAdapter2.this.notifyDataSetChanged();
                    }

                    // Cancel leaves the colors unchanged, but selectedIndex keeps the picker row's
                    // position.
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }
                });
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

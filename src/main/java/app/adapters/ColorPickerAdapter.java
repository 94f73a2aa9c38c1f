/*
 * Renders a palette list whose first two entries are sentinel values shown as icon rows, followed
 * by swatch rows tinted with their own color. getItemViewType maps the sentinels 123 and -123 to
 * view types 1 and 2, onCreateViewHolder picks the icon or swatch layout from that type, and
 * onBindViewHolder draws either the icon or the swatch. selectedIndex is state shared by both
 * holders' click handlers, which write it, and by onBindViewHolder, which reads it to place the
 * swatch border. Every handled click ends with notifyDataSetChanged so the border is redrawn. The
 * custom-color row reports its color only from the dialog's OK button.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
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

/**
 * Palette row adapter: two icon rows (custom color, clear) followed by fixed swatches. Each pick
 * is reported as an int color through ColorSelectionListener.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate every row and as the context of the color dialog.
     */
    public Activity activity;
    /**
     * Indexed by adapter position, so entry 0 is the custom-color row, entry 1 the clear row, and
     * entries from 2 on are real swatch colors.
     */
    public int[] colors;
    public ColorSelectionListener colorListener;
    /**
     * Starts at 0, which is the custom-color icon row, so no swatch carries a border until a
     * swatch is tapped.
     */
    public int selectedIndex = 0;

    public ColorPickerAdapter(Activity activity, ColorSelectionListener colorListener) {
        this.activity = activity;
        this.colorListener = colorListener;
        // 123 and -123 are placeholders for the custom-color and clear-color items
        this.colors = new int[]{123, -123,Color.parseColor("#000000"), Color.parseColor("#f5dedd"), Color.parseColor("#fdf0e8"), Color.parseColor("#c7a4ac"),
                Color.parseColor("#a4c7bf"), Color.parseColor("#375f00"), Color.parseColor("#222e9d"), Color.parseColor("#1f38a8"),
                Color.parseColor("#09c51b"), Color.parseColor("#7bffe2"), Color.parseColor("#04977d"), Color.parseColor("#0a6278"),
                Color.parseColor("#5bc810"), Color.parseColor("#666699"), Color.parseColor("#ff6699"), Color.parseColor("#3399cc"),
                Color.parseColor("#9baee4"), Color.parseColor("#bcd553"), Color.parseColor("#ffa07a"), Color.parseColor("#c9dfec"),
                Color.parseColor("#f5ffff"), Color.parseColor("#5a4010"), Color.parseColor("#570b90"), Color.parseColor("#ff80ed"),
                Color.parseColor("#c84343"), Color.parseColor("#e3256b"), Color.parseColor("#80698a")};
    }

    @Override
    public int getItemCount() {
        // A null or empty array gives zero rows.
        return (((this.colors == null) || (this.colors.length <= 0)) ? 0 : this.colors.length);
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position throws inside the try and falls back to the plain swatch type
        // 0.
        try {
            // Example: position 0 holds 123 and gives type 1, position 1 holds -123 and gives type
            // 2, and position 2 holds parsed black and gives type 0. Any swatch whose int equals
            // 123 or -123 would also be treated as an icon row.
            if (this.colors[position] == 123) {
                return 1;
            } else if (this.colors[position] == -123) {
                return 2;
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // Both sentinel types share one icon layout, and only the drawable set in onBindViewHolder
        // tells them apart.
        if (i == 1 || i == 2) {
            return new ImageColorHolder(LayoutInflater.from(activity).inflate(R.layout.recycler_image, viewGroup, false));
        }
        return new ColorHolder(LayoutInflater.from(activity).inflate(R.layout.recycleritemtextcolor, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            // The stored view type decides the cast, matching the holder class chosen in
            // onCreateViewHolder.
            if (viewHolder.getItemViewType() == 1) {
                ((ImageColorHolder) viewHolder).imageView.setImageResource(R.drawable.icon_recycler_colorimage);
            } else if (viewHolder.getItemViewType() == 2) {
                ((ImageColorHolder) viewHolder).imageView.setImageResource(R.drawable.ic_cancel_changings);
            } else {
                ColorHolder colorHolder = (ColorHolder) viewHolder;
                // Holders are recycled, so the else branch must clear the stroke with resource 0,
                // or a reused view would keep an old border.
                if (selectedIndex == i) {
                    colorHolder.borderLayout.setBackgroundResource(R.drawable.bg_main_round_stroke);
                } else {
                    colorHolder.borderLayout.setBackgroundResource(0);
                }
                // SRC_OVER draws the swatch color over the background drawable. Any exception
                // here, as anywhere in this method, is swallowed and leaves the row as it was.
                colorHolder.colorLayout.getBackground().setColorFilter(colors[i], PorterDuff.Mode.SRC_OVER);
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Swatch row: borderLayout is the outer frame that carries the selection stroke, and
     * colorLayout is the inner fill that gets tinted.
     */
    public class ColorHolder extends RecyclerView.ViewHolder {
        public LinearLayout colorLayout, borderLayout;

        @SuppressLint({"NotifyDataSetChanged"})
        public ColorHolder(@NonNull final View itemView) {
            super(itemView);
            borderLayout = itemView.findViewById(R.id.llMainRecyclerColorLayout);
            colorLayout = itemView.findViewById(R.id.llBackgroundlayout);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the NO_POSITION check, so even an ignored click sets it.
                    InterstitialAdManager.firstLaunch = true;
                    if (ColorHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The value of getAdapterPosition() is used directly as an index into colors.
                    ColorPickerAdapter.this.selectedIndex = ColorHolder.this.getAdapterPosition();
                    if (ColorPickerAdapter.this.colorListener != null) {
                        ColorPickerAdapter.this.colorListener.onColorSelected(ColorPickerAdapter.this.colors[ColorPickerAdapter.this.selectedIndex]);
                    }
                    // Rebinding every row removes the border from the previously selected swatch
                    // and draws it on the new one.
                    ColorPickerAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Icon row used for positions 0 and 1, the custom-color and clear entries.
     */
    public class ImageColorHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imageView;

        public ImageColorHolder(@NonNull final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.mainImageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the NO_POSITION check, so even an ignored click leaves no swatch
                    // bordered after the next rebind.
                    ColorPickerAdapter.this.selectedIndex = -1;
                    if (ImageColorHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // selectedIndex is now 0 or 1. Neither is a swatch, so after a rebind no
                    // swatch shows a border.
                    ColorPickerAdapter.this.selectedIndex = ImageColorHolder.this.getAdapterPosition();
                    // The clear row reports Color.TRANSPARENT and skips the dialog. The rebind
                    // clears the old swatch's border.
                    if (ColorPickerAdapter.this.selectedIndex == 1) {
                        ColorPickerAdapter.this.colorListener.onColorSelected(Color.TRANSPARENT);
                        ColorPickerAdapter.this.notifyDataSetChanged();
                        return;
                    }
                    try {
                        // Failures while building or showing the dialog are swallowed, so the tap
                        // then has no visible effect.
                        showColorDialog();
                    } catch (Exception unused) {
                    }
                }
            });
        }

        /**
         * Opens an AmbilWarnaDialog and passes the color picked with OK to colorListener.
         */
        public final void showColorDialog() {
            try {
                // The dialog starts on opaque black. Cancelling reports nothing and leaves
                // selectedIndex on the icon row.
                AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(activity, Color.BLACK, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    @SuppressLint({"NotifyDataSetChanged"})
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        if (ColorPickerAdapter.this.colorListener != null) {
                            ColorPickerAdapter.this.colorListener.onColorSelected(color);
                        }
                        // selectedIndex still points at the custom-color row here, so the rebind
                        // leaves every swatch unbordered.
                        ColorPickerAdapter.this.notifyDataSetChanged();
                    }
                });
                colorPickerDialog.show();
            } catch (Exception unused) {
            }
        }
    }
}

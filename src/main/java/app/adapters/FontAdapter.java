/*
 * Lists font files by path, draws each row's text in that file's typeface, and lets the user pick
 * one. A tap stores the row in selectedPosition, reports the path and index to the FontListener,
 * and rebinds all rows so only the selected row has the rounded background. addFont appends a path
 * and hides the empty-state view the caller passed in.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import java.util.ArrayList;

import listeners.FontListener;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    public FontListener fontListener;
    /**
     * Paths passed to Typeface.createFromFile. The list belongs to the caller, and addFont appends
     * to it.
     */
    public ArrayList<String> fonts;
    public Context context;
    public TextView emptyView;

    /**
     * -1 means no font is selected, so no row is highlighted at first.
     */
    public int selectedPosition = -1;
    public FontAdapter(Context context, ArrayList<String> items, FontListener listener, TextView textView) {
        this.context = context;
        this.fontListener = listener;
        this.fonts = items;
        this.emptyView = textView;
        // The constructor shows the empty view only for an empty list and never hides it.
        if (this.fonts.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addFont(String fontPath) {
        this.fonts.add(fontPath);
        // After an add the size is at least 1, so this check always passes and the empty view is
        // hidden.
        if (this.fonts.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
        }
        // Rebinds every row so the new font appears at the end of the list.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.fonts == null || this.fonts.size() <= 0) {
            return 0;
        }
        return this.fonts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, final int position) {
        try {
            if (this.selectedPosition == position) {
                // Both backgrounds are set on every bind because holders are recycled.
                holder.container.setBackgroundResource(R.drawable.bg_main_round_font);
            } else {
                holder.container.setBackgroundResource(0);
            }
            // A path that cannot be read as a font throws here. The exception is swallowed, and the
            // row shows the default typeface instead of a previous row's font.
            holder.fontName.setTypeface(Typeface.createFromFile(this.fonts.get(position)));
        } catch (Exception ignored) {
            holder.fontName.setTypeface(Typeface.DEFAULT);
        }
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recycleritemtextfonts,parent,false));
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontName;
        public LinearLayout container;

        @SuppressLint("NotifyDataSetChanged")
        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            this.fontName = itemView.findViewById(R.id.tvRecyclerItemFont);
            this.container = itemView.findViewById(R.id.llMainRecyclerFontLayout);

            itemView.setOnClickListener(view -> selectFont(view));
        }

        private void selectFont(View view) {
            InterstitialAdManager.firstLaunch = true;
            // If the tap position is unknown, the tap changes nothing.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                FontAdapter.this.selectedPosition = getAdapterPosition();
            } else {
                return;


            }
            if (FontAdapter.this.fontListener != null) {
                // Example: tapping the third row reports fonts.get(2) with index 2, and the rebind
                // that follows moves the highlight to that row.
                FontAdapter.this.fontListener.onFontSelected(FontAdapter.this.fonts.get(FontAdapter.this.selectedPosition), FontAdapter.this.selectedPosition);
            }
            FontAdapter.this.notifyDataSetChanged();
        }

    }
}

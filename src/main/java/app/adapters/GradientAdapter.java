/*
 * Lists gradients taken from DataManager as 50dp oval swatches and reports a tapped one through
 * GradientSelectionListener. Selection is kept in two places: selectedPosition in the adapter, and
 * the selected flag on each Gradient. onBindViewHolder reads only the flag when it draws the
 * stroke border. A tap clears the flag at the old position, records the new position, notifies the
 * listener, sets the new flag and rebinds every row.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import app.util.DataManager;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import java.util.ArrayList;

import gradients.GradientBackgroundDrawable;

import gradients.Gradient;

import app.listeners.GradientSelectionListener;

public class GradientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public GradientSelectionListener listener;
    public ArrayList<Gradient> gradients = DataManager.getInstance().getGradients();
    /**
     * Starts at 0, so the first tap clears the flag of gradient 0, whatever its state was.
     */
    public int selectedPosition = 0;
    /**
     * Final and set to an OvalShape, so both shape checks in onBindViewHolder pass on every bind.
     */
    public final Shape shape = new OvalShape();

    public GradientAdapter(GradientSelectionListener listener) {
        this.listener = listener;
    }


    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (((this.gradients == null) || (this.gradients.size() <= 0)) ? 0 : this.gradients.size());
    }

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GradientHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gradient_view_item, parent, false));
    }


    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // A new drawable is built on each bind from the gradient at this position.
            GradientBackgroundDrawable drawable = new GradientBackgroundDrawable(gradients.get(position));
            if (shape != null) {
                drawable.setShape(shape);
            }
            GradientHolder gradientHolder = (GradientHolder) holder;
            if (shape instanceof OvalShape) {
                // Fixed 50dp square. For example, at density 2.0 this is 100 by 100 pixels.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dpToPx(50), dpToPx(50));
                gradientHolder.colorView.setLayoutParams(params);
            }
            gradientHolder.colorView.setBackground(drawable);
            gradientHolder.colorView.setTag(position);
            // The border comes from the Gradient's own flag, not from selectedPosition.
            if (gradients.get(position).isSelected()) {
                gradientHolder.cardLayout.setBackgroundResource(R.drawable.bg_main_round_stroke);
            } else {
                gradientHolder.cardLayout.setBackgroundColor(Color.TRANSPARENT);
            }

        } catch (Exception exception) {
        }

    }

    public int dpToPx(int dp) {
        // Reads the system display metrics rather than the view's context, and the cast truncates.
        // For example, 50dp at density 2.625 gives 131.25, which becomes 131 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) ((dp * density));
    }

    public class GradientHolder extends RecyclerView.ViewHolder {
        public View colorView;
        public LinearLayout cardLayout;

        @SuppressLint({"NotifyDataSetChanged"})
        public GradientHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.view);
            cardLayout = itemView.findViewById(R.id.rootCard);
            // Only the swatch view takes clicks, not the whole row.
            colorView.setOnClickListener(v -> {
                InterstitialAdManager.firstLaunch = true;
                // A tap while the position is unknown changes nothing.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Clears the old flag first so that only one gradient keeps the selected flag.
                if (selectedPosition >= 0)
                    gradients.get(selectedPosition).setSelected(false);
                selectedPosition = getAdapterPosition();
                // The listener is called before the new gradient's flag is set, so it still sees
                // the gradient with its flag unset at that moment.
                if (listener != null)
                    listener.onGradientSelected(gradients.get(selectedPosition));

                gradients.get(selectedPosition).setSelected(true);
                // A full rebind redraws both the old border and the new one.
                notifyDataSetChanged();
            });
        }


    }
}

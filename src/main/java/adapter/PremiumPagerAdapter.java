/*
 * Shows one ViewPager2 page per string, inflating premium_feature_item and putting the string into
 * its featureTitle view; the list's size is the page count.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import java.util.ArrayList;

/**
 * Pages of the premium screen's ViewPager2, one feature title on each.
 */
public class PremiumPagerAdapter extends RecyclerView.Adapter<PremiumPagerAdapter.FeatureHolder> {
    /**
     * Kept by reference, so an empty list gives no pages, and later edits to it show only after a
     * notify call.
     */
    public final ArrayList<String> features;

    public PremiumPagerAdapter(ArrayList<String> features) {
        this.features = features;
    }

    public class FeatureHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public FeatureHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.featureTitle);
        }
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the pager's RecyclerView attaches each page itself; the
        // parent is still passed so the item's layout params are read.
        return new FeatureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_feature_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        holder.titleView.setText(features.get(position));
    }
}

/*
 * Feeds an auto image slider one page per string, inflating premium_feature_item and setting its
 * featureTitle view; the page count comes from getCount, the list's size.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.solmerel.logo.maker.generator.graphic.designer.R;

import java.util.ArrayList;

/**
 * Pages of the premium screen's feature slider, one feature title on each.
 */
public class FeatureSliderAdapter extends SliderViewAdapter<FeatureSliderAdapter.FeatureHolder> {
    /**
     * Held by reference; an empty list leaves the slider with no pages.
     */
    public final ArrayList<String> titles;

    public FeatureSliderAdapter(ArrayList<String> titles) {
        this.titles = titles;
    }

    public class FeatureHolder extends SliderViewAdapter.ViewHolder {
        public TextView titleView;

        public FeatureHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.featureTitle);
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false since the slider adds the page view itself.
        return new FeatureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.premium_feature_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        holder.titleView.setText(titles.get(position));
    }
}

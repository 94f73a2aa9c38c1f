/*
 * Shows category search results, each with a name and a remote image, and filters them by a
 * case-insensitive substring match on the name. filteredItems is the list that counting and
 * binding read. The Filter from getFilter scans allItems, tells the hosting activity through
 * ResultsListener whether nothing matched, and then swaps filteredItems in publishResults. Tapping
 * a row opens AllTemplateActivityNewest with the row's title as the "tag" extra. Premium users go
 * straight there; other users may first see an interstitial, depending on a stored preference.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdCallback;
import app.ads.InterstitialAdManager;

import app.util.PrefsStore;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.AllTemplateActivityNewest;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;

import androidx.appcompat.app.AppCompatActivity;

import model.Template2;

import java.util.ArrayList;
import java.util.List;

import model.CategoryItem;

import app.image.ImageLoader;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.CategoryHolder> implements Filterable {
    /**
     * All three fields start as the same list reference. allItems is the source that every filter
     * pass scans.
     */
    public ArrayList<CategoryItem> filteredItems,backupItems,allItems;
    public AppCompatActivity activity;
    public PrefsStore prefs;
    public final ResultsListener resultsListener;
    public List<Template2.TemplateCategory> sourceItems;

    public SearchAdapter(AppCompatActivity activity, ArrayList<CategoryItem> items, List<Template2.TemplateCategory> sourceItems) {
        this.filteredItems = items;
        this.backupItems = items;
        this.allItems = items;
        this.activity = activity;
        this.sourceItems = sourceItems;
        // The activity must implement ResultsListener, or this cast throws ClassCastException.
        this.resultsListener = (ResultsListener) activity;
        // Read on each click to decide whether an interstitial comes first.
        this.prefs = new PrefsStore(activity);
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(activity).inflate(R.layout.search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        Log.d("TAG", "onBindViewHolder: " + filteredItems.get(position).getName());
        holder.titleView.setText(filteredItems.get(position).getName());
        // The item's image path is appended to a fixed base URL.
        ImageLoader.loadImage(activity, holder.imageView, "https://cdn.example/" + filteredItems.get(position).getImageUrl());
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // performFiltering runs on the Filter's worker thread, so the listener calls in
                // this method happen off the main thread.
                FilterResults filterResults = new FilterResults();
                ArrayList<CategoryItem> tempList = new ArrayList<>();
                // Matches only a String constraint equal to "". Any other empty CharSequence takes
                // the else branch, where an empty query is contained in every name, so every item
                // still matches.
                if (constraint.equals("")) {
                    // Copies allItems into a new list, so the published results are a separate
                    // list.
                    tempList.addAll(allItems);
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                    if (resultsListener != null) {
                        resultsListener.onEmptyStateChanged(false);
                    }
                } else {
                    // Both the query and each name are lowercased. For example, the query "Log"
                    // becomes "log" and matches "Logo Design".
                    String query = constraint.toString().toLowerCase();
                    for (int i = 0; i < allItems.size(); i++) {
                        String itemName = allItems.get(i).getName();
                        Log.d("performFilterings:", " " + i);
                        if (itemName.toLowerCase().contains(query)) {
                            // Each match is copied into a new CategoryItem that holds only the
                            // name and the image URL.
                            tempList.add(new CategoryItem(allItems.get(i).getName(), allItems.get(i).getImageUrl()));
                            Log.d("performFiltering:", " " + tempList.size());

                            if (resultsListener != null) {
                                // Called once for every match, each time with false.
                                resultsListener.onEmptyStateChanged(false);
                            }
                        }

                    }
                    // No match sends true to show the empty state.
                    if (!(tempList.size() > 0)) {
                        if (resultsListener != null) {
                            resultsListener.onEmptyStateChanged(true);
                        }
                    }
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                }
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // An empty result falls back to the full list, so rows stay visible and the empty
                // state is signaled only through the listener. For example, "zzz" matches nothing,
                // sends true and shows allItems.
                if (((ArrayList) results.values).size() > 0) {
                    filteredItems = (ArrayList<CategoryItem>) results.values;
                } else {
                    filteredItems = allItems;
                }
                notifyDataSetChanged();

            }
        };
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View container;
        public AppCompatImageView imageView;

        @SuppressLint("NotifyDataSetChanged")
        public CategoryHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.catText);
            this.container = view.findViewById(R.id.container);
            this.imageView = view.findViewById(R.id.cat_image);
            container.setOnClickListener(this::onCategoryClick);
        }

        private void onCategoryClick(View view) {
            // Premium users skip the ad check entirely.
            if (FirstActivity.isPremium) {
                Intent intent = new Intent(activity, AllTemplateActivityNewest.class);
                intent.putExtra("tag", titleView.getText().toString());
                activity.startActivity(intent);
            } else {
                if (prefs.isOldInterstitialSearchCatClickAd()) {
                    InterstitialAdManager.getInstance().showAd(activity, new AdCallback() {
                        @Override
                        public void onResult(boolean isAdShown) {
                            Intent intent = new Intent(activity, AllTemplateActivityNewest.class);
                            intent.putExtra("tag", titleView.getText().toString());
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(activity, AllTemplateActivityNewest.class);
                    intent.putExtra("tag", titleView.getText().toString());
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Implemented by the hosting activity. show is true when a non-empty query matched nothing.
     */
    public interface ResultsListener {
        void onEmptyStateChanged(boolean show);
    }
}

/*
 * Binds a list of template categories to rows, each showing a name, an optional animated "New"
 * badge, a remote icon and a nested horizontal list of that category's templates.
 * onCreateViewHolder inflates each row. onBindViewHolder fills it and builds a fresh
 * TemplateAdapter for the nested list. The row's see-more text goes through onSeeAllClicked, which
 * either opens the full-category screen directly or first asks the shared InterstitialAdManager to
 * show an ad and lets SeeAllCallback open the screen afterwards. lastBoundPosition is kept across
 * binds and decides when a category's template list gets reversed.
 */
package app.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdCallback;
import app.ads.InterstitialAdManager;
import app.util.PrefsStore;

import com.airbnb.lottie.LottieAnimationView;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.AllTemplateActivityNewest;

import androidx.appcompat.app.AppCompatActivity;
import app.analytics.AnalyticsLogger;
import model.Template2;
import app.image.ImageLoader;
import listeners.ItemListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryTrayAdapter extends RecyclerView.Adapter<CategoryTrayAdapter.CategoryViewHolder> {

    /**
     * This is the caller's list object itself, not a copy, so the in-place reversals done while
     * binding are visible to the caller.
     */
    public final ArrayList<Template2.TemplateCategory> categories;
    public final AppCompatActivity context;
    public RecyclerView recyclerView;
    /**
     * Highest position bound so far; starting at -1 lets the first bind of position 0 pass the
     * lastBoundPosition < position test.
     */
    public int lastBoundPosition = -1;
    public ItemListener itemListener;
    public PrefsStore prefs;

    /**
     * The list must be an ArrayList at runtime, or the cast throws ClassCastException; prefs is
     * built once here and read on every see-all click.
     */
    public CategoryTrayAdapter(AppCompatActivity context, RecyclerView recyclerView, List<Template2.TemplateCategory> list, ItemListener itemListener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.itemListener = itemListener;
        this.categories = (ArrayList) list;
        prefs = new PrefsStore(context);

    }
    /**
     * Looks up the row's child views once per inflated row so binds reuse them; seeAllButton is
     * found but gets no listener in this adapter.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView seeMoreButton;
        public TextView seeAllButton;

        public AppCompatImageView icon;
        public LottieAnimationView newBadge;
        public RecyclerView templateList;

        public CategoryViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.text_categoryName);
            this.newBadge = view.findViewById(R.id.New);
            this.seeMoreButton = view.findViewById(R.id.text_seemore);
            this.seeAllButton = view.findViewById(R.id.text_seeAll);
            this.icon = view.findViewById(R.id.iconRecyclerItem);
            this.templateList = view.findViewById(R.id.recyclerView_templateInCategory);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView itself adds the row to parent.
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_template_tray, parent, false));
    }

    /**
     * Both branches log the same analytics event and send the same Intent with the category name
     * under "tag"; the preference only decides whether an interstitial comes first, and v is
     * unused.
     */
    private void onSeeAllClicked(int position, View v) {
        if (prefs.isOldInterstitialSeeAllAd()) {
            InterstitialAdManager.getInstance().showAd(context, new SeeAllCallback(this, position));
        } else {
            AnalyticsLogger.logEvent(context, "Main_Items_Seeall_" + categories.get(position).name);
            Intent intent = new Intent(context, AllTemplateActivityNewest.class);
            intent.putExtra("tag", categories.get(position).name);
            context.startActivity(intent);
        }
    }

    /**
     * Keeps the adapter and position so navigation can run later, when the ad manager reports
     * back.
     */
    private class SeeAllCallback implements AdCallback {
        CategoryTrayAdapter adapter;
        int position;

        public SeeAllCallback(CategoryTrayAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onResult(boolean adShown) {
            AnalyticsLogger.logEvent(adapter.context, "Main_Items_Seeall_" + adapter.categories.get(position).name);

            Intent intent = new Intent(adapter.context, AllTemplateActivityNewest.class);
            intent.putExtra("tag", adapter.categories.get(position).name);
            adapter.context.startActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        String flag = this.categories.get(position).newTextFlag;
        Log.d("tag", "newTextFlag: " + flag);
        holder.title.setText(this.categories.get(position).name);

        // Show the "New" badge for flagged categories
        if (flag != null && flag.equals("New")) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }


        // The category's icon field is a path appended to a fixed asset host.
        ImageLoader.loadImage(context, holder.icon, "https://assets.example/" + this.categories.get(position).icon);

        try {
            // The inner list is only set up when getAdapterPosition() is not NO_POSITION.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Stays null if no name matches, and TemplateAdapter then receives null.
                ArrayList<Template2.TemplateCategory.TemplateItem> filteredItems = null;


                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    int currentSelectedPosition = holder.getAdapterPosition();
                    // The loop also visits currentSelectedPosition, so a match is found there at
                    // the latest; if name is null, equals throws and the catch below swallows it.
                    String name = this.categories.get(currentSelectedPosition).name;

                    // The first category whose name matches wins, so with duplicate names
                    // filteredItems always points at the earliest one.
                    for (int i = 0; i < this.categories.size(); i++) {
                        if (name.equals(this.categories.get(i).name)) {
                            filteredItems = (ArrayList<Template2.TemplateCategory.TemplateItem>) this.categories.get(i).templates;
                            Log.d("TAG34654", "....................................: break");

                            break;
                        } else {
                            Log.e("TAG34654", "onBindViewHolder_error : break");
                        }
                    }

                    holder.templateList.setNestedScrollingEnabled(true);
                    holder.templateList.setHasFixedSize(true);
                    // A new LinearLayoutManager is set on every bind, replacing whatever the
                    // recycled row carried.
                    holder.templateList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                    // Templates are reversed in place when a position beyond the last one is bound
                    if (lastBoundPosition < position) {
                        Log.e("TAG34654", "onBindViewHolderSSSSSSSSSSSSS_error : break");
                        lastBoundPosition = position;
                        // This mutates the same list object filteredItems may reference, so when
                        // the match is this category, both TemplateAdapter arguments carry the
                        // reversed order.
                        Collections.reverse(categories.get(position).templates);
                        ArrayList<Template2.TemplateCategory.TemplateItem> items = (ArrayList<Template2.TemplateCategory.TemplateItem>) categories.get(position).templates;
                        holder.templateList.setAdapter(new TemplateAdapter(context, items, itemListener, categories.get(position).name, filteredItems));
                    } else {
                        holder.templateList.setAdapter(new TemplateAdapter(context, (ArrayList<Template2.TemplateCategory.TemplateItem>) categories.get(position).templates, itemListener, categories.get(position).name, filteredItems));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The lambda captures position as it was at bind time, so the click uses that index until
        // the row is bound again.
        holder.seeMoreButton.setOnClickListener(v -> {
            onSeeAllClicked(position, v);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never called.
        if (this.categories == null || this.categories.size() <= 0) {
            Log.d("hekoio1324", "fbghfhj return: 0");
            return 0;
        }
        Log.d("hekoio1324", "fbghfhj: " + this.categories.size());
        return this.categories.size();
    }
}

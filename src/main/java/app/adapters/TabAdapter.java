/*
 * Binds template category names into tab rows. getItemViewType gives type 1 to every position
 * except 2; type 1 gets a tab layout showing the category name. Position 2 gets type -1 and a
 * spacer layout that is hidden with GONE. Tab clicks go to an empty static handler.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import model.Template2;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    public final ArrayList<Template2.TemplateCategory> items;

    public class TabHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout tabLayout;

        public final TextView nameView;

        public TabHolder(View view) {
            super(view);
            this.tabLayout = view.findViewById(R.id.main_tab_item_layout);
            this.nameView = view.findViewById(R.id.category_name_id);
            view.setOnClickListener(view1 -> onTabClick(view1));
        }

        // Tabs have no click action
        public static void onTabClick(View view) {
        }
    }

    public class SpacerHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout layout;

        public SpacerHolder(View view) {
            super(view);
            this.layout = view.findViewById(R.id.main_tab_item_layout);
        }
    }

    public TabAdapter(Context context, List<Template2.TemplateCategory> list) {
        this.context = context;
        // The passed list must be an ArrayList, or this cast throws ClassCastException. The
        // reference itself is stored.
        this.items = (ArrayList) list;
    }


    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (((this.items == null) || (this.items.size() <= 0)) ? 0 : this.items.size());
    }


    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Example: with five categories, positions 0, 1, 3 and 4 show names, and the category at
        // position 2 is never shown.
        if (getItemViewType(i) == 1) {
            ((TabHolder) viewHolder).nameView.setText(items.get(i).name);
            Log.d("TabItems", "onBindViewHolderfg: " + items.get(i).name);
        } else {
            // The spacer takes no space in the strip.
            ((SpacerHolder) viewHolder).layout.setVisibility(View.GONE);
        }
    }


    public int getItemViewType(int i) {
        // Only index 2 becomes the spacer.
        if (i != 2) {
            return 1;
        }
        return -1;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 gets a tab, and any other type gets the spacer layout.
        if (i == 1) {
            return new TabHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_tab_item, viewGroup, false));
        }
        return new SpacerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.null_item, viewGroup, false));
    }

}

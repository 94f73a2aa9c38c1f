/*
 * Backs a grid of saved drafts: each cell shows the draft's image through Glide, and a tap plays a
 * scale-down animation whose DraftItemAnimationListener opens the edit, duplicate and delete
 * sheet. The items list is public and shared: the listener removes from it after a delete and
 * DraftRefreshTask refills it after a duplicate, each followed by notifyDataSetChanged.
 * deleteDraft removes only the database row, and callers update the list themselves.
 */
package app.drafts;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.util.PrefsStore;

import com.bumptech.glide.Glide;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoDatabase;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import db.Draft;
import y4.DraftDao;

public class DraftAdapter extends BaseAdapter {
    /**
     * Must be a modifiable list, since other classes clear, add to and remove from it directly.
     */
    public List<Draft> items;
    public Context context;
    public AppCompatActivity activity;
    public PrefsStore settings;

    public DraftAdapter(Context context, List<Draft> items, AppCompatActivity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.settings = new PrefsStore(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so the ids of later rows shift after a removal.
        return position;
    }

    /**
     * Each tap gets its own animation, and the listener is attached before it starts so it
     * carries this item's draft and position.
     */
    private void startItemAnimation(ImageView logoImgView, Draft clickedDraft, int position, View v) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_down);
        animation.setAnimationListener(new DraftItemAnimationListener(this, logoImgView, clickedDraft, position));
        logoImgView.startAnimation(animation);
    }

    public final void deleteDraft(Draft itemToDelete) {
        final DraftDao draftDao = LogoDatabase.getInstance(context).draftDao();

        // The delete runs on AsyncTask's shared background executor, so this method returns before
        // the row is gone.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                draftDao.delete(itemToDelete);

            }


        });

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final Draft clickedDraft = items.get(position);

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.grid_item_layout, parent, false);
        }
        ImageView logoImgView = view.findViewById(R.id.item_logoimage);

        // Requests a 200 by 200 pixel image instead of the view's measured size.
        Glide.with(context).load(clickedDraft.getImagePath()).override(200, 200).into(logoImgView);

        // Rebinding a recycled view replaces its old listener, so a tap uses this call's position
        // and draft.
        logoImgView.setOnClickListener(v -> {

            startItemAnimation(logoImgView, clickedDraft, position, v);

        });


        return view;
    }
}

/*
 * Handles the scale-down animation started when a draft cell is tapped: while it runs the cell is
 * not clickable, and when it ends a bottom sheet offers edit, duplicate, delete and cancel for the
 * draft and position captured at bind time. Edit opens EditingLogoActivity, possibly after an
 * interstitial; duplicate hands off to DraftDuplicateTask; delete updates the database, the
 * adapter's list and DraftFragment's static empty view.
 */
package app.drafts;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.InterstitialAdManager;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.EditingLogoActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.FirstActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoDatabase;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import db.Draft;
import y4.DraftDao;

public class DraftItemAnimationListener implements Animation.AnimationListener {
    public final DraftAdapter adapter;
    public final ImageView view;
    public final Draft draft;
    public final int position;

    public DraftItemAnimationListener(DraftAdapter adapter, ImageView view, Draft draft, int position) {
        this.adapter = adapter;
        this.view = view;
        this.draft = draft;
        this.position = position;
    }

    /**
     * "idd" and "unique_id" both carry the same unique id, "frameData" is always 0 and "activity"
     * is "mywork". adShown is not read.
     */
    private void openDraft(Draft clickedDraft, boolean adShown) {
        Intent intent = new Intent(adapter.context, EditingLogoActivity.class);
        intent.putExtra("value", clickedDraft.getValue());
        intent.putExtra("idd", clickedDraft.getUniqueId());
        intent.putExtra("unique_id", clickedDraft.getUniqueId());
        intent.putExtra("isFromTemplateNew", clickedDraft.getFromTemplateNew());
        intent.putExtra("frameData", 0);
        intent.putExtra("activity", "mywork");
        adapter.context.startActivity(intent);
    }

    /**
     * Static and ignores v; it only closes the sheet for the cancel button.
     */
    public static void dismissDialog(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Dismisses first, then opens the editor. When FirstActivity.isPremium is false and
     * isOldInterstitialSavedScreenAd is true, the editor opens only from the ad callback. All
     * paths send the same extras as openDraft.
     */
    private void editDraft(BottomSheetDialog dialog, Draft clickedDraft, View v) {
        dialog.dismiss();
        if (FirstActivity.isPremium) {

            Intent intent = new Intent(adapter.context, EditingLogoActivity.class);
            intent.putExtra("value", clickedDraft.getValue());
            intent.putExtra("idd", clickedDraft.getUniqueId());
            intent.putExtra("unique_id", clickedDraft.getUniqueId());
            intent.putExtra("isFromTemplateNew", clickedDraft.getFromTemplateNew());
            intent.putExtra("frameData", 0);
            intent.putExtra("activity", "mywork");
            adapter.context.startActivity(intent);
        } else {
            if (adapter.settings.isOldInterstitialSavedScreenAd()) {
                InterstitialAdManager.getInstance().showAd(adapter.activity, adShown -> {
                    openDraft(clickedDraft, adShown);
                });
            } else {
                Intent intent = new Intent(adapter.context, EditingLogoActivity.class);
                intent.putExtra("value", clickedDraft.getValue());
                intent.putExtra("idd", clickedDraft.getUniqueId());
                intent.putExtra("unique_id", clickedDraft.getUniqueId());
                intent.putExtra("isFromTemplateNew", clickedDraft.getFromTemplateNew());
                intent.putExtra("frameData", 0);
                intent.putExtra("activity", "mywork");
                adapter.context.startActivity(intent);
            }
        }

    }

    /**
     * The sheet is dismissed here and again by DraftDuplicateTask after its insert and reload; the
     * DAO is fetched on the UI thread, while the insert and reload run on AsyncTask's executor.
     */
    private void duplicateDraft(BottomSheetDialog dialog, Draft originalDraft, View v) {
        dialog.dismiss();

        DraftDao draftDao = LogoDatabase.getInstance(adapter.context).draftDao();
        AsyncTask.execute(new DraftDuplicateTask(this, originalDraft, draftDao, dialog));
    }

    /**
     * Deletes by index: pos is the position captured when the cell was bound, and the draft is
     * read from the adapter's list at that index. The database delete is only queued, then the row
     * leaves the list and the grid redraws without waiting for it; for example, with three drafts
     * and pos 1 the list drops to two and the former index 2 becomes index 1.
     */
    private void deleteDraftAt(int pos, BottomSheetDialog dialog, View v) {


        Draft itemToDelete = adapter.items.get(pos);
        adapter.deleteDraft(itemToDelete);
        adapter.items.remove(pos);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        // emptyView is the one from DraftFragment's latest onCreateView; it becomes visible when
        // the last draft is removed.
        if (!adapter.items.isEmpty()) {
            DraftFragment.emptyView.setVisibility(View.GONE);
        } else {
            DraftFragment.emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Stops taps on this cell until the sheet is up, so repeated taps during the animation do
        // not start another one.
        view.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A new sheet is built each time the animation ends, and the listeners below capture it so
        // each button closes this sheet.
        final BottomSheetDialog dialog = new BottomSheetDialog(adapter.context, R.style.Bottom_Sheet_Style);
        dialog.setContentView(R.layout.draft_exit_dialog);

        dialog.show();

        RelativeLayout edit = dialog.findViewById(R.id.edit);
        RelativeLayout duplicate = dialog.findViewById(R.id.duplicate);
        RelativeLayout delete = dialog.findViewById(R.id.delete);
        AppCompatImageView cancel = dialog.findViewById(R.id.cancel_dialog);
        edit.setOnClickListener(v -> editDraft(dialog, draft, v));
        duplicate.setOnClickListener(v -> duplicateDraft(dialog, draft, v));
        delete.setOnClickListener(v -> deleteDraftAt(position, dialog, v));
        cancel.setOnClickListener(v -> dismissDialog(dialog, v));

        // Restores the click taken away in onAnimationStart.
        view.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

/*
 * Runs on a background thread to insert a copy of a draft, reload every draft and post the list to
 * the UI thread through DraftRefreshTask, closing the sheet at the end.
 */
package app.drafts;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import db.Draft;
import y4.DraftDao;

public class DraftDuplicateTask implements Runnable {
    public final DraftItemAnimationListener animationListener;
    public final Draft draft;
    public final DraftDao dao;
    public final BottomSheetDialog dialog;

    public DraftDuplicateTask(DraftItemAnimationListener animationListener, Draft draft, DraftDao dao, BottomSheetDialog dialog) {
        this.animationListener = animationListener;
        this.draft = draft;
        this.dao = dao;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Copy the original draft
        Draft copy = new Draft();

        // The copy keeps the original's unique id as well as its value, image path and template
        // flag.
        copy.setUniqueId(draft.getUniqueId());
        copy.setValue(draft.getValue());
        copy.setImagePath(draft.getImagePath());
        copy.setFromTemplateNew(draft.getFromTemplateNew());
        dao.insert(copy);
        // Fetch the full updated list
        List<Draft> updated = dao.getAll();
        // Hop to UI thread to refresh the adapter
        animationListener.adapter.activity.runOnUiThread(new DraftRefreshTask(this, updated));
        dialog.dismiss();
    }
}

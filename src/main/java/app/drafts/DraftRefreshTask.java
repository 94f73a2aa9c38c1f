/*
 * Swaps the adapter's draft list contents for a freshly loaded list on the UI thread, keeping the
 * same list object that other classes index into.
 */
package app.drafts;

import java.util.List;

public class DraftRefreshTask implements Runnable {
    public final DraftDuplicateTask duplicateTask;
    public final List items;

    public DraftRefreshTask(DraftDuplicateTask duplicateTask, List items) {
        this.duplicateTask = duplicateTask;
        this.items = items;
    }

    @Override
    public void run() {
        duplicateTask.animationListener.adapter.items.clear();
        duplicateTask.animationListener.adapter.items.addAll(items);
        duplicateTask.animationListener.adapter.notifyDataSetChanged();
    }
}

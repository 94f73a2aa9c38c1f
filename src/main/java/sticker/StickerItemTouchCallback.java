/*
 * Passes ItemTouchHelper's drag and swipe events to the adapter, which edits the sticker list. It
 * also turns the helper's selection changes into start and end signals for the adapter's listener.
 */
package sticker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags rows of a StickerLayersAdapter up and down (started from a row's handle) and swipes them
 * away sideways. The adapter's item listener hears when a drag or a swipe starts and ends.
 */
public class StickerItemTouchCallback extends ItemTouchHelper.Callback {

  public final StickerLayersAdapter adapter;

  public StickerItemTouchCallback(StickerLayersAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Dragging is vertical only. Swiping works in either direction across the row, using START and
    // END so it follows the layout direction.
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
  }

  @Override
  public boolean isLongPressDragEnabled() {
    // A long press starts no drag; a drag begins only when code calls the helper's startDrag,
    // which the row handle leads to.
    return false;
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    // The helper calls this once for each row passed, so dragging a row down three places makes
    // three one-step moves.
    adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    // Returning true tells the helper the move was made, so it keeps tracking the dragged row at
    // its new place.
    return true;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // The list shrinks by one, and the listener is told through the adapter.
    adapter.onItemDismiss(viewHolder.getAdapterPosition());
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    super.onSelectedChanged(viewHolder, actionState);
    if (adapter.getListener() != null) {
      // On release the state is idle, which matches neither branch; the end is reported from
      // clearView instead.
      if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
        adapter.getListener().onItemMoveStateChanged(true);
      } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
        adapter.getListener().onItemDismissStateChanged(true);
      }
    }
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    // Both flags are cleared whichever action ran, so the listener also gets false for the action
    // that never started.
    if (adapter.getListener() != null) {
      adapter.getListener().onItemMoveStateChanged(false);
      adapter.getListener().onItemDismissStateChanged(false);
    }
  }
}

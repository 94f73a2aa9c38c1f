/*
 * Gets two positions on each move and the ViewHolder itself when a drag starts.
 */
package listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Events of a layers list: items moved from one position to another, or a drag started on an
 * item's handle.
 */
public interface StickerAdapterListener {

  void onItemsChanged(int from, int to);

  void onItemDragStart(RecyclerView.ViewHolder viewHolder);
}

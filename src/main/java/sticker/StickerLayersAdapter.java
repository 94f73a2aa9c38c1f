/*
 * Binds each sticker to a row that shows its text or a copy of its image, and carries out the list
 * edits that StickerItemTouchCallback requests. Clicks go to the OnItemListener, while a touch on
 * the drag handle and every list change go to the StickerAdapterListener. The list belongs to the
 * StickerView, so a change made to it elsewhere must also be reported to this adapter with a
 * notify call.
 */
package sticker;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import java.util.List;

import listeners.StickerAdapterListener;

/**
 * Lists the stickers of a StickerView, one row per sticker in drawing order (first row drawn
 * first). It works on the view's live list: moving a row moves the sticker in the drawing order,
 * and dismissing a row removes the sticker. Both are reported through onItemsChanged; a removal
 * reports the same position twice.
 */
public class StickerLayersAdapter extends RecyclerView.Adapter<StickerLayersAdapter.LayerHolder> {

  public interface OnItemListener {
    void onItemClick(Sticker sticker);

    void onItemMoveStateChanged(boolean moving);

    void onItemDismissStateChanged(boolean dismissing);
  }

  public final List<Sticker> stickers;
  public final StickerAdapterListener adapterListener;
  public OnItemListener listener;

  public StickerLayersAdapter(List<Sticker> stickers, StickerAdapterListener adapterListener, RecyclerView recyclerView) {
    this.stickers = stickers;
    this.adapterListener = adapterListener;
    // Only the layout manager is set here; attaching the adapter to the view is left to the
    // caller.
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
  }

  public void setListener(OnItemListener listener) {
    this.listener = listener;
  }

  public OnItemListener getListener() {
    return listener;
  }

  @Override
  public LayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new LayerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_layer_item, parent, false));
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void onBindViewHolder(final LayerHolder holder, int position) {
    // Text stickers show their text; every other sticker shows an image preview instead.
    final Sticker sticker = stickers.get(position);
    if (sticker instanceof TextSticker) {
      holder.layerText.setText(((TextSticker) sticker).getText());
      holder.layerText.setVisibility(View.VISIBLE);
      holder.layerPreview.setVisibility(View.GONE);
    } else {
      // Uses a new drawable built from the sticker's constant state, so the bounds the preview
      // sets do not resize the sticker's own drawable.
      holder.layerPreview.setImageDrawable(sticker.getDrawable().getConstantState().newDrawable());
      holder.layerPreview.setVisibility(View.VISIBLE);
      holder.layerText.setVisibility(View.GONE);
    }
    // The listener gets the sticker this row was bound with. A move does not rebind the row, but
    // the sticker moves along with it, so the pair still matches.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onItemClick(sticker);
        }
      }
    });
    holder.layerDrag.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Only the first touch of a gesture starts a drag; moves and ups on the handle are ignored
        // here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && adapterListener != null) {
          adapterListener.onItemDragStart(holder);
        }
        // Returning false leaves the event unconsumed, so the handle's other touch handling still
        // runs.
        return false;
      }
    });
  }

  @Override
  public int getItemCount() {
    return stickers.size();
  }

  public void onItemMove(int from, int to) {
    // remove returns the sticker and shifts the rest, then add puts it back at to. With [A,B,C],
    // moving from 0 to 2 gives [B,C,A].
    stickers.add(to, stickers.remove(from));
    notifyItemMoved(from, to);
    if (adapterListener != null) {
      adapterListener.onItemsChanged(from, to);
    }
  }

  public void onItemDismiss(int position) {
    // The list shrinks before the view is told, so the next getItemCount already matches.
    stickers.remove(position);
    notifyItemRemoved(position);
    if (adapterListener != null) {
      // The listener is called after the change, so it already reads the list without the sticker.
      adapterListener.onItemsChanged(position, position);
    }
  }

  public static class LayerHolder extends RecyclerView.ViewHolder {
    public final ImageView layerPreview;
    public final TextView layerText;
    public final ImageView layerDrag;

    public LayerHolder(View itemView) {
      super(itemView);
      layerPreview = itemView.findViewById(R.id.layerPreview);
      layerText = itemView.findViewById(R.id.layerText);
      layerDrag = itemView.findViewById(R.id.layerDrag);
    }
  }
}

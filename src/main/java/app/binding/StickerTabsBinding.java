/*
 * Binds the sticker tab layout's list and divider to final fields. inflate builds
 * R.layout.fragment_sticker_tabs and calls bind, which finds both children by ID and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solmerel.logo.maker.generator.graphic.designer.R;

public final class StickerTabsBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView catDetailRv;

  /**
   * Typed as a plain View, so the view with this ID can be of any class.
   */
  public final View divider;

  public StickerTabsBinding(ConstraintLayout rootView, RecyclerView catDetailRv,
      View divider) {
    this.rootView = rootView;
    this.catDetailRv = catDetailRv;
    this.divider = divider;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StickerTabsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StickerTabsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sticker_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StickerTabsBinding bind(View rootView) {
    // id holds the ID being looked up, so the first missing view can be reported
    int id;
    missingId: {
      id = R.id.cat_detail_rv;
      RecyclerView catDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (catDetailRv == null) {
        break missingId;
      }

      // The field divider is filled from ID view.
      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new StickerTabsBinding((ConstraintLayout) rootView, catDetailRv, divider);
    }
    // The local shares the label's name, which Java allows; for example it holds R.id.view when
    // cat_detail_rv was found but view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

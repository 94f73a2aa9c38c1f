/*
 * Builds a StateLayout from the complete, error and loading layouts, passed in that order.
 */
package sticker;

import android.content.Context;

import com.solmerel.logo.maker.generator.graphic.designer.R;

public class StickerStateLayout extends StateLayout {

  public StickerStateLayout(Context context) {
    super(context, R.layout.sv_layout_complete, R.layout.sv_layout_error, R.layout.sv_layout_loading);
  }

}

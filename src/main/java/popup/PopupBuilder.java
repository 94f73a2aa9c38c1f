/*
 * Collects a context, a layout and an outside-touch flag through chained setters; build then
 * inflates the layout and wraps it in a popup window. setLayout must be called before build,
 * because build reads the context and layout fields that it sets.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds a PopupWindow from a layout. The OnViewBound callback gets the inflated layout before the
 * window is returned, so it can fill the views.
 */
public class PopupBuilder {

  public interface OnViewBound {
    void onViewBound(View layout, PopupBuilder popupBuilder);
  }

  public Context context;
  public int layoutRes;
  public boolean outsideTouchable;
  public OnViewBound onViewBound;

  public static PopupBuilder newInstance() {
    return new PopupBuilder();
  }

  public PopupBuilder setLayout(Context context, int layoutRes) {
    this.context = context;
    this.layoutRes = layoutRes;
    return this;
  }

  public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
    this.outsideTouchable = outsideTouchable;
    return this;
  }

  public PopupBuilder setOnViewBound(OnViewBound onViewBound) {
    this.onViewBound = onViewBound;
    return this;
  }

  public PopupWindow build() {
    // Inflated with no parent, so the root's XML layout params are not applied and the window's
    // wrap-content size applies instead.
    View layout = LayoutInflater.from(context).inflate(layoutRes, null);
    // The window is sized to its content, and the last argument makes it focusable, so it takes
    // key input while it is shown.
    PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true);
    // A touch outside closes the window only when it has a background.
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.setOutsideTouchable(outsideTouchable);
    if (onViewBound != null) {
      // Runs before the window is returned and shown. The builder is passed along so the callback
      // can reach its context.
      onViewBound.onViewBound(layout, this);
    }
    return popupWindow;
  }
}

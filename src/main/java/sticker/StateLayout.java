/*
 * Inflates three state views into one frame and sets their visibility from a single ProcessState
 * field. setStatus is the only place where visibility changes, and resetState simply returns to
 * IDLE.
 */
package sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A strip that shows one of three layouts for the state of a background job: loading, error or
 * complete. IDLE shows none. With hide-on-complete set, COMPLETE shows none as well.
 */
public class StateLayout extends FrameLayout {

  public final View completeView;
  public final View errorView;
  public final View loadingView;
  public ProcessState status = ProcessState.IDLE;
  public boolean hideOnComplete;

  public StateLayout(Context context, int completeLayout, int errorLayout, int loadingLayout) {
    super(context);
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated with this frame as parent so that layout params apply, but not attached; the
    // addView calls below set the stacking order, with later views drawn on top.
    completeView = inflater.inflate(completeLayout, this, false);
    errorView = inflater.inflate(errorLayout, this, false);
    loadingView = inflater.inflate(loadingLayout, this, false);
    addView(completeView);
    addView(errorView);
    addView(loadingView);
    // Hides all three views, since inflated views are visible by default.
    setStatus(ProcessState.IDLE);
  }

  public void setHideOnComplete(boolean hideOnComplete) {
    // Takes effect only at the next setStatus call; a view already showing COMPLETE stays visible.
    this.hideOnComplete = hideOnComplete;
  }

  public ProcessState getStatus() {
    return status;
  }

  public void setStatus(ProcessState status) {
    this.status = status;
    completeView.setVisibility(status == ProcessState.COMPLETE && !hideOnComplete ? VISIBLE : GONE);
    errorView.setVisibility(status == ProcessState.ERROR ? VISIBLE : GONE);
    loadingView.setVisibility(status == ProcessState.LOADING ? VISIBLE : GONE);
  }

  public void resetState() {
    setStatus(ProcessState.IDLE);
  }
}

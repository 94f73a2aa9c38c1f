/*
 * Turns touches on a view into translation, scale and rotation. ACTION_DOWN records the raw finger
 * position. ACTION_POINTER_DOWN snapshots finger spacing, angle, scale and rotation. ACTION_MOVE
 * then either pinches and turns relative to that snapshot or drags by raw-coordinate deltas. A
 * locked TextEditDialog consumes every event unchanged.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import card.TextEditDialog;

/**
 * Moves the touched view with one finger, and scales and turns it with two. A locked collage card
 * does not move.
 */
public class OnMultiTouchListener implements View.OnTouchListener {

  public float lastX;
  public float lastY;
  public float startSpacing;
  public float startAngle;
  public float startScale;
  public float startRotation;

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (view instanceof TextEditDialog && ((TextEditDialog) view).isCardLocked()) {
      // Returning true consumes the event, so the locked card gets no gesture at all.
      return true;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Raw screen coordinates stay fixed while the view moves under the finger, so the deltas
        // do not feed back.
        lastX = event.getRawX();
        lastY = event.getRawY();
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        startSpacing = spacing(event);
        startAngle = angle(event);
        startScale = view.getScaleX();
        startRotation = view.getRotation();
        break;
      case MotionEvent.ACTION_MOVE:
        if (event.getPointerCount() >= 2) {
          // This guards against dividing by zero when both fingers start on one spot; rotation
          // still applies.
          if (startSpacing > 0) {
            // For example, a start spacing of 100, a current spacing of 150 and a start scale of 1
            // give 1.5.
            float scale = startScale * spacing(event) / startSpacing;
            view.setScaleX(scale);
            view.setScaleY(scale);
          }
          view.setRotation(startRotation + angle(event) - startAngle);
        } else {
          // NaN after a pointer lift skips one step, so the jump to the remaining finger's
          // position is not applied.
          if (!Float.isNaN(lastX)) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
          }
          lastX = event.getRawX();
          lastY = event.getRawY();
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        // The finger left on the view takes over from its next move.
        lastX = Float.NaN;
        break;
    }
    return true;
  }

  public float spacing(MotionEvent event) {
    // Only pointer indices 0 and 1 count; any further fingers are ignored.
    float dx = event.getX(0) - event.getX(1);
    float dy = event.getY(0) - event.getY(1);
    return (float) Math.sqrt(dx * dx + dy * dy);
  }

  public float angle(MotionEvent event) {
    // Gives the angle of the line from pointer 0 to pointer 1, in degrees from -180 to 180.
    return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
  }
}

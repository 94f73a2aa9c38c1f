/*
 * Draws the image as usual and then, while showBorder is set, a black stroke around the view's
 * bounds; the fit and lock flags are only stored and read back.
 */
package card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatImageView;

import touch.OnMultiTouchListener;

/**
 * A picture card of the collage layer (a view, despite its name). It can fill its container,
 * be locked in place, and draw a border while it is the card being handled.
 */
public class TextEditDialog extends AppCompatImageView {

  public boolean showBorder;
  public boolean fitScreen;
  public boolean cardLock;
  public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public TextEditDialog(Context context) {
    super(context);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setColor(Color.BLACK);
    // 2 dp in pixels: on a screen with density 3 the stroke is 6 px wide.
    borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
  }

  public void setShowBorder(boolean showBorder) {
    this.showBorder = showBorder;
    // Redraws at once so the border shows or goes right away; setFitScreen and setCardLock do not
    // redraw.
    invalidate();
  }

  public boolean isFullScreen() {
    return fitScreen;
  }

  public void setFitScreen(boolean fitScreen) {
    this.fitScreen = fitScreen;
  }

  public boolean isCardLocked() {
    return cardLock;
  }

  public void setCardLock(boolean cardLock) {
    this.cardLock = cardLock;
  }

  public void setOnMultiTouchListener(OnMultiTouchListener listener) {
    setOnTouchListener(listener);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (showBorder) {
      // The stroke is centred on the view's edges, so about half its width falls outside and is
      // clipped: a 6 px stroke shows as 3 px.
      canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
    }
  }
}

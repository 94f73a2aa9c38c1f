// Stand-in for the triangle-label library's TriangleLabelView: a View that fills its top-left half with a
// triangle and writes its secondary text across it, along the diagonal.
package jp.shts.android.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleLabelView extends View {
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    private String secondaryText = "";

    public TriangleLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Colour and text size are fixed here; the real view reads them, its corner and its texts
        // from XML attributes.
        trianglePaint.setColor(Color.argb(200, 0, 0, 0));
        secondaryPaint.setColor(Color.WHITE);
        secondaryPaint.setTextAlign(Paint.Align.CENTER);
        secondaryPaint.setTextSize(9 * density);
    }

    public void setSecondaryText(String text) {
        secondaryText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        triangle.reset();
        triangle.moveTo(0, 0);
        triangle.lineTo(w, 0);
        triangle.lineTo(0, h);
        triangle.close();
        canvas.drawPath(triangle, trianglePaint);
        // The text runs parallel to the hypotenuse, centred on the line from the corner to its middle.
        canvas.save();
        canvas.translate(w / 4, h / 4);
        canvas.rotate((float) -Math.toDegrees(Math.atan2(h, w)));
        canvas.drawText(secondaryText, 0, 0, secondaryPaint);
        canvas.restore();
    }
}

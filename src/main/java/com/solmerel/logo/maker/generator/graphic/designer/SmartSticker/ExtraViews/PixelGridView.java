/*
 * Draws a grid of translucent lines over its bounds and lets every touch pass through. The
 * constructor derives column and row counts from the display size and targetCellSize. Each change
 * to the counts or to the view size then recomputes cell width and height from the view's own size
 * by integer division. Before layout getWidth is 0, so the cells stay 0 until onSizeChanged
 * recomputes them.
 */
package com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.ExtraViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class PixelGridView extends View {
    public Paint fillPaint = new Paint();
    public Paint dashPaint = new Paint();

    public int columnCount;
    public int cellWidth;
    public int rowCount;
    public int cellHeight;

    /**
     * Counts use integer division. On a 1080×2400 screen this gives 8 columns and 19 rows.
     */
    public int targetCellSize = 125; // Target pixel size for cells

    public PixelGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // fillPaint keeps Paint's default black, here at alpha 128, about half opaque.
        fillPaint.setAlpha(128);

        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(5);
        dashPaint.setAlpha(128);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{1000, 2000}, 1));

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // Calculate number of columns and rows based on target cell size
        int numColumns = screenWidth / targetCellSize;
        int numRows = screenHeight / targetCellSize;

        setNumColumns(numColumns);
        setNumRows(numRows);
    }

    /**
     * Counts below 1 leave the previous sizes in place. A 1000 px wide view with 8 columns gives
     * cellWidth 125, and a 1010 px view also gives 125, leaving a 10 px strip past the last cell.
     */
    public final void updateCellSize() {
        if (columnCount >= 1 && rowCount >= 1) {
            cellWidth = getWidth() / columnCount;
            cellHeight = getHeight() / rowCount;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // A display narrower or shorter than targetCellSize gives a count of 0, and then the grid
        // draws nothing.
        if (columnCount == 0 || rowCount == 0) return;

        int width = getWidth();
        int height = getHeight();

        // Draw vertical lines
        for (int c = 1; c < columnCount; c++) {
            // The loop starts at 1 and stops before columnCount, so 8 columns give 7 interior
            // lines and the outer edges get none.
            canvas.drawLine(cellWidth * c, 0, cellWidth * c, height, fillPaint);
            // Each line is drawn twice, first with the fill paint and then with the dashed paint
            // on top.
            canvas.drawLine(cellWidth * c, 0, cellWidth * c, height, dashPaint);
        }

        // Draw horizontal lines
        for (int r = 1; r < rowCount; r++) {
            canvas.drawLine(0, cellHeight * r, width, cellHeight * r, fillPaint);
            canvas.drawLine(0, cellHeight * r, width, cellHeight * r, dashPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCellSize();
    }

    public void setNumColumns(int numColumns) {
        this.columnCount = numColumns;
        updateCellSize();
    }

    public void setNumRows(int numRows) {
        this.rowCount = numRows;
        updateCellSize();
    }

    public int getNumColumns() {
        return columnCount;
    }

    public int getNumRows() {
        return rowCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines every touch, so events reach the views beneath the grid.
        return false;
    }
}

/*
 * Holds the transform, flip flags, lock and visibility that all stickers share, and leaves
 * drawing, size and alpha to subclasses. The geometry helpers map between the sticker's own box
 * and the canvas through its matrix, and read scale, rotation and position back out of the matrix
 * values.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * Base of every item on the sticker canvas. Its matrix maps the sticker's own box (0,0 to
 * width,height) onto the canvas.
 */
public abstract class Sticker {

  //the transform of this sticker on the canvas
  public final Matrix matrix = new Matrix();

  /**
   * Scratch buffer for getMatrixValue. Every read overwrites it, so a value must be copied out
   * before the next call.
   */
  public final float[] matrixValues = new float[9];

  public boolean flippedHorizontally;

  public boolean flippedVertically;

  public boolean locked;

  public boolean visible = true;

  //creation time, used as the id of this sticker
  public long timestamp;

  public abstract void draw(Canvas canvas);

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract Drawable getDrawable();

  public abstract Sticker setAlpha(int alpha);

  public abstract int getAlpha();

  /**
   * Does nothing here; a subclass that holds resources can override it.
   */
  public void release() {
  }

  public Matrix getMatrix() {
    return matrix;
  }

  public Sticker setMatrix(Matrix matrix) {
    // Copies the values into this sticker's own matrix, so later changes to the argument do not
    // move the sticker.
    this.matrix.set(matrix);
    return this;
  }

  /**
   * Maps the middle of the sticker's box onto the canvas.
   */
  public void computeCenter(PointF dst, float[] point, float[] mappedPoint) {
    // point and mappedPoint are caller scratch arrays of at least two floats, and both are
    // overwritten.
    point[0] = getWidth() / 2f;
    point[1] = getHeight() / 2f;
    matrix.mapPoints(mappedPoint, point);
    dst.set(mappedPoint[0], mappedPoint[1]);
  }

  /**
   * The middle of the sticker's own box, before the matrix.
   */
  public void getCenterPoint(PointF dst) {
    dst.set(getWidth() / 2f, getHeight() / 2f);
  }

  /**
   * Corners of the sticker's own box: top-left, top-right, bottom-left, bottom-right.
   */
  public void calculateBounds(float[] dst) {
    // dst needs room for eight floats as x,y pairs. For a 100 by 50 box it gets 0,0, 100,0, 0,50,
    // 100,50.
    dst[0] = 0;
    dst[1] = 0;
    dst[2] = getWidth();
    dst[3] = 0;
    dst[4] = 0;
    dst[5] = getHeight();
    dst[6] = getWidth();
    dst[7] = getHeight();
  }

  public void transformPoints(float[] dst, float[] src) {
    matrix.mapPoints(dst, src);
  }

  /**
   * True when the canvas point falls inside the sticker's box.
   */
  public boolean contains(float[] point) {
    // Works in the sticker's own space: the point is mapped back through the inverse matrix and
    // tested against the unrotated box. A matrix that cannot be inverted, such as one scaled to
    // zero, contains no point. Example: a 100 by 50 box translated by (10,20) maps the canvas
    // point (60,40) to (50,20), which is inside.
    Matrix inverse = new Matrix();
    if (!matrix.invert(inverse)) {
      return false;
    }
    float[] local = new float[2];
    inverse.mapPoints(local, point);
    return local[0] >= 0 && local[0] <= getWidth() && local[1] >= 0 && local[1] <= getHeight();
  }

  public float getMatrixValue(Matrix matrix, int valueIndex) {
    // Reads every value into the shared buffer and returns one of them.
    matrix.getValues(matrixValues);
    return matrixValues[valueIndex];
  }

  public float getScaleFactor() {
    float scaleX = getMatrixValue(matrix, Matrix.MSCALE_X);
    float skewY = getMatrixValue(matrix, Matrix.MSKEW_Y);
    // For scale s and rotation theta, MSCALE_X holds s times cos theta and MSKEW_Y holds s times
    // sin theta, so the result is s whatever the angle. For example, scale 2 at 90 degrees gives
    // sqrt(0 + 4) = 2.
    return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
  }

  public float getRotationAngle() {
    // MSKEW_X holds minus s times sin theta, so negating atan2 gives theta in degrees, between
    // -180 and 180. At 90 degrees the values are -1 and 0, and -atan2(-1, 0) gives 90.
    return (float) Math.toDegrees(-Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X),
            getMatrixValue(matrix, Matrix.MSCALE_X)));
  }

  /**
   * The matrix translation, [x, y]: where the box's own (0,0) corner lands on the canvas.
   */
  public float[] getPosition() {
    // With rotation or scale, this corner is not the top-left of the area the sticker covers on
    // screen.
    return new float[]{getMatrixValue(matrix, Matrix.MTRANS_X), getMatrixValue(matrix, Matrix.MTRANS_Y)};
  }

  public boolean isLocked() {
    return locked;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isFlippedHorizontally() {
    return flippedHorizontally;
  }

  public void setFlippedHorizontally(boolean flippedHorizontally) {
    this.flippedHorizontally = flippedHorizontally;
  }

  public boolean isFlippedVertically() {
    return flippedVertically;
  }

  public void setFlippedVertically(boolean flippedVertically) {
    this.flippedVertically = flippedVertically;
  }

  public long getId() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}

/*
 * A mutable holder of a text shadow's radius, offset and colour, read and updated through its
 * accessors.
 */
package sticker;

/**
 * Shadow of a text sticker. The defaults are the sticker's own: no offset, radius 1, color 0.
 */
public class ShadowStyle {

  public float radius = 1.0f;
  public float dx = 0.0f;
  public float dy = 0.0f;
  public int color;

  public float getRadius() {
    return radius;
  }

  public void setRadius(float radius) {
    this.radius = radius;
  }

  public float getDx() {
    return dx;
  }

  public float getDy() {
    return dy;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }
}

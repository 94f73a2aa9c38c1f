/*
 * Every field is final, so an entry never changes after it is made; type records which kind of
 * change produced it.
 */
package history;

/**
 * One entry of the editor's undo history: where a sticker was, its angle and its scale at the
 * moment of a move, rotation or zoom.
 */
public class StickerAction {

  public enum ActionType {
    LOCATION, ROTATION, SCALE
  }

  public final float x;
  public final float y;
  public final long stickerId;
  public final float rotation;
  public final float scale;
  public final ActionType type;

  public StickerAction(float x, float y, long stickerId, float rotation, float scale, ActionType type) {
    this.x = x;
    this.y = y;
    this.stickerId = stickerId;
    this.rotation = rotation;
    this.scale = scale;
    this.type = type;
  }

  public long getStickerId() {
    return stickerId;
  }

  public ActionType getType() {
    return type;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public float getRotation() {
    return rotation;
  }

  public float getScale() {
    return scale;
  }

  @Override
  public String toString() {
    // Builds one line of text such as StickerAction{ROTATION sticker=3 x=10.0 y=20.0 rotation=45.0
    // scale=1.0}.
    return "StickerAction{" + type + " sticker=" + stickerId + " x=" + x + " y=" + y
            + " rotation=" + rotation + " scale=" + scale + "}";
  }
}

/*
 * Stores the colours as given and builds a new horizontal shader from them on each createShader
 * call; fewer than two colours makes that call throw.
 */
package gradients;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * One preset gradient of the editor's gradient strips: its colours, run left to right. selected
 * is the strip's highlight flag.
 */
public class Gradient {
    public final int[] colors;
    public boolean selected = false;

    public Gradient(int... colors) {
        this.colors = colors;
    }

    /**
     * A shader that spreads the colours over a width × height area.
     */
    public Shader createShader(int width, int height) {
        // height is unused; with two colours and width 200 the first sits at x 0 and the second at
        // x 200, and CLAMP holds the end colours beyond.
        return new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.CLAMP);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Rebuilds the shader through the factory each time the bounds change size, so the gradient always
 * spans the current width.
 */
package gradients;

import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * Paints a gradient over its bounds: a rectangle as a view background, or any other shape given
 * with setShape (the strips draw circles).
 */
public class GradientBackgroundDrawable extends ShapeDrawable {

    public GradientBackgroundDrawable(Gradient gradient) {
        super(new RectShape());
        setShaderFactory(new ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // Called with the new width and height, of which createShader uses only the width.
                return gradient.createShader(width, height);
            }
        });
    }
}

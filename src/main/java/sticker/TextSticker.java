package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmerel.logo.maker.generator.graphic.designer.R;

/**
 * Draws its background drawable, then the text. Its width and height are the drawable's intrinsic
 * size.
 */
public class TextSticker extends Sticker {

  // font name
  public String fontName;

  // the font family for the text
  public String fontFamily;

  //maximum number of lines
  public int maxLines;

  //auto-size flag of the text
  public boolean autoSize;

  //text paint determines how the text is drawn
  public TextPaint textPaint;

  //paint used to draw the text outline
  public TextPaint strokePaint;

  // the drawn background
  public Drawable drawable;

  //text background drawables
  public TextBackground textBackground;

  //the context to get resources
  public final Context context;

  //the background rectangle of the text
  public final Rect bounds;

  //contains rectangle of the text
  public final Rect textRect;

  //The width of the border
  public int borderWidth;

  //the size of the text
  public int fontSize;

  //The alignment of the text
  public Layout.Alignment alignment;

  //layout used to draw the text
  public StaticLayout textLayout;

  //layout used to draw the text outline
  public StaticLayout strokeLayout;

  public boolean strikeThru,underlined;

  //minimum size the text can have
  public float minTextSize;

  //current size of the text
  public float textSize;

  //text Line spacing, must be 0 or higher
  public float lineSpacingMultiplier;

  //Line spacing in pixels that additionaly needed, must be 0 or higher
  public float lineSpacingExtra;

  //text to render
  public String text;

  //Is the text Bold ?
  public boolean bold;
  public Boolean allCaps = false;

  public boolean italic;
  public float letterSpacing = 0.05f;

  public float shadowDx = 0.0f;
  public float shadowDy = 0.0f;
  public float shadowRadius = 1.0f;
  public float shadowOpacity = 1.0f;

  public int shadowColor;

  //initial alpha for the Text and texture
  public int alpha;

  // for curved text
  public boolean curved;
  public float startAngle = 200.0f;
  public float sweepAngle = 120.0f;
  public int curveDown;

  // text shadow
  public ShadowStyle shadow = new ShadowStyle();

  public int resizeMode = TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM;

  public EmbossMaskFilter emboss = new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.6f, 11.0f, 7.2f);

  public TextSticker(Context context) {
    this(context, null);
  }



  public TextSticker(Context context, Drawable assetDrawable) {
    super.setTimestamp(System.currentTimeMillis());


    this.alpha = 255;
    this.lineSpacingMultiplier = 1.0f;
    this.lineSpacingExtra = 0.0f;

    this.context = context;

    // The drawable must be set before bounds and textRect, because getWidth and getHeight read its
    // intrinsic size.
    if (assetDrawable == null)
      this.drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
    else
      this.drawable = assetDrawable;

    // text paint
    this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    this.strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    // rect
    this.bounds = new Rect(0, 0, getWidth(), getHeight());
    this.textRect = new Rect(0, 0, getWidth(), getHeight());

    // Both sizes are in sp converted to pixels. At scaledDensity 2, the minimum is 24 px and the
    // default 72 px.
    this.minTextSize = toScaledPixels(12.0f);
    this.textSize = toScaledPixels(36.0f);


    this.alignment = Layout.Alignment.ALIGN_CENTER;

    // Only strokePaint gets the size here. textPaint is sized later by setTextSize,
    // measureTextHeight or resizeText.
    strokePaint.setTextSize(textSize);
  }

  /**
   * Set the horizontal LineSpacingMultiplier of text
   * <p>
   *
   * @param lineSpacingExtra       Line spacing in pixels that additionaly needed, must be 0 or higher
   * @param lineSpacingMultiplier Line spacing multiplier, must be 0 or higher
   * @return this sticker
   */
  public TextSticker setLineSpacing(float lineSpacingExtra, float lineSpacingMultiplier) {
    // The extra spacing comes first and the multiplier second. Layouts are not rebuilt until
    // resizeText runs.
    this.lineSpacingMultiplier = lineSpacingMultiplier;
    this.lineSpacingExtra = lineSpacingExtra;
    return this;
  }

  /**
   * Set the maximum number of lines
   *
   * @param maxLines
   */
  public void setMaxLines(int maxLines) {
    this.maxLines = maxLines;
  }

  /**
   * Set the auto-size flag
   *
   * @param autoSize auto-size flag of the text
   */
  public void setAutoSize(boolean autoSize) {
    this.autoSize = autoSize;
  }

  /**
   * Prepare text paint for drawing
   *
   * @param textSize font text size
   * @return this sticker
   */
  public TextSticker setTextSize(float textSize) {
    // The argument is treated as sp and stored back in pixels. 20 at scaledDensity 2 stores 40, so
    // passing a value already in pixels scales it twice.
    this.textPaint.setTextSize(toScaledPixels(textSize));
    this.textSize = textPaint.getTextSize();
    return this;
  }


  @Override
  public void release() {
    super.release();
    if (drawable != null) {
      drawable = null;
    }
  }

  /**
   * Set the Text background
   *
   * @param textBackground text background
   * @return this sticker
   */
  public TextSticker setTextBackground(TextBackground textBackground) {
    this.textBackground = textBackground;
    // setDrawable resets bounds and textRect to the new background's size.
    return setDrawable(textBackground);
  }


  /**
   * Apply the shadow style to the text and stroke paints
   *
   * @param shadow shadow style
   */
  public void setShadow(ShadowStyle shadow) {
    this.shadow = shadow;
    this.shadowColor = shadow.getColor();
    textPaint.setShadowLayer(shadow.getRadius(), this.shadow.getDx(),
            this.shadow.getDy(), this.shadow.getColor());
    strokePaint.setShadowLayer(this.shadow.getRadius(), this.shadow.getDx(),
            this.shadow.getDy(), this.shadow.getColor());

  }

  /**
   * Estimates the width as characters times minTextSize in dp, capped at the screen width. Five
   * characters with minTextSize 24 at density 2 give dpToPx(120) = 240 px.
   */
  public final void resizeBackgroundToText(String text) {
    int screenwidth = context.getResources().getDisplayMetrics().widthPixels;
    int newWidth = BitmapUtils.dpToPx(text.length() * (int) minTextSize);
    int width = (newWidth <= screenwidth) ? ((newWidth < 100) ? newWidth + (int) minTextSize : newWidth) : screenwidth;
    // Side effect: measureTextHeight leaves textPaint at textSize.
    int height = measureTextHeight(text, width, textSize);

    // Heights under 100 px get minTextSize added as padding.
    this.textBackground = new TextBackground(width, height < 100 ? height + (int) minTextSize : height);
    this.drawable = textBackground;

    bounds.set(0, 0, getWidth(), getHeight());
    textRect.set(0, 0, getWidth(), getHeight());


  }

  /**
   * Apply shadow drawings
   *
   * @param shadowDx     shadow x offset
   * @param shadowDy     shadow y offset
   * @param shadowRadius shadow blur
   * @param shadowColor  shadow color
   */
  public void applyShadow(float shadowDx, float shadowDy, float shadowRadius, int shadowColor) {
    // Only the radius is kept in a field; dx, dy and color go straight to the paint. This also
    // forces fake bold and FILL style on textPaint, and leaves strokePaint unchanged.
    setShadowRadius(shadowRadius);

    textPaint.setAntiAlias(true);
    textPaint.setFakeBoldText(true);
    textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, colorWithAlpha(shadowColor, getShadowOpacity()));
    textPaint.setStyle(Paint.Style.FILL);


  }

  /**
   * Scales only the alpha channel. Alpha 128 with factor 0.5 gives 64.
   */
  public int colorWithAlpha(int color, float alpha) {
    return Color.argb(Math.round(Color.alpha(color) * alpha)
            , Color.red(color), Color.green(color), Color.blue(color));
  }

  /**
   * Set text and layout
   *
   * @param text       the text to render
   * @param fitToDrawable true to resize the background to the text
   * @return this sticker
   */
  public TextSticker setTextAndLayout(String text, boolean fitToDrawable) {
    this.text = text;
    // The text is stored, but layouts keep the old text until resizeText runs.
    if (fitToDrawable) resizeBackgroundToText(text);
    return this;
  }


  /**
   * Get the Typeface style to render the correct font
   *
   * @return text style
   */
  public final int getTypefaceStyle() {
    // Reads the bold and italic flags. setBold and setItalic only show after setTypeface or
    // applyTypeface.
    int typefaceStyle = Typeface.NORMAL;

    if (bold && italic) {
      typefaceStyle = Typeface.BOLD_ITALIC;
    } else if (bold) {
      typefaceStyle = Typeface.BOLD;
    } else if (italic) {
      typefaceStyle = Typeface.ITALIC;
    }

    return typefaceStyle;
  }

  public final Path getCurvePath() {
    Path myPath = new Path();
    // The arc rectangle mixes textRect.left with the top, right and bottom of bounds.
    RectF rectf = new RectF(textRect.left, bounds.top, bounds.right, bounds.bottom);
    myPath.addArc(rectf, startAngle, sweepAngle);
    return myPath;
  }

  /**
   * Set the text to strike through
   *
   * @param strikeThru <tt>true</tt> to strike through text; <tt>false</tt> otherwise
   */
  public void setStrikeThru(boolean strikeThru) {
    this.strikeThru = strikeThru;
    textPaint.setStrikeThruText(strikeThru);
    strokePaint.setStrikeThruText(strikeThru);
  }

  /**
   * Sets the text to be underlined
   *
   * @param underlined <tt>true</tt> to underline  text; <tt>false</tt> otherwise
   */
  public void setUnderlined(boolean underlined) {
    this.underlined = underlined;
    textPaint.setUnderlineText(underlined);
    strokePaint.setUnderlineText(underlined);
  }

  /**
   * Set the typeface to be used to render the text
   *
   * @param typeface typeface to render
   * @return this sticker
   */
  public TextSticker setTypeface(Typeface typeface) {
    // The style comes from the current bold and italic flags, so set those first.
    textPaint.setTypeface(Typeface.create(typeface, getTypefaceStyle()));
    strokePaint.setTypeface(Typeface.create(typeface, getTypefaceStyle()));
    return this;
  }

  /**
   * Applies the typeface on the text paint
   *
   * @param typeface to be applied on Text Paint
   * @return this sticker instance
   */
  public TextSticker applyTypeface(Typeface typeface) {
    textPaint.setTypeface(Typeface.create(typeface, getTypefaceStyle()));
    strokePaint.setTypeface(Typeface.create(typeface, getTypefaceStyle()));
    return this;
  }


  /**
   * Re-creates the current typeface in the given style, e.g. after bold or italic changed.
   */
  public TextSticker setTypefaceStyle(int style) {
    textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), style));
    strokePaint.setTypeface(Typeface.create(strokePaint.getTypeface(), style));
    return this;
  }

  @Override
  public void draw(Canvas canvas) {
    // The matrix is concatenated again after restore, so the background and the text share the
    // same transform.
    Matrix matrix = this.getMatrix();

    canvas.save();
    canvas.concat(matrix);
    if (drawable != null) {
      drawable.setBounds(bounds);
      drawable.draw(canvas);
    }


    canvas.restore();
    canvas.save();
    canvas.concat(matrix);

    // When textRect spans the full width, the text is centred vertically in the sticker. Otherwise
    // it is centred inside textRect. Both use integer division.
    if (textRect.width() == getWidth()) {
      canvas.translate(0, (getHeight() / 2) - (textLayout.getHeight() / 2));
    } else canvas.translate(textRect.left, textRect.top + (textRect.height() / 2) - (textLayout.getHeight() / 2));


    // The outline is drawn before the fill so the fill sits on top. It is skipped when the stroke
    // width is 0. Straight text needs the layouts that resizeText builds.
    if (strokePaint.getStrokeWidth() > 0) {
      if (!curved) {
        strokeLayout.draw(canvas);
      } else canvas.drawTextOnPath(text, getCurvePath(), 0, 0, strokePaint);
    }

    if (!curved) {
      textLayout.draw(canvas);
    } else canvas.drawTextOnPath(text, getCurvePath(), 0, 0, textPaint);
    canvas.restore();


  }

  /**
   * Leaves textPaint at the given size. The alignment is fixed because it does not change the
   * height.
   */
  public int measureTextHeight(CharSequence text, int width, float textSize) {
    textPaint.setTextSize(textSize);
    StaticLayout textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
    return textLayout.getHeight();
  }

  public float getCurrentTextSize() {
    Log.e("dbg12","textEdit: "+textPaint.getTextSize());
    return this.textPaint.getTextSize();
  }

  /**
   * Resize this view's text size with respect to its width and height.
   * You should always call this method after the initialization.
   *
   * @return this Sticker instance
   */
  public TextSticker resizeText() {
    // Shrinks from textSize in 2 px steps until the text fits textRect or reaches minTextSize. It
    // never grows. For example, 72 px with a 24 px minimum stops at 60 px if that fits.
    final int availableHeightPixels = textRect.height();

    final int availableWidthPixels = textRect.width();

    final CharSequence text = getText();

    // Safety check
    // (Do not resize if the view does not have dimensions or if there is no text)
    if (text == null
            || text.length() <= 0
            || availableHeightPixels <= 0
            || availableWidthPixels <= 0
            || textSize <= 0) {
      // Returns before building layouts, so draw keeps whatever layouts existed before.
      return this;
    }

    float targetTextSize = textSize;

    int textHeight = measureTextHeight(text, availableWidthPixels, targetTextSize);

    while (textHeight > availableHeightPixels) {
      if (targetTextSize <= minTextSize) break;
      // The clamp makes the last step land exactly on minTextSize.
      targetTextSize = Math.max(targetTextSize - 2, minTextSize);
      textHeight = measureTextHeight(text, availableWidthPixels, targetTextSize);

    }

    textPaint.setTextSize(targetTextSize);
    Log.d("chkvalue123", "resizeText:f "+targetTextSize);
    Log.d("chkvalue123", "resizeText:fontSize "+fontSize);
    Log.d("chkvalue123", "resizeText:textPaint "+textPaint.getTextSize());
    strokePaint.setTextSize(targetTextSize);

    // Both layouts wrap at textRect's width using the current alignment and spacing.
    textLayout = new StaticLayout(this.text, textPaint, textRect.width(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
    strokeLayout = new StaticLayout(this.text, strokePaint, textRect.width(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);

    return this;
  }

  /**
   * Set the Text paint alpha
   *
   * @param alpha The new alpha to be set on the Text and texture
   * @see Sticker#setAlpha(int)
   */
  @Override
  public TextSticker setAlpha(int alpha) {
    // A later setTextColor replaces this alpha, because Paint.setColor includes alpha.
    this.textPaint.setAlpha(alpha);

    strokePaint.setAlpha(alpha);

    this.alpha = alpha;
    return this;
  }

  /**
   * On: each word starts with a capital and goes on in lower case. Off: the whole text in capitals.
   */
  public void setFirstCapital(Boolean firstCapital) {
    if (getText() != null) {
      if (firstCapital) {
        StringBuilder builder = new StringBuilder(getText().toLowerCase());
        for (int i = 0; i < builder.length(); i++) {
          if (i == 0 || Character.isWhitespace(builder.charAt(i - 1))) {
            builder.setCharAt(i, Character.toUpperCase(builder.charAt(i)));
          }
        }
        setText(builder.toString());
      } else {
        setText(getText().toUpperCase());
      }
    }
    resizeText();
    this.allCaps = !firstCapital;
  }

  /**
   * Turning caps off lowercases the whole text; the original casing is not kept.
   */
  public void setAllCaps(Boolean allCaps) {
    if (allCaps) {
      setText(this.getText() != null ? this.getText().toUpperCase() : null);
    } else {
      setText(this.getText() != null ? this.getText().toLowerCase() : null);
    }
    resizeText();
    this.allCaps = allCaps;
  }

  public TextSticker setDrawable(Drawable drawable) {
    this.drawable = drawable;
    bounds.set(0, 0, getWidth(), getHeight());
    textRect.set(0, 0, getWidth(), getHeight());

    return this;
  }

  /**
   * Set the letter spacing of the text and stroke paints
   *
   * @param letterSpacing letter spacing in ems
   * @return this sticker
   */
  public TextSticker setLetterSpacing(float letterSpacing) {
    Log.d("chkvalue123", "setLetterSpacing: " + letterSpacing);
    this.letterSpacing = letterSpacing;
    textPaint.setLetterSpacing(letterSpacing);
    strokePaint.setLetterSpacing(this.letterSpacing);
    Log.e("chkvalue123", "setLetterSpacing: " + letterSpacing);
    Log.e("chkvalue123", "setLetterSpacing: " + this.letterSpacing);
    Log.e("chkvalue123", "setLetterSpacing: " + textPaint.getLetterSpacing());
    Log.e("chkvalue123", "setLetterSpacing: " + strokePaint.getLetterSpacing());
    return this;
  }

  /**
   * Set the border width
   *
   * @param borderWidth border width
   */
  public void setBorderWidth(int borderWidth) {
    this.borderWidth = borderWidth;
  }

  public void setFontSize(int fontSize) {
    this.fontSize = fontSize;
  }

  public void setFontName(String fontName) {
    this.fontName = fontName;
  }

  public void setFontFamily(String fontFamily) {
    this.fontFamily = fontFamily;
  }

  /**
   * The value is stored as shadowColor, which getShadowColor returns.
   */
  public void setShadowColor(int shadowColor) {
    this.shadowColor = shadowColor;
  }

  /**
   * Converts font pixels into scaled pixels
   *
   * @param fontSize requested text size
   * @return size in scaled pixels
   */
  public final float toScaledPixels(float fontSize) {
    // scaledDensity includes the user's font scale, not just the screen density.
    return fontSize * context.getResources().getDisplayMetrics().scaledDensity;
  }

  /**
   * Set minimum text size
   *
   * @param minTextSize requested minimum text size
   */
  public TextSticker setMinTextSize(float minTextSize) {
    this.minTextSize = toScaledPixels(minTextSize);
    return this;
  }

  /**
   * Set the size resizeText starts from, in sp like setMinTextSize
   *
   * @param maxTextSize requested maximum text size
   */
  public TextSticker setMaxTextSize(float maxTextSize) {
    this.textSize = toScaledPixels(maxTextSize);
    return this;
  }

  /**
   * Setter for Text alignment
   *
   * @param alignment required Text alignment
   */
  public TextSticker setAlignment(Layout.Alignment alignment) {
    this.alignment = alignment;
    return this;
  }

  public void setBold(boolean bold) {
    this.bold = bold;
  }

  public void setItalic(boolean italic) {
    this.italic = italic;
  }

  public void setShadowRadius(float shadowRadius) {
    this.shadowRadius = shadowRadius;
  }

  public void setTextPaint(TextPaint textPaint) {
    this.textPaint = textPaint;
  }

  public void setStrokePaint(TextPaint strokePaint) {
    this.strokePaint = strokePaint;
  }

  public void setStartAngle(float startAngle) {
    this.startAngle = startAngle;
  }

  public void setSweepAngle(float sweepAngle) {
    this.sweepAngle = sweepAngle;
  }

  public void setCurved(boolean curved) {
    this.curved = curved;
  }

  /**
   * Setter for the text to be rendered
   *
   * @param text text to render
   * @return this sticker
   */
  public TextSticker setText(String text) {
    this.text = text;
    return this;
  }

  /**
   * Setter for the Text Color
   *
   * @param color Text Color
   * @return this Sticker instance to be changed
   */
  public TextSticker setTextColor(int color) {
    this.textPaint.setColor(color);
    
    return this;
  }

  /**
   * Set Text shader
   *
   * @param shader text shader
   * @return this instance with the text shader set
   */
  public TextSticker setShader(Shader shader) {
    // A non-null shader takes precedence over the color. Only textPaint is affected; the outline
    // keeps its color.
    this.textPaint.setShader(shader);

    return this;
  }

  public TextBackground getTextBackground() {
    return textBackground;
  }

  public String getText() {
    return text;
  }

  public Layout.Alignment getAlignment() {
    return alignment;
  }

  public int getTextColor() {
    return textPaint.getColor();
  }

  public int getStrokeColor() {
    return strokePaint.getColor();
  }

  public int getFontSpacing() {
    return (int) textPaint.getFontSpacing();
  }

  public int getMaxLines() {
    return maxLines;
  }

  @Override
  public int getAlpha() {
    return alpha;
  }

  public boolean isStrikeThru() {
    return strikeThru;
  }

  public boolean isUnderlined() {
    return underlined;
  }

  public TextPaint getTextPaint() {
    return textPaint;
  }

  public TextPaint getStrokePaint() {
    return strokePaint;
  }

  @Override
  public Drawable getDrawable() {
    return drawable;
  }

  public int getFontSize() {
    return fontSize;
  }


  /**
   * Height of the laid-out text; 0 before resizeText has run.
   */
  public float getTextHeight() {
    return textLayout != null ? textLayout.getHeight() : 0;
  }

  public int getTextWidth() {
    // This is the single-line width and ignores wrapping.
    return (int) textPaint.measureText(text);
  }


  @Override
  public int getWidth() {
    // Requires a drawable. release sets it to null.
    return drawable.getIntrinsicWidth();
  }

  @Override
  public int getHeight() {
    return drawable.getIntrinsicHeight();
  }

  public int getBorderWidth() {
    return borderWidth;
  }

  public Typeface getTypeface() {
    return textPaint.getTypeface();
  }

  public String getFontName() {
    return fontName;
  }

  public boolean isBold() {
    return bold;
  }

  public boolean isItalic() {
    return italic;
  }

  public int getShadowColor() {
    return shadowColor;
  }

  public ShadowStyle getShadow() {
    return shadow;
  }

  public float getShadowOpacity() {
    return shadowOpacity;
  }

  public float getLetterSpacing() {
    return letterSpacing;
  }

  public float getLineSpacingExtra() {
    return lineSpacingExtra;
  }

  public boolean isCurved() {
    return curved;
  }

  public float getStartAngle() {
    return startAngle;
  }

  public float getSweepAngle() {
    return sweepAngle;
  }

  public float getCurveStart() {
    return startAngle;
  }

  public int getCurveDown() {
    return curveDown;
  }

  public EmbossMaskFilter getEmboss() {
    return emboss;
  }
}

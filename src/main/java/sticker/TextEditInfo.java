/*
 * Mutable holder for a piece of text and its style: the string, colour, typeface, fonts folder,
 * four decoration flags, alignment and gravity. Every field is public and also has accessors, so
 * both paths read and change the same state.
 */
package sticker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;

/**
 * Text and style handed to and from the text dialog.
 */
public class TextEditInfo {

  /**
   * Defaults are empty text, black, the default typeface and centred alignment. fontsDirectory
   * stays null and the flags stay false until they are set.
   */
  public String text = "";
  public int textColor = Color.BLACK;
  public Typeface typeface = Typeface.DEFAULT;
  public String fontsDirectory;
  public boolean bold;
  public boolean italic;
  public boolean underlined;
  public boolean strikeThrough;
  public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
  /**
   * A gravity of 0 is what the default constructor leaves.
   */
  public int gravity;

  public TextEditInfo() {
  }

  /**
   * Only these three fields are set; the rest keep their declared defaults, including centred
   * alignment and a null fontsDirectory.
   */
  public TextEditInfo(String text, int textColor, Typeface typeface) {
    this.text = text;
    this.textColor = textColor;
    this.typeface = typeface;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public int getTextColor() {
    return textColor;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  public Typeface getTypeface() {
    return typeface;
  }

  public void setTypeface(Typeface typeface) {
    this.typeface = typeface;
  }

  public String getFontsDirectory() {
    return fontsDirectory;
  }

  public void setFontsDirectory(String fontsDirectory) {
    this.fontsDirectory = fontsDirectory;
  }

  public boolean isBold() {
    return bold;
  }

  public void setBold(boolean bold) {
    this.bold = bold;
  }

  public boolean isItalic() {
    return italic;
  }

  public void setItalic(boolean italic) {
    this.italic = italic;
  }

  public boolean isUnderlined() {
    return underlined;
  }

  public void setUnderlined(boolean underlined) {
    this.underlined = underlined;
  }

  public boolean isStrikeThrough() {
    return strikeThrough;
  }

  public void setStrikeThrough(boolean strikeThrough) {
    this.strikeThrough = strikeThrough;
  }

  /**
   * Alignment has a setter but no getter, so readers use the public field.
   */
  public void setAlignment(Layout.Alignment alignment) {
    this.alignment = alignment;
  }

  public int getGravity() {
    return gravity;
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  @Override
  public String toString() {
    // The string leaves out typeface, fontsDirectory and alignment.
    return "TextEditInfo{text=" + text + ", textColor=" + textColor + ", bold=" + bold + ", italic=" + italic
            + ", underlined=" + underlined + ", strikeThrough=" + strikeThrough + ", gravity=" + gravity + "}";
  }
}

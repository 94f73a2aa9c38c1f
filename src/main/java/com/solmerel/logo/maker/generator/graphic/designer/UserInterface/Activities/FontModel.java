/*
 * Holds a font's name and its URL as two mutable strings behind plain getters and setters; neither
 * value is checked, so either may be null.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

public class FontModel {
    String fontName;
    String font_url;

    public FontModel(String fontName, String font_url) {
        this.fontName = fontName;
        this.font_url = font_url;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFont_url() {
        return font_url;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFont_url(String font_url) {
        this.font_url = font_url;
    }
}

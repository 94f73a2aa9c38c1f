/*
 * Describes a design template as plain data for Gson: one background, a list of stickers and a
 * list of text layers, each field bound to a JSON key through SerializedName. The nested
 * Background, Sticker and Text classes only hold values, with public fields and matching getters
 * and setters. They do no checks or conversions beyond Java's own widening and unboxing. When a
 * key is missing from the JSON, int and float fields keep Java's default of zero, and String,
 * Boolean, list and object fields stay null.
 */
package com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.TemplateModel;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field in this file carries Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation reads and writes all of them. Under such a Gson, a field
 * added later without Expose would be skipped quietly on both reading and writing.
 */
public class Template {

    /**
     * Each SerializedName string is the external key, not the Java name, so a renamed field must keep
     * its alias unchanged. Lists never set stay null rather than empty, so callers iterating
     * stickers or texts need a null check.
     */
    @Expose
    @SerializedName("stickers")
    public ArrayList<Sticker> stickers;

    @Expose
    @SerializedName("texts")
    public ArrayList<Text> texts;

    /**
     * A single object rather than a list, and null when the JSON has no background key, so
     * getBackground can return null.
     */
    @Expose
    @SerializedName("background")
    public Background background;

    /**
     * Background is the only top-level field with accessors; stickers and texts are read and
     * replaced through their public fields.
     */
    public void setBackground(Background background){this.background=background;}

    public Background getBackground(){return background;}

    /**
     * The template's backdrop. bgColor and bgName are stored exactly as they arrive in the JSON,
     * and nothing here parses bgColor into a color value.
     */
    public static class Background{

        @Expose
        @SerializedName("id")
        public int id;

        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("bg_color")
        public String bgColor;

        /**
         * A plain int that becomes 0 when the key is absent, so 0 cannot be told apart from a
         * missing value.
         */
        @Expose
        @SerializedName("device_type")
        public int deviceType;

        @Expose
        @SerializedName("category")
        public String category;

        @Expose
        @SerializedName("thumbnail")
        public String thumbnail;

        @Expose
        @SerializedName("bg_name")
        public String bgName;


        public String getBgColor() {
            return bgColor;
        }

        public String getBgName() {
            return bgName;
        }

        public String getCategory() {
            return category;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }


        public void setBgName(String bgName) {
            this.bgName = bgName;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }


    /**
     * One placed image layer. Position is stored as int while size, scale and angle are float, so
     * a decimal such as 12.5 under layout_x makes Gson fail with a JsonSyntaxException instead of
     * rounding.
     */
    public static class Sticker {
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("templateId")
        public int templateId;
        @Expose
        @SerializedName("layout_x")
        public int layout_x;
        @Expose
        @SerializedName("layout_y")
        public int layout_y;
        /**
         * Stored as the given int with no range check; any clamping is up to whoever draws the
         * sticker.
         */
        @Expose
        @SerializedName("drawable_opacity")
        public int drawableOpacity;
        @Expose
        @SerializedName("shape_gradient_position")
        public int shapeGradientPosition;
        @Expose
        @SerializedName("drawable_scale_matrix")
        public float drawableScaleMatrix;
        /**
         * Key names are case-sensitive in Gson. The height key is sticker_H with a capital H and
         * the width key sticker_w is lowercase, so JSON produced elsewhere must use exactly these
         * spellings or the sizes stay 0.
         */
        @Expose
        @SerializedName("sticker_H")
        public float sticker_H;
        @Expose
        @SerializedName("sticker_w")
        public float sticker_w;
        @Expose
        @SerializedName("stickerName")
        public String stickerName;
        @Expose
        @SerializedName("drawable_angle")
        public float drawableAngle;
        /**
         * Uses the same key name, bg_color, as Background but is a separate per-sticker value kept
         * as a String.
         */
        @Expose
        @SerializedName("bg_color")
        public String bgColor;

        public String getBgColor() {
            return bgColor;
        }

        public float getDrawableAngle() {
            return drawableAngle;
        }

        public int getDrawableOpacity() {
            return drawableOpacity;
        }

        public float getDrawableScaleMatrix() {
            return drawableScaleMatrix;
        }

        public int getId() {
            return id;
        }

        public int getLayout_x() {
            return layout_x;
        }

        public int getLayout_y() {
            return layout_y;
        }

        public int getShapeGradientPosition() {
            return shapeGradientPosition;
        }

        public String getStickerName() {
            return stickerName;
        }

        public float getSticker_H() {
            return sticker_H;
        }

        public float getSticker_w() {
            return sticker_w;
        }

        public int getTemplateId() {
            return templateId;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setDrawableAngle(float drawableAngle) {
            this.drawableAngle = drawableAngle;
        }

        /**
         * An int overload of the float setter; the value widens on assignment, so 90 is stored as
         * 90.0f. Both overloads write the same field, and the call picks one by the argument's
         * static type.
         */
        public void setDrawableAngle(int drawableAngle) {
            this.drawableAngle = drawableAngle;
        }

        public void setDrawableOpacity(int drawableOpacity) {
            this.drawableOpacity = drawableOpacity;
        }

        public void setDrawableScaleMatrix(float drawableScaleMatrix) {
            this.drawableScaleMatrix = drawableScaleMatrix;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLayout_x(int layout_x) {
            this.layout_x = layout_x;
        }

        public void setLayout_y(int layout_y) {
            this.layout_y = layout_y;
        }

        public void setShapeGradientPosition(int shapeGradientPosition) {
            this.shapeGradientPosition = shapeGradientPosition;
        }

        public void setSticker_H(float sticker_H) {
            this.sticker_H = sticker_H;
        }

        public void setSticker_w(float sticker_w) {
            this.sticker_w = sticker_w;
        }

        public void setStickerName(String stickerName) {
            this.stickerName = stickerName;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }
    }


    /**
     * One text layer. Its style flags use Boolean objects, not boolean, so they are null when
     * absent from the JSON. getArcText, getBold, getItalic, getStrikethrough and getUnderLine then
     * return null, and unboxing that into a boolean throws NullPointerException.
     */
    public static class Text {
        @Expose
        @SerializedName("is_arc_text")
        public Boolean isArcText;
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("templateId")
        public int templateId;
        @Expose
        @SerializedName("text")
        public String text;
        @Expose
        @SerializedName("color")
        public String color;
        @Expose
        @SerializedName("text_angle")
        public float textAngle;
        @Expose
        @SerializedName("text_scale_matrix")
        public float textScaleMatrix;
        @Expose
        @SerializedName("is_bold")
        public Boolean isBold;
        @Expose
        @SerializedName("is_italic")
        public Boolean isItalic;
        @Expose
        @SerializedName("font_name")
        public String font_name;
        @Expose
        @SerializedName("font_category")
        public String font_category;
        @Expose
        @SerializedName("font_size")
        public int font_size;
        @Expose
        @SerializedName("strikethrough")
        public Boolean strikethrough;
        @Expose
        @SerializedName("underLine")
        public Boolean underLine;
        @Expose
        @SerializedName("layout_x")
        public int layout_x;
        @Expose
        @SerializedName("layout_y")
        public int layout_y;
        @Expose
        @SerializedName("opacity")
        public int opacity;
        /**
         * Stored as an int, while color is a String, so the two colors of one text arrive in
         * different forms and this class converts neither.
         */
        @Expose
        @SerializedName("shadow_color")
        public int shadowColor;
        @Expose
        @SerializedName("shadow_radius")
        public float shadowRadius;
        /**
         * Kept as a String, unlike the int line_spacing next to it; this class does no numeric
         * parsing of it.
         */
        @Expose
        @SerializedName("letter_spacing")
        public String letter_spacing;
        @Expose
        @SerializedName("line_spacing")
        public int line_spacing;
        @Expose
        @SerializedName("gradient_position")
        public int gradientPosition;
        /**
         * arcStartAngle, arcSweepAngle and curveHeight are stored whether or not isArcText is
         * true, and default to 0 when absent; nothing in this class links them to that flag.
         */
        @Expose
        @SerializedName("arc_start_angle")
        public float arcStartAngle;
        @Expose
        @SerializedName("arc_sweep_angle")
        public float arcSweepAngle;
        @Expose
        @SerializedName("curve_height")
        public float curveHeight;


        public float getArcStartAngle() {
            return arcStartAngle;
        }

        public float getArcSweepAngle() {
            return arcSweepAngle;
        }

        public Boolean getArcText() {
            return isArcText;
        }

        public Boolean getBold() {
            return isBold;
        }

        public String getColor() {
            return color;
        }

        public float getCurveHeight() {
            return curveHeight;
        }

        public String getFont_category() {
            return font_category;
        }

        public String getFont_name() {
            return font_name;
        }

        public int getFont_size() {
            return font_size;
        }

        public int getGradientPosition() {
            return gradientPosition;
        }

        public int getId() {
            return id;
        }

        public Boolean getItalic() {
            return isItalic;
        }

        public int getLayout_x() {
            return layout_x;
        }

        public int getLayout_y() {
            return layout_y;
        }

        public String getLetter_spacing() {
            return letter_spacing;
        }

        public int getLine_spacing() {
            return line_spacing;
        }

        public int getOpacity() {
            return opacity;
        }

        public int getShadowColor() {
            return shadowColor;
        }

        public float getShadowRadius() {
            return shadowRadius;
        }

        public Boolean getStrikethrough() {
            return strikethrough;
        }

        public int getTemplateId() {
            return templateId;
        }

        public String getText() {
            return text;
        }

        public float getTextAngle() {
            return textAngle;
        }

        public float getTextScaleMatrix() {
            return textScaleMatrix;
        }

        public Boolean getUnderLine() {
            return underLine;
        }

        public void setArcStartAngle(float arcStartAngle) {
            this.arcStartAngle = arcStartAngle;
        }

        public void setArcSweepAngle(float arcSweepAngle) {
            this.arcSweepAngle = arcSweepAngle;
        }

        public void setArcText(Boolean arcText) {
            isArcText = arcText;
        }

        public void setBold(Boolean bold) {
            isBold = bold;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCurveHeight(float curveHeight) {
            this.curveHeight = curveHeight;
        }

        public void setFont_category(String font_category) {
            this.font_category = font_category;
        }

        public void setFont_name(String font_name) {
            this.font_name = font_name;
        }

        public void setFont_size(int font_size) {
            this.font_size = font_size;
        }

        public void setGradientPosition(int gradientPosition) {
            this.gradientPosition = gradientPosition;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItalic(Boolean italic) {
            isItalic = italic;
        }

        public void setLayout_x(int layout_x) {
            this.layout_x = layout_x;
        }

        public void setLayout_y(int layout_y) {
            this.layout_y = layout_y;
        }

        public void setLetter_spacing(String letter_spacing) {
            this.letter_spacing = letter_spacing;
        }

        public void setLine_spacing(int line_spacing) {
            this.line_spacing = line_spacing;
        }

        public void setOpacity(int opacity) {
            this.opacity = opacity;
        }

        public void setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
        }

        public void setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
        }

        public void setStrikethrough(Boolean strikethrough) {
            this.strikethrough = strikethrough;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextAngle(float textAngle) {
            this.textAngle = textAngle;
        }

        public void setTextScaleMatrix(float textScaleMatrix) {
            this.textScaleMatrix = textScaleMatrix;
        }

        public void setUnderLine(Boolean underLine) {
            this.underLine = underLine;
        }
        /**
         * An int overload; the argument widens to float, so 5 is stored as 5.0f in the same field
         * as the float setter.
         */
        public void setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
        }
        /**
         * Takes a Float object and unboxes it into the primitive field, so passing null throws
         * NullPointerException. A plain float argument picks the primitive overload instead,
         * because Java prefers an overload that needs no boxing.
         */
        public void setTextAngle(Float textAngle) {
            this.textAngle = textAngle;
        }
    }
}

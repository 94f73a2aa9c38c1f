/*
 * The field name is the JSON key Gson fills, so renaming it leaves the value null.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.model;

/**
 * One sticker of a category: its image path relative to the sticker host.
 */
public class SubStickerList {
    public String md_sticker_url;

    public String getMd_sticker_url() {
        return md_sticker_url;
    }
}

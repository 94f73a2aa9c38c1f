/*
 * The field names must stay equal to the JSON keys, since Gson matches by name; a category missing
 * its list leaves md_sticker_cat_list null.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.model;

import java.util.ArrayList;

/**
 * One sticker category of the remote-config list "sticker_list_for_logo_maker", read with Gson
 * (the JSON keys are the field names).
 */
public class StickerParentModel {
    public String md_sticker_cat;
    public ArrayList<SubStickerList> md_sticker_cat_list;

    public String getMd_sticker_cat() {
        return md_sticker_cat;
    }

    public ArrayList<SubStickerList> getMd_sticker_cat_list() {
        return md_sticker_cat_list;
    }
}

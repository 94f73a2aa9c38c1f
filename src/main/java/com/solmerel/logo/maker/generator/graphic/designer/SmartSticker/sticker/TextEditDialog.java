/*
 * Shows a dialog for editing one piece of text, starting from the colour, typeface, gravity and
 * style flags in a TextEditInfo, and reports the result through ResultListener. The constructor
 * only copies that state into fields. onCreate builds the views, applies the state to the
 * EditText, wires the buttons and builds the font table. A positive click with non-empty text
 * returns a new TextEditInfo that carries every style flag. The negative button and back press
 * return only text, colour and typeface. The static show helpers create and show the dialog, and
 * turn any exception into a toast.
 */
package com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.sticker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.InterstitialAdManager;

import app.util.AppUtils;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import androidx.core.content.res.ResourcesCompat;

import sticker.TextEditInfo;

import java.io.IOException;

/**
 * State is copied from TextEditInfo in the constructor and read later by onCreate and the click
 * handlers. inputField, positiveButton and negativeButton stay null until onCreate has run.
 */
public class TextEditDialog extends Dialog {
    public EditText inputField;
    public final String fontDirectory;
    public final String initialText;
    /**
     * Starts empty and is filled from the asset directory in onCreate; its length marks where the
     * resource fonts begin in fonts.
     */
    public String[] fontNames;
    /**
     * Holds asset fonts first, then one entry per fontResIds element.
     */
    public Typeface[] fonts;
    public int fontIndex;
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public boolean strikeThrough;
    public int defaultFontIndex;
    /**
     * Resource fonts added after any asset fonts; its length of 2 sets the size of the fallback
     * table.
     */
    public final int[] fontResIds;
    public final String title;
    public final String positiveText;
    public final String negativeText;
    public int textColor;
    public Typeface typeface;

    /**
     * Gravity flags that applyGravity gives to inputField and that the positive result carries
     * back.
     */
    public int gravity;

    public ResultListener resultListener;
    public TextView positiveButton;
    public TextView negativeButton;

    public interface ResultListener {
        // which: 1 = positive button, 2 = negative button, 3 = back pressed
        void onResult(int which, TextEditInfo inputInfo);
    }


    /**
     * Reads every value from inputInfo, so a null inputInfo throws a NullPointerException here,
     * which show catches and turns into a toast.
     */
    @SuppressLint("ResourceType")
    public TextEditDialog(Context context, TextEditInfo inputInfo, String title,
                          String positiveText, String negativeText, ResultListener resultListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        fonts = new Typeface[0];
        fontNames = new String[0];
        fontIndex = 0;
        defaultFontIndex = -1;
        fontResIds = new int[]{R.font.monteserat,R.font.monteserat};
        fontDirectory = inputInfo.getFontsDirectory();
        initialText = inputInfo.getText();
        textColor = inputInfo.getTextColor();
        typeface = inputInfo.getTypeface();
        gravity = inputInfo.getGravity();
        bold = inputInfo.isBold();
        italic = inputInfo.isItalic();
        underline = inputInfo.isUnderlined();
        strikeThrough = inputInfo.isStrikeThrough();
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.resultListener = resultListener;
    }

    /**
     * Both catch blocks do the same thing: a toast when context is non-null. When construction or
     * show() fails, the listener is never called.
     */
    public static void show(Context context, TextEditInfo inputInfo, String title, String positiveText, String negativeText, ResultListener resultListener) {
        try {
            TextEditDialog textEditDialog = new TextEditDialog(context, inputInfo, title, positiveText, negativeText, resultListener);
            textEditDialog.show();
        } catch (NullPointerException e) {
            if (context != null) {
                Toast.makeText(context, context.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            if (context != null) {
                Toast.makeText(context, context.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Needs the buttons looked up in onCreate; calling it earlier throws on the null fields.
     */
    public final void setButtonsEnabled() {
        this.positiveButton.setEnabled(true);
        this.negativeButton.setEnabled(true);
    }

    /**
     * Maps the two flags to one Typeface style; for example bold=true and italic=false gives BOLD,
     * and both false gives NORMAL. Underline and strike-through are not styles and go through
     * paint flags instead.
     */
    public int getTypefaceStyle() {
        if (bold && italic) {
            return Typeface.BOLD_ITALIC;
        } else if (bold) {
            return Typeface.BOLD;
        } else if (italic) {
            return Typeface.ITALIC;
        }
        return Typeface.NORMAL;
    }


    public TranslateAnimation createShakeAnimation() {
        // Moves the view down by up to 20 pixels. CycleInterpolator(3) makes three oscillations
        // over the 500 ms, used as the "empty text" signal.
        final TranslateAnimation shake = new TranslateAnimation(0, 0, 0, 20);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(3));
        return shake;
    }





    /**
     * Only valid after onCreate has assigned inputField.
     */
    public void applyGravity() {
        inputField.setGravity(gravity);
    }


    @Override
    public void onBackPressed() {
        if (resultListener != null) {
            resultListener.onResult(3, new TextEditInfo(inputField.getText().toString(), textColor, typeface));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_smartinput);
        // Full width, with height sized to the content.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(title);

        inputField = findViewById(R.id.smartInput);
        inputField.setTextColor(textColor);
        // White text gets a black background and any other colour a white one, so white text stays
        // readable.
        if (textColor == Color.WHITE) {
            inputField.setBackgroundColor(Color.BLACK);
        } else {
            inputField.setBackgroundColor(Color.WHITE);
        }
        // If applying the typeface fails, the field keeps its default face.
        try {
            inputField.setTypeface(typeface);
        } catch (Exception ignored) {
        }
        // A null initial text leaves the field empty, so the hint set below is visible.
        if (initialText != null) {
            inputField.setText(initialText);
        }
        this.positiveButton = findViewById(R.id.btnAction1);
        this.negativeButton = findViewById(R.id.btnAction2);
        setButtonsEnabled();
        this.positiveButton.setText(this.positiveText);
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set on every positive click, including the empty-text case.
                InterstitialAdManager.firstLaunch = true;
                // With empty text the field shakes and the dialog stays open; the listener is not
                // called.
                if (inputField.getText().length() <= 0) {
                    inputField.startAnimation(createShakeAnimation());
                } else {
                    if (resultListener != null) {
                        // Builds a fresh TextEditInfo from the current field values instead of
                        // returning the one passed in.
                        TextEditInfo inputInfo = new TextEditInfo(inputField.getText().toString() , textColor, typeface);
                        inputInfo.setBold(bold);
                        inputInfo.setItalic(italic);
                        inputInfo.setUnderlined(underline);
                        inputInfo.setStrikeThrough(strikeThrough);
                        inputInfo.setGravity(gravity);
                        Log.d("text_editor", "onClick:"+inputInfo.toString());
                        resultListener.onResult(1, inputInfo);
                    }
                    // Dismisses even when there is no listener.
                    dismiss();
                }
            }
        });
        // A null negative label hides that button, leaving only the positive button and back
        // press.
        if (this.negativeText != null) {
            this.negativeButton.setText(this.negativeText);
            this.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InterstitialAdManager.firstLaunch = true;
                    if (resultListener != null) {
                        resultListener.onResult(2, new TextEditInfo(inputField.getText().toString(), textColor, typeface));
                    }
                    // When AppUtils.loading is false, pushes true into AppUtils.boolSignal before
                    // dismissing.
                    if (AppUtils.loading == false) {
                        AppUtils.boolSignal.setValue(true);
                    }
                    dismiss();
                }
            });
        } else {
            this.negativeButton.setVisibility(View.GONE);
        }

        // Runs after inputField is assigned, which applyGravity needs.
        applyGravity();


        // Asset fonts come first, then resource fonts. For example, 3 asset files plus 2 resources
        // give 5 entries, and indexes 3 and 4 come from fontResIds[0] and [1].
        if (this.fontDirectory != null) {
            try {
                // When the list comes back with no names, fontNames.length is 0 and the block
                // below rebuilds fonts from resources alone.
                this.fontNames = getContext().getAssets().list(this.fontDirectory);
                int length = this.fontNames.length + fontResIds.length;
                fonts = new Typeface[length];
                for (int i = 0; i < length; i++) {
                    if (i < fontNames.length) {
                        fonts[i] = Typeface.createFromAsset(
                                getContext().getAssets(), fontDirectory + "/" + fontNames[i]);
                    }
                    else {
                        fonts[i] = ResourcesCompat.getFont(getContext(), fontResIds[i - fontNames.length]);
                    }

                }
            } catch (IOException e) {
                // fontNames stays empty, so only the resource fonts below are used.
            }
        }

        // Reached when fontDirectory is null, listing threw, or no asset names were found; the
        // table then has exactly fontResIds.length entries.
        if (fontNames.length == 0) {
            fonts = new Typeface[fontResIds.length];
            for (int i = 0; i < fontResIds.length; i++) {
                fonts[i] = ResourcesCompat.getFont(getContext(), fontResIds[i]);
            }
        }
        // Compares the current typeface with a newly loaded resource font to choose between two
        // hint strings; typeface must be non-null because equals is called on it.
        if (typeface.equals(ResourcesCompat.getFont(getContext(), R.font.monteserat))){
            inputField.setHint("\u06cc\u06c1\u0627\u06ba \u0633\u06d2 \u0644\u06a9\u06be\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba\u06d4\u06d4\u06d4");
        } else {
            inputField.setHint("Start typing here...");
        }

        //apply selected text style
        if (bold){
            // getTypefaceStyle combines both flags, so either branch applies the full style, for
            // example BOLD_ITALIC when both are set.
            inputField.setTypeface(typeface, getTypefaceStyle());
        }
        if (italic){
            inputField.setTypeface(typeface, getTypefaceStyle());
        }

        if (underline) {
            // XOR flips the underline bit: it is set if it was clear and cleared if it was already
            // set.
            inputField.setPaintFlags(inputField.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
        }

        if (strikeThrough) {
            // Same bit flip as above, for the strike-through flag.
            inputField.setPaintFlags(inputField.getPaintFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Back press and touches outside cannot cancel the dialog. It closes through the dismiss
        // calls in the button handlers.
        setCancelable(false);
    }

    @SuppressLint("ResourceType")
    public static void showWithCancel(Context context, TextEditInfo inputInfo, String title, ResultListener resultListener) {
        show(context, inputInfo, title, context.getString(android.R.string.ok), context.getString(android.R.string.cancel), resultListener);
    }

    @SuppressLint("ResourceType")
    public static void showWithOkCancel(Context context, TextEditInfo inputInfo, String title, ResultListener resultListener) {
        // Also passes both labels, so both buttons appear.
        show(context, inputInfo, title, context.getString(android.R.string.ok), context.getString(android.R.string.cancel), resultListener);
    }


}

/*
 * Callback that a colour strip uses to pass on the picked colour.
 */
package listeners;

/**
 * A colour picked in the text colour strip; 0 (transparent) comes from the clear item.
 */
public interface TextColorListener {
    void onTextColorSelected(int color);
}

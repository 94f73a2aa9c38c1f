/*
 * Implementers write only shareSelected; share has a default that forwards to it.
 */
package app.listeners;

/**
 * Shares the selected items of a screen in selection mode. share is the name the home screen
 * calls; it shares like shareSelected.
 */
public interface ShareActions {
    void shareSelected();

    default void share() {
        shareSelected();
    }
}

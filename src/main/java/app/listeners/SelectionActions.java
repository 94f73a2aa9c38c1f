/*
 * One method that the screen implements to remove whatever is selected.
 */
package app.listeners;

/**
 * Deletes the selected items of a screen in selection mode.
 */
public interface SelectionActions {
    void deleteSelected();
}

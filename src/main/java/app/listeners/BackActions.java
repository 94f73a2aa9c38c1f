/*
 * Implementers supply selectAll and deselectAll; clearSelection needs no override because its
 * default delegates.
 */
package app.listeners;

/**
 * Select-all and clear for a screen in selection mode. clearSelection is the name the home
 * screen calls; it clears like deselectAll.
 */
public interface BackActions {
    void selectAll();

    void deselectAll();

    default void clearSelection() {
        deselectAll();
    }
}

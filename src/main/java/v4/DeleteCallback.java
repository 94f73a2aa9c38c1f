/*
 * A single no-argument notification carrying no result or error detail.
 */
package v4;

/**
 * Told when SavedMyWorkActivity.DeleteTask has deleted the selected files.
 */
public interface DeleteCallback {
    void onDeleted();
}

/*
 * Callback that a tool strip uses to report which item of which panel was tapped.
 */
package listeners;

/**
 * A tap on an item of an editor tool strip: the panel name and the item's code (see
 * EditingLogoActivity.onToolSelected for the codes each panel reads).
 */
public interface ToolListener {
    void onToolSelected(String panelName, int position);
}

/*
 * Both values arrive as ints, so the new-template flag is compared with 1, not read as a boolean.
 */
package listeners;

/**
 * A template chosen in a list: its id (the template's uniqueId as an int) and 1 when it is a new
 * template (file path not ending in ".json"), else 0. MainActivity and FavertScreen open the
 * editor with them.
 */
public interface ItemListener {
    void onTemplateSelected(int templateId, int isNewTemplate);
}

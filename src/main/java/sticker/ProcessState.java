/*
 * The states that StateLayout shows, one view for each state except IDLE.
 */
package sticker;

public enum ProcessState {
  IDLE, LOADING, ERROR, COMPLETE
}

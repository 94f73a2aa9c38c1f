/*
 * Four fixed directions, compared by identity like any enum.
 */
package sticker;

/**
 * Directions of the nudge buttons.
 */
public enum MoveDirection {
  Up, Down, Left, Right
}

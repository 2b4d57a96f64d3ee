/*
 * Stand-in for Mortar-Architect's ViewTransitionDirection.
 */
package architect;

/**
 * FORWARD when a screen is pushed, shown or replaced, BACKWARD when one is left.
 */
public enum ViewTransitionDirection {
    FORWARD,
    BACKWARD
}

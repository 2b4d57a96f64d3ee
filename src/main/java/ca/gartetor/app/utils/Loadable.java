package ca.gartetor.app.utils;

/**
 * Used when more content can be loaded in the list presented to the user.
 */
public interface Loadable {

    /**
     * Called to load more data to continue the continuous scrolling of the list.
     */
    void loadContent(int remainingItems);
}

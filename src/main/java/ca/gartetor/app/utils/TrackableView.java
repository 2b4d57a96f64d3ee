package ca.gartetor.app.utils;

/**
 * Fragments needing to be tracked should implement this interface.
 */
public interface TrackableView {

    /*
     * This method should return trackable view's name.
     */
    public String getViewName();
}

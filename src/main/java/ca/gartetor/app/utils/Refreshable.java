package ca.gartetor.app.utils;

/**
 * Implemented by list screens that can refresh; each method is a separate callback.
 */
public interface Refreshable {

    /**
     * Dismisses the refreshing indicator
     */
    void dismissRefreshing();

    /**
     * Define new list
     */
    void setData();

    /**
     * Used to notify listview that content has changed
     */
    void notifyDataSetChanged();
}

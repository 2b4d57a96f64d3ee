package ca.gartetor.app.utils;

/**
 * Defines one method to let the activity notify fragments that the selected
 * page has changed. This is mainly usable when using ViewPager on the parent view.
 */
public interface TabView {

    /**
     * Called when a page is selected.
     *
     * @param position The currently selected position
     */
    void onPageSelected(int position);
}

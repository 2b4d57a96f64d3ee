package ca.gartetor.app.presentation.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import architect.view.HasPresenter;

import ca.gartetor.app.presentation.AbstractLoadablePresenter;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.utils.Refreshable;

/**
 * A TabsView whose pages are all built from the same map path, so a page only learns which tab it
 * stands for when it is selected. The selected page is then redrawn from the data it already
 * holds, filtered for its tab; a page still waiting for its first data is drawn when it arrives.
 */
public abstract class MapTabsView<T extends AbstractPresenter> extends TabsView<T> {

    public MapTabsView(Context context, PagerAdapter pagerAdapter) {
        super(context, pagerAdapter);
    }

    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        View page = getPage(position);
        if (page instanceof Refreshable && page instanceof HasPresenter) {
            Object presenter = ((HasPresenter) page).getPresenter();
            if (presenter instanceof AbstractLoadablePresenter && ((AbstractLoadablePresenter) presenter).getData() != null) {
                ((Refreshable) page).setData();
            }
        }
    }
}

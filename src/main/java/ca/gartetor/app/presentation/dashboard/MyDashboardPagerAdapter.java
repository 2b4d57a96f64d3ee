/*
 * Pager adapter for the dashboard tabs that passes its stackable paths unchanged to
 * StackablePagerAdapter, one page for each path in the order given.
 */
package ca.gartetor.app.presentation.dashboard;

import android.content.Context;

import architect.StackablePath;
import architect.commons.adapter.StackablePagerAdapter;

public class MyDashboardPagerAdapter extends StackablePagerAdapter {

    public MyDashboardPagerAdapter(Context context, StackablePath... paths) {
        super(context, paths);
    }

}

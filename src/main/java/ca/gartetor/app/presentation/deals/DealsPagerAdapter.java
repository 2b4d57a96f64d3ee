/*
 * Pager adapter for the deals tabs; it passes the given paths, in order, to StackablePagerAdapter.
 */
package ca.gartetor.app.presentation.deals;

import android.content.Context;

import architect.StackablePath;
import architect.commons.adapter.StackablePagerAdapter;

public class DealsPagerAdapter extends StackablePagerAdapter {

    public DealsPagerAdapter(Context context, StackablePath... paths) {
        super(context, paths);
    }
}

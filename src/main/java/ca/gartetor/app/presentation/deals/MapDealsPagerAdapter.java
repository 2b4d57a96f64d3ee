package ca.gartetor.app.presentation.deals;

import android.content.Context;

import architect.StackablePath;
import architect.commons.adapter.StackablePagerAdapter;

import java.util.Arrays;

/**
 * Pager adapter with one page per tab, every page built from the same path. Each page tells its
 * tab from the position it is selected at.
 */
public class MapDealsPagerAdapter extends StackablePagerAdapter {

    public MapDealsPagerAdapter(Context context, StackablePath path, int pageCount) {
        super(context, repeat(path, pageCount));
    }

    private static StackablePath[] repeat(StackablePath path, int count) {
        StackablePath[] paths = new StackablePath[count];
        Arrays.fill(paths, path);
        return paths;
    }
}

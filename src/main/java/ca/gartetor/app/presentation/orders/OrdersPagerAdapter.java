/*
 * Pages built from StackablePaths, passed with the context straight to StackablePagerAdapter with
 * no added behaviour.
 */
package ca.gartetor.app.presentation.orders;

import android.content.Context;

import architect.StackablePath;
import architect.commons.adapter.StackablePagerAdapter;

public class OrdersPagerAdapter extends StackablePagerAdapter {

    public OrdersPagerAdapter(Context context, StackablePath... stackablePaths) {
        super(context, stackablePaths);
    }
}

/*
 * Passes the given stackable paths, in order, straight to the StackablePagerAdapter base class,
 * and adds no behaviour of its own.
 */
package ca.gartetor.app.presentation.transactions;

import android.content.Context;

import architect.StackablePath;
import architect.commons.adapter.StackablePagerAdapter;

public class MyTransactionsPagerAdapter extends StackablePagerAdapter {
    public MyTransactionsPagerAdapter(
            Context context,
            StackablePath ... pages
    ) {
        super(context, pages);
    }
}

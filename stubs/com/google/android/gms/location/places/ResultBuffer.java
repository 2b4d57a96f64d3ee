/*
 * Part of the stand-in for Google Play services' places buffers: the list, status and release
 * flag both buffers share.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.Iterator;
import java.util.List;

/**
 * A released buffer only reports isClosed(); its items stay readable.
 */
abstract class ResultBuffer<T> implements Iterable<T> {
    private final Status mStatus;
    private final List<T> mItems;
    private boolean mClosed;

    ResultBuffer(Status status, List<T> items) {
        mStatus = status;
        mItems = items;
    }

    public Status getStatus() {
        return mStatus;
    }

    public int getCount() {
        return mItems.size();
    }

    public T get(int position) {
        return mItems.get(position);
    }

    @Override
    public Iterator<T> iterator() {
        return mItems.iterator();
    }

    public boolean isClosed() {
        return mClosed;
    }

    public void release() {
        mClosed = true;
    }
}

/*
 * Pages the results of Parse queries into a growing list for a view that implements Refreshable. A
 * subclass implements loadData to run its query with an instance of the inner FindCallback.
 * loadContent records the offset, sets the loading flag, shows the parent's loading view before
 * the first data arrives, and calls loadData. On success, offset zero replaces the list and later
 * offsets append only objects not already in it. A page shorter than the load limit stops further
 * loading until a load from offset zero or a reattach. The loading flag, the offset, the data list
 * and the end-of-data flag are shared between loadContent and the callback.
 */
package ca.gartetor.app.presentation;

import android.view.View;

import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.utils.Loadable;
import ca.gartetor.app.utils.Refreshable;

import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public abstract class AbstractLoadablePresenter<V extends View> extends AbstractPresenter<V> implements Loadable {

    /**
     * Offset of the most recent request. FindCallback reads it to choose between replacing and
     * appending, so loadContent must set it before the query completes.
     */
    private int mOffset;
    /**
     * Used only to detect the last page: with the default of 10, a page of 7 results marks the end
     * of the data.
     */
    private int mLoadLimit = 10;

    protected AbstractPresenter mParentPresenter;
    protected List mData;
    protected boolean mNothingToLoad;

    private boolean mIsLoading = false;

    public AbstractLoadablePresenter(RootActivityPresenter rootActivityPresenter, AbstractPresenter parentPresenter) {
        super(rootActivityPresenter);
        this.mParentPresenter = parentPresenter;
    }

    @Override
    public void onViewAttachedToWindow() {
        // Reset on attach so that a returning screen can load again after an earlier short page.
        mNothingToLoad = false;
    }

    @Override
    public void loadContent(int offset) {
        this.mIsLoading = true;
        this.mOffset = offset;
        // Offset zero counts as a fresh load and clears the end flag left by an earlier short
        // page.
        if (this.mOffset == 0) {
            this.mNothingToLoad = false;
        }
        // Once the end has been reached, the call returns without running a query.
        if (!this.mNothingToLoad) {
            // The blocking loading view appears only before the first data arrives; later pages
            // load without it.
            if (this.mData == null) {
                mParentPresenter.showLoadingView();
            }
            loadData();
        }
    }

    public int getOffset() {
        return this.mOffset;
    }

    public List getData() {
        return this.mData;
    }

    public void setLoadLimit(int loadLimit) {
        this.mLoadLimit = loadLimit;
    }

    public void setNothingToLoad(boolean nothingToLoad) {
        this.mNothingToLoad = nothingToLoad;
    }

    public boolean isLoading() {
        return this.mIsLoading;
    }

    /**
     * Appends each object that contains (equals) does not already find, so overlapping pages add
     * no duplicates. mData must be non-null, which the offset-zero page provides.
     */
    private void addObjectsToData(List listObjects) {
        for (int i = 0; i < listObjects.size(); i++) {
            Object obj = listObjects.get(i);
            if (!this.mData.contains(obj)) {
                this.mData.add(obj);
            }
        }
    }

    public abstract void loadData();

    /**
     * As a non-static inner class it updates this presenter's fields directly. Subclasses react
     * through onLoadSuccess and onLoadFailure, which run only after the parent's loading view has
     * finished hiding.
     */
    public abstract class FindCallback<T extends ParseObject> extends ParseFindCallback<T> {

        @SuppressWarnings("unchecked")
        public final void onSuccess(List<T> listObjects) {
            mIsLoading = false;
            // For example, with a limit of 10, a page of 10 keeps paging open and a page of 3 ends
            // it.
            if (listObjects.size() < mLoadLimit) {
                mNothingToLoad = true;
            }
            // The first page's list object itself becomes mData and setData binds it to the view;
            // later pages add to that same list.
            if (mOffset == 0) {
                mData = listObjects;
                ((Refreshable) AbstractLoadablePresenter.this.getView()).setData();
            } else {
                addObjectsToData(listObjects);
            }
            ((Refreshable) AbstractLoadablePresenter.this.getView()).notifyDataSetChanged();
            ((Refreshable) AbstractLoadablePresenter.this.getView()).dismissRefreshing();
            mParentPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                @Override
                public void doneLoading() {
                    onLoadSuccess(listObjects);
                }
            });
        }

        public final void onFailure(ParseException e) {
            mIsLoading = false;
            // The base class shows the error toast through handleParseError before the loading
            // view hides.
            super.onFailure(e);
            mParentPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                @Override
                public void doneLoading() {
                    onLoadFailure(e);
                }
            });
        }

        @SuppressWarnings("unused")
        public void onLoadSuccess(List<T> listObjects) {

        }

        public void onLoadFailure(ParseException e) {

        }
    }
}

package ca.gartetor.app.presentation.custom;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import architect.view.HasPresenter;

import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.utils.Loadable;
import ca.gartetor.app.utils.TabView;
import ca.gartetor.app.utils.TrackableView;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen whose pages sit in a ViewPager under a TabLayout. Subclasses inflate a layout holding
 * both, then call setViews and setTitles. Each page loads its content once the screen is first
 * laid out, and the presenter of a page that implements TabView hears when its page is selected.
 */
public abstract class TabsView<T extends AbstractPresenter> extends PresentedLinearLayout<T> {

    private final PagerAdapter mPagerAdapter;

    protected ViewPager mViewPager;

    protected TabLayout mTabLayout;

    public TabsView(Context context, PagerAdapter pagerAdapter) {
        super(context);
        mPagerAdapter = pagerAdapter;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Both ids must be in the inflated layout: a ViewPager and a TabLayout. The pager gets the
     * adapter given to the constructor and the tabs follow it.
     */
    protected void setViews(int viewPagerId, int tabLayoutId) {
        mViewPager = (ViewPager) findViewById(viewPagerId);
        mTabLayout = (TabLayout) findViewById(tabLayoutId);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                TabsView.this.onPageSelected(position);
            }
        });
    }

    /**
     * One title per page, in page order. Must follow setViews.
     */
    protected void setTitles(String[] titles) {
        for (int i = 0; i < titles.length && i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pages are created during the first layout, so loading waits for it. The listener
        // removes itself, so this runs once per attach.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadTabsContent();
                onPageSelected(mViewPager.getCurrentItem());
            }
        });
    }

    /**
     * Reloads every page from the start: each page whose presenter is Loadable loads from offset 0.
     */
    public void loadTabsContent() {
        for (View page : getPages()) {
            Object presenter = getPagePresenter(page);
            if (presenter instanceof Loadable) {
                ((Loadable) presenter).loadContent(0);
            }
        }
    }

    /**
     * Tells the presenter of the selected page, when it implements TabView.
     */
    protected void onPageSelected(int position) {
        Object presenter = getPagePresenter(getPage(position));
        if (presenter instanceof TabView) {
            ((TabView) presenter).onPageSelected(position);
        }
    }

    /**
     * The page views in the order the pager created them. The pagers here hold two pages, both
     * created on the first layout in page order and both kept, so the index in this list is the
     * page position.
     */
    protected List<View> getPages() {
        List<View> pages = new ArrayList<>();
        if (mViewPager != null) {
            for (int i = 0; i < mViewPager.getChildCount(); i++) {
                View child = mViewPager.getChildAt(i);
                // Decor views, such as a tab strip placed inside the pager, are not pages.
                if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
                    pages.add(child);
                }
            }
        }
        return pages;
    }

    /**
     * The page at the given position, or null when it has not been created.
     */
    protected View getPage(int position) {
        List<View> pages = getPages();
        return position < pages.size() ? pages.get(position) : null;
    }

    private Object getPagePresenter(View page) {
        return page instanceof HasPresenter ? ((HasPresenter) page).getPresenter() : null;
    }

    /**
     * The name of the selected page, since the pages are what is tracked.
     */
    @Override
    public String getViewName() {
        View page = mViewPager == null ? null : getPage(mViewPager.getCurrentItem());
        return page instanceof TrackableView ? ((TrackableView) page).getViewName() : null;
    }
}

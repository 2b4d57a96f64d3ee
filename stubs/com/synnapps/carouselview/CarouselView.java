/*
 * Stand-in for CarouselView (com.synnapps:carouselview): a ViewPager over pageCount full-size
 * images, each filled by the ImageListener. No page indicator, no auto-scroll.
 */
package com.synnapps.carouselview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Swipeable image pages. Reads no XML attributes; each setter rebuilds the pages.
 */
public class CarouselView extends FrameLayout {
    private final ViewPager mPager;
    private int mPageCount;
    private ImageListener mImageListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
        mPager.setAdapter(new ImagePagerAdapter());
    }

    public void setImageListener(ImageListener imageListener) {
        mImageListener = imageListener;
        mPager.setAdapter(new ImagePagerAdapter());
    }

    /**
     * One centre-cropped ImageView per page; images are set only once a listener is there.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageListener != null) {
                mImageListener.setImageForPosition(position, imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

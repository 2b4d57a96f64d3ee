/*
 * Stand-in for CarouselView's ImageListener.
 */
package com.synnapps.carouselview;

import android.widget.ImageView;

/**
 * Fills the image of each carousel page.
 */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}

/*
 * Tutorial screen showing a carousel of three drawables. The constructor injects the presenter,
 * inflates and binds the layout, and creates the image listener. The page count and listener are
 * set on the carousel in `onAttachedToWindow`, so they are reapplied on every attach.
 */
package ca.gartetor.app.presentation.sign_in.login;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.sign_in.login.stackable.TutorialStackableComponent;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

public class TutorialView extends PresentedFrameLayout<TutorialPresenter> {

    @Bind(R.id.carouselView)
    public CarouselView mCarouselView;

    private ImageListener imageListener;
    /**
     * Order here is the page order in the carousel. Adding an entry adds a page, because the page
     * count is read from this array's length.
     */
    private int[] sampleImages = {R.drawable.deal_tuto, R.drawable.map_tuto, R.drawable.redeem_tuto};

    public TutorialView(Context context) {
        super(context);

        ((TutorialStackableComponent) DaggerService.get(context)).inject(this);
        View.inflate(context, R.layout.screen_tutorial, this);
        ButterKnife.bind(this);

        imageListener = new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                // Positions run from 0 to page count minus 1. Because the page count is set from
                // `sampleImages.length`, the index stays in range.
                imageView.setImageResource(sampleImages[position]);
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The page count is set before the listener, so the carousel knows how many pages to
        // request images for.
        mCarouselView.setPageCount(sampleImages.length);
        mCarouselView.setImageListener(imageListener);
    }

    @Override
    public String getViewName() {
        return "tutorial";
    }
}

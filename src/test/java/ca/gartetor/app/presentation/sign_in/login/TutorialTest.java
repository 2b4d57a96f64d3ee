/*
 * Opens the tutorial from the consumer login and checks its carousel: the pager's adapter holds
 * three pages, and jumping to each page in turn, the image on screen comes from the expected
 * drawable. shownImage finds the displayed page by matching child positions against the pager's
 * scroll offset, since the pager can keep several pages laid out as children at once.
 */
package ca.gartetor.app.presentation.sign_in.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The customer login's tutorial button opens the tutorial, whose carousel pages through the three
 * tutorial images.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest extends Phone {
    /** The page whose left edge is where the pager has scrolled to. */
    private static ImageView shownImage(ViewPager pager) {
        // Child order need not follow page order, so each child is tested by position; with a
        // 1080-pixel-wide pager on page 2, the child whose left edge is 2160 matches scrollX 2160.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ImageView) pager.getChildAt(i);
            }
        }
        // Reached when no child lines up with the scroll offset, for example part-way through a
        // scroll.
        throw new AssertionError("no page shown");
    }

    @Test
    public void tutorialShowsThreePages() {
        RootActivity activity = Phone.launch();
        Phone.tap(activity, R.id.screen_welcome_consumer_btn);
        Phone.waitForScreen(activity, CustomerLoginView.class);
        Phone.tap(activity, R.id.screen_login_tutorial_btn);
        TutorialView tutorial = Phone.waitForScreen(activity, TutorialView.class);

        // The pager is taken as the carousel's first child, so this depends on how the carousel
        // view lays out its children.
        ViewPager pager = (ViewPager) tutorial.mCarouselView.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        int[] images = {R.drawable.deal_tuto, R.drawable.map_tuto, R.drawable.redeem_tuto};
        for (int page = 0; page < images.length; page++) {
            // Passing false turns off smooth scrolling, so the pager jumps straight to the page.
            pager.setCurrentItem(page, false);
            // A short idle lets the pager lay out and settle before the shown page is looked up.
            Phone.idle(Duration.ofMillis(100));
            // Robolectric's shadow records which resource the drawable was created from, so the
            // check compares resource ids, not pixels.
            assertEquals(images[page], shadowOf(shownImage(pager).getDrawable()).getCreatedFromResId());
        }
    }
}

package ca.gartetor.app.presentation.deals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ca.gartetor.app.Phone;
import ca.gartetor.app.R;
import ca.gartetor.app.RootActivity;
import ca.gartetor.app.presentation.dashboard.MyDashboardView;
import ca.gartetor.app.presentation.deals.new_deal.NewDealView;
import ca.gartetor.app.presentation.settings.SettingsView;
import ca.gartetor.app.presentation.transactions.MyTransactionsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * My deals from the retailer login: the active and closed tabs load their deals when shown (a
 * published deal whose dates are over is closed by the server's job), the menu opens transactions,
 * dashboard and settings, the button opens a new deal.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDealsTest extends Phone {

    /** The page of My deals at the position (0 active, 1 closed). */
    static View page(RootActivity activity, int position) {
        ViewPager pager = Phone.top(activity).findViewById(R.id.screen_my_deals_viewpager);
        return pager.getChildAt(position);
    }

    /** The titles the page's list shows. */
    static List<String> titles(View page) {
        RecyclerView list = page.findViewById(R.id.view_deals_recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.view_deal_item_description)).getText().toString());
        }
        return titles;
    }

    /** Waits until the page lists exactly these titles. */
    static void waitForTitles(RootActivity activity, int position, List<String> expected) {
        Phone.waitFor("page " + position + " listing " + expected, () -> expected.equals(titles(page(activity, position))));
    }

    @Test
    public void tabsListActiveAndClosedDealsAndMenuOpensScreens() {
        Retailers retailer = new Retailers(false);
        retailer.deal("Active cake", 3, 0, 1);
        retailer.deal("Closed cake", 3, -3, -2);
        RootActivity activity = retailer.logIn();

        waitForTitles(activity, 0, List.of("Active cake"));
        ((ViewPager) Phone.top(activity).findViewById(R.id.screen_my_deals_viewpager)).setCurrentItem(1);
        waitForTitles(activity, 1, List.of("Closed cake"));

        int[] items = {R.id.menu_my_deals_transactions, R.id.menu_my_deals_dashboard, R.id.menu_my_deals_settings};
        Class<?>[] screens = {MyTransactionsView.class, MyDashboardView.class, SettingsView.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            Phone.waitForScreen(activity, (Class<? extends View>) screens[i]);
            activity.onBackPressed();
            Phone.waitForScreen(activity, MyDealsView.class);
        }

        Phone.tap(activity, R.id.screen_my_deals_new_deal);
        assertEquals(NewDealView.class, Phone.waitForScreen(activity, NewDealView.class).getClass());
    }
}

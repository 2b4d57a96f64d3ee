/*
 * Drives the date-range picking screen. It holds the ranges it was constructed with and pushes
 * them into the view when the view attaches. It sets up the toolbar through the root activity
 * presenter and turns toolbar actions into a Result for the previous screen. Done returns code 1,
 * with the calendar's current ranges under "selectedRanges". Home or goBack returns code -1 with
 * no bundle. The view calls resetMenu from its own onAttachedToWindow, and that call passes this
 * presenter to the root presenter as the SetupToolbarHandler.
 */
package ca.gartetor.app.presentation.deals.new_deal.dates_picker;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;

import com.nordeto.DayRange;

import java.util.ArrayList;

public class DatesPickerPresenter extends AbstractPresenter<DatesPickerView> implements SetupToolbarHandler {

    /**
     * The empty initial list is always replaced by the constructor argument. When the stackable
     * was read from a parcel with a -1 size, that argument is null.
     */
    private ArrayList<DayRange> dayRanges = new ArrayList<>();

    public DatesPickerPresenter(RootActivityPresenter presenter, ArrayList<DayRange> dayRanges) {
        this.dayRanges = dayRanges;
        mRootActivityPresenter = presenter;
    }

    @Override
    public void onViewAttachedToWindow() {
        getView().setDayRanges(this.dayRanges);
        mRootActivityPresenter.exitFullScreenMode();
    }

    public void resetMenu(Toolbar toolbar) {
        // The toolbar is handed to the root presenter before the menu is reset, so the reset
        // applies to this screen's toolbar.
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
        mRootActivityPresenter.setStatusBarColor(R.color.theme_base_orange);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater menuInflater, Menu menu) {
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        mRootActivityPresenter.setToolbarTitle(getString(R.string.my_deals_new_deal));
        menuInflater.inflate(R.menu.menu_new_deal_dates_picker, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                return true;
            case R.id.menu_new_deal_delete:
                // Removes only the range the calendar is currently editing; the other ranges stay
                // selected.
                getView().deleteCurrentSelectedRange();
                return true;


            case R.id.menu_new_deal_done:
                mRootActivityPresenter.hideKeyboard();
                // The Result carries this screen's package name and code 1; goBack uses code -1
                // for the same tag, so the receiver can tell done from cancel.
                Result result = new Result("ca.gartetor.app.presentation.deals.new_deal.dates_picker", 1);
                Bundle bundle = new Bundle();
                // The ranges are read from the calendar widget, not from dayRanges, so any
                // additions and deletions made on this screen are what is returned.
                bundle.putParcelableArrayList("selectedRanges", getView().calendar.getCalendar().getRanges());
                result.setBundle(bundle);
                goBack(result);
                return true;
        }
        // Unhandled ids return false so other handlers can take the item.
        return false;
    }

    @Override
    public void goBack() {
        Result result = new Result("ca.gartetor.app.presentation.deals.new_deal.dates_picker", -1);
        goBack(result);
    }


}

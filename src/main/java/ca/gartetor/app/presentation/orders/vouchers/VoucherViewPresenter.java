/*
 * Drives the voucher detail screen for one deal and order. On attach it fills the view from the
 * order, then asks the business manager for the business's closing hour and passes it to the view
 * when one is found. The toolbar gets an up arrow and the deal's title, and the home item
 * navigates back. Redeeming takes two steps: redeem() shows a yes/no confirmation dialog, and the
 * answer comes back through onReceivedResult. Only an OK result there calls the order manager,
 * which hands the returned order to the view.
 */
package ca.gartetor.app.presentation.orders.vouchers;

import android.location.Location;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import architect.ReceivesResult;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.OpeningHour;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import timber.log.Timber;

public class VoucherViewPresenter extends AbstractPresenter<VoucherViewView> implements
    ReceivesResult<Result>, SetupToolbarHandler {

  private OrderManager mOrderManager;
  private BusinessManager mBusinessManager;
  private Deal mDeal;
  private Order mOrder;

  private Location mCurrentLocation;

  public VoucherViewPresenter(RootActivityPresenter activityPresenter,
                              BusinessManager businessManager, GoogleApiManager googleApiManager, OrderManager orderManager,
                              Deal deal, Order order) {
    super(activityPresenter);

    mOrderManager = orderManager;
    mBusinessManager = businessManager;
    mDeal = deal;
    mOrder = order;

    // The location is read once here, so distances shown by the view reflect where the device was
    // when the presenter was built, not any later movement.
    mCurrentLocation = googleApiManager.currentLocation(activityPresenter.getActivity());
  }

  @Override
  public void onViewAttachedToWindow() {
    // init runs before the closing-hour lookup, so the order details are on screen while the
    // request is pending; setup later fills only the close-hour text.
    getView().init(mDeal, mOrder);
    mBusinessManager.getBusinessClosingHour(mDeal.getBusiness(), new ParseGetCallback(){

      @Override
      public void onSuccess(ParseObject object) {
          // The found object is cast to OpeningHour and routed to the typed overload below; when
          // nothing is found, the close-hour text is left untouched.
          onSuccess((OpeningHour) object);
      }

      public void onSuccess(OpeningHour object) {
        getView().setup(object);
      }

      @Override
      public void onObjectNotFound() {}
    });
  }

  /**
   * Sets the given toolbar on the root activity and resets its menu with this presenter
   */
  public void resetMenu(Toolbar toolbar) {
    mRootActivityPresenter.setupToolbar(toolbar);
    // Passing this presenter lets the root activity call back into setupToolbarMenu and
    // onOptionsItemSelected below.
    mRootActivityPresenter.resetMenu(this);
  }

  @Override
  public void setupToolbarMenu(ActionBar actionBar, MenuInflater menuInflater, Menu menu) {
    actionBar.setDisplayHomeAsUpEnabled(true);
    mRootActivityPresenter.setToolbarTitle(mDeal.getTitle());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        goBack();
        return true;
      default:
        // Returning false lets other handlers process items this screen does not own.
        return false;
    }
  }

  public Location getCurrentLocation() {
    return mCurrentLocation;
  }

  public void redeem() {
    AlertDialogStackable alertDialog = new AlertDialogStackable(
        getResources().getString(R.string.screen_confirm_redeem_title),
        getResources().getString(R.string.screen_confirm_redeem_text),
        null,
        getResources().getString(R.string.no),
        getResources().getString(R.string.yes),
        true,
        null);

    // Nothing is redeemed here; the choice made in the dialog arrives in onReceivedResult.
    navigateShow(alertDialog);
  }

  @Override
  public void onReceivedResult(Result result) {
    // Any non-OK result leaves the order as it is.
    if (result.isOk()) {
      mOrderManager.redeemOrder(mOrder.getObjectId(), new FunctionCallback<Order>() {
        @Override
        public void done(Order result, ParseException e) {
          // On failure the error is only logged and the view keeps showing the pending state; on
          // success orderConfirmed switches the view to the redeemed layout, with the returned
          // order's code and date.
          if (e != null) {
            Timber.e(e, "Error Redeem the order");
          } else {
            getView().orderConfirmed(result);
          }
        }
      });
    }
  }
}

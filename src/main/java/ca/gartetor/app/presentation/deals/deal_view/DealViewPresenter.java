/*
 * Drives the deal detail screen. On attach it fills the view with the deal and asks
 * BusinessManager for the business's closing hour. It sets the toolbar title and up button, and
 * turns a buy request into a confirmation dialog. When the payment information screen returns an
 * OK result, it shows a loading overlay and creates the order through OrderManager. Once the
 * overlay is hidden, it opens the confirmed-order screen: shown on top when the deal came from the
 * map, pushed forward otherwise.
 */
package ca.gartetor.app.presentation.deals.deal_view;

import android.location.Location;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import architect.ReceivesResult;

import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.OpeningHour;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.orders.stackable.ConfirmDialogStackable;
import ca.gartetor.app.presentation.orders.stackable.ConfirmedOrderStackable;
import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationView;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import timber.log.Timber;

public class DealViewPresenter extends AbstractPresenter<DealViewView>
    implements ReceivesResult<Result>, SetupToolbarHandler {

  private OrderManager mOrderManager;
  private BusinessManager mBusinessManager;
  private UserManager mUserManager;
  private Deal mDeal;
  private boolean mFromMap;
  private Location mCurrentLocation;

  public DealViewPresenter(RootActivityPresenter rootActivityPresenter,
                           BusinessManager businessManager,
                           OrderManager orderManager,
                           UserManager userManager,
                           GoogleApiManager googleApiManager,
                           Deal deal,
                           boolean isFromMap) {
    super(rootActivityPresenter);

    mOrderManager = orderManager;
    mBusinessManager = businessManager;
    mUserManager = userManager;
    mDeal = deal;
    mFromMap = isFromMap;

    // The location is read once, here. getCurrentLocation later returns this same snapshot without
    // refreshing it.
    mCurrentLocation = googleApiManager.currentLocation(rootActivityPresenter.getActivity());
  }

  @Override public void onViewAttachedToWindow() {
    getView().init(mDeal, mFromMap);

    // The view is set up only when an opening hour is found; onObjectNotFound leaves it as init()
    // left it.
    mBusinessManager.getBusinessClosingHour(mDeal.getBusiness(), new ParseGetCallback<OpeningHour>() {
      @Override public void onSuccess(OpeningHour openingHour) {
        getView().setup(openingHour);
      }

      @Override public void onObjectNotFound() {

      }
    });

  }

  /**
   * The toolbar is installed before this presenter is passed as the menu handler, so the menu
   * callbacks apply to that toolbar.
   */
  public void resetMenu(Toolbar toolbar) {
    mRootActivityPresenter.setupToolbar(toolbar);
    mRootActivityPresenter.resetMenu(this);
  }

  @Override
  public void setupToolbarMenu(ActionBar actionBar, MenuInflater inflater, Menu menu) {
    actionBar.setDisplayHomeAsUpEnabled(true);
    mRootActivityPresenter.setToolbarTitle(mDeal.getTitle());
  }

  /**
   * Only the home/up item is consumed. Returning false for anything else lets other handlers see
   * the item.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        goBack();
        return true;
    }
    return false;
  }

  public void buy(int quantity) {
    navigateShow(new ConfirmDialogStackable(mDeal, quantity));
  }

  public Location getCurrentLocation() {
    return mCurrentLocation;
  }

  @Override public void onReceivedResult(Result result) {
    // Results from any other view, or results that are not OK, are ignored.
    if (result.getViewTag().equals(PaymentInformationView.TAG) && result.isOk()) {
      mRootActivityPresenter.showLoadingView();
      // The order uses the deal carried in the result bundle, not mDeal, together with the
      // bundle's quantity.
      final Deal deal = result.getBundle().getParcelable(DealViewView.DEAL_ID);
      mOrderManager.createOrder(deal, result.getBundle().getInt(DealViewView.QUANTITY_ID),
        new FunctionCallback<Order>() {
          @Override public void done(final Order object, final ParseException e) {
            // Navigation waits until the loading overlay has finished hiding. A failed order is
            // only logged, so the user stays on this screen.
            mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
              @Override public void doneLoading() {
                if (e != null) {
                  Timber.e(e, "Error creating order");
                } else {
                  if (mFromMap) {
                    navigateShow(new ConfirmedOrderStackable(deal, object));
                  } else {
                    navigateForward(new ConfirmedOrderStackable(deal, object));
                  }
                }
              }
            });
          }
        });
    }
  }

  public void goToWebsite() {
    mRootActivityPresenter.startBrowser(mDeal.getBusiness().getWebsite());
  }

  /**
   * For example, a discount price of 4.5 and a quantity of 3 give 13.5.
   */
  public double getTotalPrice(int quantity) {
    return mDeal.getDiscountPrice() * quantity;
  }
}

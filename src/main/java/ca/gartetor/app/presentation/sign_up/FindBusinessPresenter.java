/*
 * Drives the sign-up step where a retailer finds their business through a place search. The view
 * asks searchPlaces for a query, and the one shared callback receives the matching places. It
 * sorts them on the UI thread by closeness to the current query and hands them to the view, or
 * passes an empty list on failure. The name, email, phone and password from earlier steps are only
 * carried forward into ConfirmBusinessStackable, filled either from a chosen Place or with nulls
 * when no business matches. Result buffers reported by the search manager are kept until dropView
 * releases them.
 */
package ca.gartetor.app.presentation.sign_up;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.sign_up.stackable.ConfirmBusinessStackable;

import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FindBusinessPresenter extends AbstractPresenter<FindBusinessView> implements SetupToolbarHandler {

  private final GoogleApiManager mGoogleApiManager;
  /**
   * Latest autocomplete buffer reported by a search; each report replaces it, and
   * clearSearchPlacesBuffers releases it.
   */
  private AutocompletePredictionBuffer mAutocompletePredictionBuffer;
  /**
   * Every place buffer reported since the last dropView; it grows with each search and is emptied
   * only in clearSearchPlacesBuffers.
   */
  private List<PlaceBuffer> mPlaceBuffers;
  /**
   * One callback instance serves all searches, so buffers from every search land in the same two
   * fields.
   */
  private GoogleApiManager.SearchPlacesCallback mSearchPlacesCallback;

  private String mFirstName;
  private String mLastName;
  private String mEmail;
  private String mPhoneNumber;
  private String mPassword;

  public FindBusinessPresenter(String firstName, String lastName, String email, String phoneNumber,
                               String password, GoogleApiManager googleApiManager,
                               RootActivityPresenter rootActivityPresenter) {
    super(rootActivityPresenter);
    mFirstName = firstName;
    mLastName = lastName;
    mEmail = email;
    mPhoneNumber = phoneNumber;
    mPassword = password;
    mGoogleApiManager = googleApiManager;

    mPlaceBuffers = new ArrayList<>();

    mSearchPlacesCallback = new GoogleApiManager.SearchPlacesCallback() {

      @Override
      public void onSuccess(List<Place> places) {
        // Results that arrive after the view is dropped are discarded; post runs the sort and the
        // list update on the view's UI thread.
        if (hasView()) {
          getView().post(new Runnable() {
            @Override
            public void run() {
              // Orders places by the edit distance from their "name address" strings to the query
              final String query = getView().getSearchQuery().toLowerCase();
              Collections.sort(places, new Comparator<Place>() {

                @Override
                public int compare(Place lhs, Place rhs) {
                  String leftString = lhs.getName().toString().toLowerCase() + " " +
                      lhs.getAddress().toString().toLowerCase();
                  String rightString = rhs.getName().toString().toLowerCase() + " " +
                      rhs.getAddress().toString().toLowerCase();
                  // Ascending order puts first the place whose lowercased "name address" string
                  // needs the fewest edits to become the query; Collections.sort is stable, so
                  // ties keep their incoming order.
                  return distance(leftString, query) - distance(rightString, query);
                }

                // Levenshtein distance kept in a single row: costs[j] is the distance from the
                // first i characters of leftString to the first j of rightString, and nw holds the
                // previous row's diagonal value before it is overwritten. For "cat" against "cut"
                // the last cell ends at 1, one substitution.
                private int distance(String leftString, String rightString) {
                  int[] costs = new int[rightString.length() + 1];

                  for (int j = 0; j < costs.length; j++) {
                    costs[j] = j;
                  }
                  for (int i = 1; i <= leftString.length(); i++) {
                    costs[0] = i;
                    int nw = i - 1;
                    for (int j = 1; j <= rightString.length(); j++) {
                      // Takes the cheaper of deleting or inserting a character (1 plus the cell
                      // above or to the left) and of matching or substituting along the diagonal.
                      int cj = Math.min(1 + Math.min(costs[j], costs[j - 1]), (
                          leftString.charAt(i - 1) == rightString.charAt(j - 1) ? nw : nw + 1));
                      nw = costs[j];
                      costs[j] = cj;
                    }
                  }
                  return costs[rightString.length()];
                }
              });
              getView().setPlaces(places);
            }
          });
        }
      }

      @Override
      public void onFailure() {
        if (hasView()) {
          getView().post(new Runnable() {
            @Override
            public void run() {
              // A failed search empties the list rather than leaving results from an earlier
              // query.
              getView().setPlaces(new ArrayList<Place>());
            }
          });
        }
      }

      @Override
      public void setAutocompletePredictionBuffer(AutocompletePredictionBuffer autocompletePredictionBuffer) {
        mAutocompletePredictionBuffer = autocompletePredictionBuffer;
      }

      @Override
      public void addPlaceBuffer(PlaceBuffer placeBuffer) {
        mPlaceBuffers.add(placeBuffer);
      }
    };
  }

  @Override
  public void onViewAttachedToWindow() {
    super.onViewAttachedToWindow();
    mRootActivityPresenter.setStatusBarColor(android.R.color.transparent);
    // With no text the keyboard is raised for typing; otherwise the existing text is searched
    // again, so the list is refilled when the view returns.
    if (TextUtils.isEmpty(getView().getSearchQuery())) {
      mRootActivityPresenter.showKeyboard();
    } else {
      searchPlaces(getView().getSearchQuery());
    }
  }

  @Override
  public void dropView(FindBusinessView view) {
    super.dropView(view);
    // Ties buffer lifetime to the view; afterwards the list is empty and new searches start
    // filling it again.
    clearSearchPlacesBuffers();
  }

  public void resetMenu(Toolbar toolbar) {
    mRootActivityPresenter.setupToolbar(toolbar);
    mRootActivityPresenter.resetMenu(this);
  }

  @Override
  public void setupToolbarMenu(ActionBar actionBar, MenuInflater menuInflater, Menu menu) {
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;
    switch (item.getItemId()) {
      case android.R.id.home:
        // The up arrow enabled in setupToolbarMenu returns to the previous sign-up step.
        goBack();
        handled = true;
        break;
    }

    return handled;
  }

  public void searchPlaces(String query) {
    mGoogleApiManager.searchPlaces(query, mSearchPlacesCallback);
  }

  public void onBusinessNotFound() {
    // All six business fields are null, so the next screen receives only the personal details.
    navigateForward(
        new ConfirmBusinessStackable(mFirstName, mLastName, mEmail, mPhoneNumber, mPassword, null,
            null, null, null, null, null));
  }

  public void onBusinessSelected(Place place) {
    // The place's name, address, coordinates, phone, website and id fill the same positions that
    // onBusinessNotFound leaves null.
    navigateForward(
        new ConfirmBusinessStackable(mFirstName, mLastName, mEmail, mPhoneNumber, mPassword,
            place.getName().toString(), place.getAddress().toString(), place.getLatLng(),
            place.getPhoneNumber().toString(), place.getWebsiteUri(), place.getId()));
  }

  private void clearSearchPlacesBuffers() {

    // Release the autocomplete prediction buffer if still open
    if (mAutocompletePredictionBuffer != null && !mAutocompletePredictionBuffer.isClosed()) {
      mAutocompletePredictionBuffer.release();
    }

    // Release all open place buffers
    for (int i = 0; i < mPlaceBuffers.size(); i++) {
      PlaceBuffer placeBuffer = mPlaceBuffers.get(i);
      if (placeBuffer != null && !placeBuffer.isClosed()) {
        placeBuffer.release();
      }
    }

    // Dropping the references keeps the next dropView from visiting buffers that are already
    // released.
    mPlaceBuffers.clear();
  }
}

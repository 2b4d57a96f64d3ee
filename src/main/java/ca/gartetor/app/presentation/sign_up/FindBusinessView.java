/*
 * Shows the business search screen: a text field whose edits schedule a delayed search through the
 * presenter, and a list of the places the presenter returns. Each edit cancels any pending search
 * and starts a new 400 ms countdown, so only the text present when typing pauses is sent. Clearing
 * the field cancels the search, empties the list and hides it. Taps on a result or on the create
 * option go to the presenter.
 */
package ca.gartetor.app.presentation.sign_up;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.sign_up.stackable.FindBusinessStackableComponent;

import com.google.android.gms.location.places.Place;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FindBusinessView extends PresentedFrameLayout<FindBusinessPresenter>
    implements FindBusinessAdapter.Listener {

  @Bind(R.id.screen_find_business_toolbar) public Toolbar mToolbar;
  @Bind(R.id.screen_find_business_search) public EditText mSearchEditText;
  @Bind(R.id.screen_find_business_recyclerview) public RecyclerView mRecyclerView;

  /**
   * Pending debounce timer, or null when no search is waiting.
   */
  private Timer mSearchTimer;
  private FindBusinessAdapter mAdapter;

  public FindBusinessView(Context context) {
    super(context);

    ((FindBusinessStackableComponent) DaggerService.get(context)).inject(this);
    View v = View.inflate(context, R.layout.screen_signup_find_business, this);
    ButterKnife.bind(v);
    // -1 by -1 is MATCH_PARENT in both directions, so the screen fills its container.
    setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

    mAdapter = new FindBusinessAdapter(getContext(), this);

    mSearchEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(mSearchEditText.getText())) {
          cancelSearchTimer();
          mAdapter.clear();
          setRecyclerViewVisibility(false);
        } else {
          launchSearchTimer();
          setRecyclerViewVisibility(true);
        }
      }
    });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Each attach restores the toolbar and starts with an empty, hidden list, which the presenter
    // refills when a query is still in the field.
    presenter.resetMenu(mToolbar);

    mAdapter.clear();
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    setRecyclerViewVisibility(false);
  }

  @Override
  public String getViewName() {
    return "signup_find_business";
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels a pending search so it does not fire after the view has left the window.
    cancelSearchTimer();
  }

  private void launchSearchTimer() {
    cancelSearchTimer();
    mSearchTimer = new Timer();
    // The task runs on the Timer's own thread and reads the field text when it fires; typing "caf"
    // quickly sends one search for "caf", 400 ms after the last key.
    mSearchTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        presenter.searchPlaces(mSearchEditText.getText().toString());
      }
    }, 400);
  }

  private void cancelSearchTimer() {
    if (mSearchTimer != null) {
      mSearchTimer.cancel();
      // purge removes the cancelled task from the timer's queue, and the timer is then dropped so
      // the next edit builds a fresh one.
      mSearchTimer.purge();
      mSearchTimer = null;
    }
  }

  public void setPlaces(List<Place> places) {
    mAdapter.setPlaces(places);
  }

  @Override
  public void onBusinessClick(Place place) {
    presenter.onBusinessSelected(place);
  }

  @Override
  public void onCreateClick() {
    presenter.onBusinessNotFound();
  }

  public String getSearchQuery() {
    return mSearchEditText.getText().toString();
  }

  public void setRecyclerViewVisibility(boolean isVisible) {
    if (isVisible) {
      mRecyclerView.setVisibility(VISIBLE);
    } else {
      mRecyclerView.setVisibility(GONE);
    }
  }
}

/*
 * Shows daily revenues as a vertical list under a month header, or shows an empty placeholder
 * instead. The constructor takes the scope's Dagger component from the context, injects the
 * presenter, inflates and binds the widgets, and installs a scroll listener. That listener updates
 * the header and asks the presenter for the next page. The presenter drives what is shown through
 * setData, notifyDataSetChanged and the show methods.
 */
package ca.gartetor.app.presentation.dashboard.per_day;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.dashboard.per_day.stackable.DashboardPerDayStackableComponent;
import ca.gartetor.app.utils.Refreshable;
import ca.gartetor.app.utils.TimeUtils;

public class DashboardPerDayView extends PresentedFrameLayout<DashboardPerDayPresenter> implements DashboardPerDayAdapter.DashboardPerDayListener, Refreshable {

  @Bind(R.id.view_dashboard_per_day_item_view)
  public LinearLayout mItemView;

  @Bind(R.id.view_dashboard_per_day_empty_view)
  public LinearLayout mEmptyView;

  @Bind(R.id.view_dashboard_per_day_empty_text_view)
  public TextView mEmptyTextView;

  @Bind(R.id.view_dashboard_per_day_month)
  public TextView mCurrentMonth;

  @Bind(R.id.view_dashboard_per_day_recycler_view)
  public RecyclerView mRecyclerView;

  private DashboardPerDayAdapter mDashboardPerDayAdapter;
  private LinearLayoutManager mLinearLayoutManager;

  public DashboardPerDayView(Context context) {
    super(context);
    // Injection comes first so that presenter is set before any listener can call it. The
    // component is the one DashboardPerDayStackable registers in this view's scope.
    DashboardPerDayStackableComponent component = DaggerService.get(context);
    component.inject(this);
    View.inflate(context, R.layout.view_dashboard_per_day, this);
    // Binding has to follow the inflate, because every bound id is looked up as a required view in
    // the layout just inflated.
    ButterKnife.bind(this);

    setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    mDashboardPerDayAdapter = new DashboardPerDayAdapter(getContext(), this);
    mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The header follows the month of the topmost visible row while the list scrolls. Before
        // the first rows, and on the empty list's placeholder row, there is no month to show.
        if (mLinearLayoutManager.findFirstVisibleItemPosition() < 0 || mDashboardPerDayAdapter.getRevenueList().isEmpty()) return;
        String month = TimeUtils.getMonthFullName(mDashboardPerDayAdapter.getRevenueList().get(mLinearLayoutManager.findFirstVisibleItemPosition()).getDate());
        mCurrentMonth.setText(month);

        // Load the next page when scrolling down close to the end of the list
        final int offset = mDashboardPerDayAdapter.getItemCount();
        if (mLinearLayoutManager.findLastVisibleItemPosition() >= mDashboardPerDayAdapter.getItemCount() - 2 && dy > 0
            && !presenter.isLoading() && presenter.getOffset() != offset) {
          presenter.loadContent(offset);
        }
      }
    });
  }

  @Override
  public String getViewName() {
    return "dashboard_per_day";
  }

  @Override
  protected void onAttachedToWindow() {
    // The adapter and layout manager created in the constructor are attached here. The scroll
    // listener reads mLinearLayoutManager directly, so that object must stay the manager set on
    // the list.
    super.onAttachedToWindow();
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setAdapter(mDashboardPerDayAdapter);
    mRecyclerView.setLayoutManager(mLinearLayoutManager);
  }

  public void setCurrentMonthText(String monthText) {
    mCurrentMonth.setText(monthText);
  }

  @Override
  public DashboardPerDayPresenter getPresenter() {
    return super.getPresenter();
  }

  @Override
  public void dismissRefreshing() {
  }

  @Override
  public void notifyDataSetChanged() {
    mDashboardPerDayAdapter.notifyDataSetChanged();
  }

  @Override
  public void setData() {
    mDashboardPerDayAdapter.setData(presenter.getRevenues());
  }

  public void setShowEmptyView(boolean show) {
    mDashboardPerDayAdapter.setShowEmptyView(show);
  }

  @Override
  public void showEmptyView() {
    mItemView.setVisibility(GONE);
    mEmptyView.setVisibility(VISIBLE);
    mEmptyTextView.setText(getResources().getString(R.string.view_dashboard_per_day_empty_text_view));
  }

  @Override
  public void showItemView() {
    mItemView.setVisibility(VISIBLE);
    mEmptyView.setVisibility(GONE);
  }
}

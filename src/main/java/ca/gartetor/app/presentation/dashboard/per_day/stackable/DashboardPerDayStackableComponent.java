/*
 * Declares the single injection point that the view's constructor uses to receive its presenter.
 */
package ca.gartetor.app.presentation.dashboard.per_day.stackable;

import ca.gartetor.app.presentation.dashboard.per_day.DashboardPerDayView;

public interface DashboardPerDayStackableComponent {

    void inject(DashboardPerDayView view);
}

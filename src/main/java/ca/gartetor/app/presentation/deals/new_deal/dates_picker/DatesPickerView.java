/*
 * Calendar screen where the user selects day ranges. The constructor injects the presenter from
 * the component stored in the context's scope, then inflates the layout and binds the toolbar and
 * calendar. On each attach it has the presenter set up the toolbar and styles the calendar. It
 * then sets a span from yesterday to about a year ahead, applies any ranges given through
 * setDayRanges, and installs a listener that rejects dates before today. The scroll callbacks do
 * nothing.
 */
package ca.gartetor.app.presentation.deals.new_deal.dates_picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedLinearLayout;
import ca.gartetor.app.presentation.deals.new_deal.dates_picker.stackable.DatesPickerStackableComponent;

import com.nordeto.DateUtils;
import com.nordeto.DayRange;
import com.nordeto.LeCalendar;
import com.nordeto.LeCalendarPlus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DatesPickerView extends PresentedLinearLayout<DatesPickerPresenter> implements AbsListView.OnScrollListener {

    @Bind(R.id.screen_new_deal_dates_picker_toolbar) protected Toolbar mToolbar;
    @Bind(R.id.calendar) protected LeCalendarPlus calendar;
    private ArrayList<DayRange> dayRanges = null;

    public DatesPickerView(Context context) {
        super(context);

        ((DatesPickerStackableComponent) DaggerService.<DatesPickerStackableComponent>get(context)).inject(this);

        // Inflating with this view as root attaches the layout to it and returns it, so the bind
        // below binds this view's own fields.
        View view = View.inflate(context, R.layout.screen_new_deal_dates_picker, this);
        ButterKnife.bind(view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.resetMenu(mToolbar);

        // The start is one day before now. The end is one year ahead, moved to day 7 of the week,
        // which java.util.Calendar defines as Saturday. For example, if today is a Wednesday, the
        // span ends on the Saturday of that same week one year later.
        Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.DATE, -1);
        Calendar endTime = Calendar.getInstance();
        endTime.add(Calendar.YEAR,1);
        endTime.set(Calendar.DAY_OF_WEEK,7);

        // All styling, days, ranges and the listener are skipped when the calendar field was not
        // bound.
        if (calendar != null) {
            calendar.setWeekdayMonthTextColor(ContextCompat.getColor(getContext(), R.color.theme_base_orange));
            calendar.setWeekendMonthTextColor(ContextCompat.getColor(getContext(), R.color.theme_dark_blue_green));

            calendar.setMonthHeaderBackgroundColor(ContextCompat.getColor(getContext(), R.color.theme_light_grey));

            calendar.setDayHeaderSelectedTextColor(Color.WHITE);
            calendar.setDayHeaderTextColor(ContextCompat.getColor(getContext(), R.color.theme_base_orange));
            calendar.setDividerColor(ContextCompat.getColor(getContext(), R.color.calendar_separator_blue));
            calendar.setTodayTextColor(ContextCompat.getColor(getContext(), R.color.theme_base_orange));
            calendar.setPreviousTodayTextColor(ContextCompat.getColor(getContext(), R.color.theme_light_grey));

            // Range ends share one color, the middle days use a second color, and a single-day
            // selection uses a third.
            calendar.setSelectedRangleEndBackgroundColor(Color.parseColor("#207f70"));
            calendar.setSelectedRangleMiddleBackgroundColor(Color.parseColor("#6ed2c9"));
            calendar.setSelectedRangleStartBackgroundColor(Color.parseColor("#207f70"));
            calendar.setSelectedSingleBackgroundColor(Color.parseColor("#2eb3a9"));

            calendar.setWeekdayTextColor(ContextCompat.getColor(getContext(), R.color.calendar_weekday_black));
            calendar.setWeekendTextColor(ContextCompat.getColor(getContext(), R.color.theme_dark_blue_green));
            calendar.setSelectedTextColor(Color.WHITE);
            calendar.setUnselectedBackgroundColor(Color.WHITE);

            // Both typefaces are loaded again from the app's assets on every attach.
            Typeface boldTypeFace = Typeface.createFromAsset(getContext().getAssets(),"fonts/proximanovasoft-bold.otf");
            Typeface regularTypeFace = Typeface.createFromAsset(getContext().getAssets(),"fonts/proximanovasoft-regular.otf");

            calendar.setDayTextTypeface(regularTypeFace);
            calendar.setMonthTextTypeface(boldTypeFace);

            // Ranges are applied after the day span is set, and they go to the calendar's inner
            // object rather than the outer widget.
            calendar.setDays(startTime, endTime);

            // When dayRanges is null, no ranges were handed in and the calendar keeps its own
            // state.
            if (dayRanges != null) {
                calendar.getCalendar().setRanges(dayRanges);
            }

            // A range cannot start on a day before today. It can only be updated if both of its
            // ends are today or later, so a range dragged back to yesterday is refused.
            calendar.setSelectListener(new LeCalendar.LeSelectListener() {
                @Override
                public boolean canStartRangeWithDate(Date mDate) {
                    // Dates before today cannot be selected
                    return !DateUtils.beforeToday(mDate);
                }

                @Override
                public boolean canUpdateRangeWithDates(Date startDate, Date endDate) {
                    // Dates before today cannot be selected
                    boolean canUpdate = !DateUtils.beforeToday(startDate)
                            && !DateUtils.beforeToday(endDate);

                    return canUpdate;
                }
            });
        }
    }

    /**
     * Only stores the list; the calendar reads it during onAttachedToWindow, so a call made after
     * attaching has no effect until the next attach.
     */
    public void setDayRanges(ArrayList<DayRange> dayRanges) {
        this.dayRanges = dayRanges;
    }
    @Override public String getViewName() {
        return "new_deal_dates_picker";
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void deleteCurrentSelectedRange() {
        // This assumes the calendar field is bound; it passes the call to the calendar's inner
        // object.
        calendar.getCalendar().deleteCurrentEditRange();
    }

}

/*
 * Binds a list of DayModel entries to DayView cells. For each position it reuses or inflates the
 * item_day layout, then copies every color and the typeface from the LeCalendarPlus onto the
 * DayView. It looks up the DayRange covering the date from the calendar, stores it on the model
 * and derives the cell's SelectionType from it. setDayModel is called last because only that call
 * invalidates the view, so every style set before it appears in the same redraw.
 */
package com.nordeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class LeAdapter extends BaseAdapter {
	private LeCalendarPlus calendarPlus;
	private Context context;
	/**
	 * Held by reference; the count and the items are read from this list on each call.
	 */
	private ArrayList<DayModel> days;

	public LeAdapter(Context context,LeCalendarPlus calendarPlus,
			ArrayList<DayModel> days) {
		super();
		this.context = context;
		this.days = days;
		this.calendarPlus=calendarPlus;
	}

	@Override
	public int getCount() {
		return days.size();
	}

	@Override
	public Object getItem(int position) {
		return days.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Recycled views carry their ViewHolder in the tag, so findViewById runs only when a new
		// view is inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_day, null);
			holder = new ViewHolder();
			holder.dayView = (DayView) convertView.findViewById(R.id.dayView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Styles are copied on every bind, so calendar-level changes reach recycled and newly
		// inflated cells alike.
		holder.dayView.setDayHeaderSelectedTextColor(calendarPlus
				.getDayHeaderSelectedTextColor());
		holder.dayView.setDayHeaderTextColor(calendarPlus
				.getDayHeaderTextColor());
		holder.dayView.setDividerColor(calendarPlus.getDividerColor());
		holder.dayView.setPreviousTodayTextColor(calendarPlus
				.getPreviousTodayTextColor());
		holder.dayView.setSelectedRangleEndBackgroundColor(calendarPlus
				.getSelectedRangleEndBackgroundColor());
		holder.dayView.setSelectedRangleMiddleBackgroundColor(calendarPlus
				.getSelectedRangleMiddleBackgroundColor());
		holder.dayView.setSelectedRangleStartBackgroundColor(calendarPlus
				.getSelectedRangleStartBackgroundColor());
		holder.dayView.setSelectedSingleBackgroundColor(calendarPlus
				.getSelectedSingleBackgroundColor());
		holder.dayView.setWeekdayTextColor(calendarPlus.getWeekdayTextColor());
		holder.dayView.setWeekendTextColor(calendarPlus.getWeekendTextColor());
		holder.dayView.setSelectedTextColor(calendarPlus.getSelectedTextColor());
		holder.dayView.setUnselectedBackgroundColor(calendarPlus.getUnselectedBackgroundColor());
		holder.dayView.setTodayTextColor(calendarPlus.getTodayTextColor());
		holder.dayView.setDayTextTypeface(calendarPlus.getDayTextTypeface());

		DayModel dayModel = days.get(position);
		// The range is looked up per date and written onto the model, where DayView reads it for
		// its background and edit handles; a date with no range gets SelectionType NONE.
		DayRange dayRange = calendarPlus.getCalendar().getDayRangeForDate(
				dayModel.getDate());
		dayModel.setDayRange(dayRange);
		if (dayRange != null) {
			holder.dayView.setSelectionType(dayRange.containsDate(dayModel
					.getDate()));
		} else {
			holder.dayView.setSelectionType(DayRange.SelectionType.NONE);
		}
		
		holder.dayView.setDayModel(dayModel);
		return convertView;
	}

	private static class ViewHolder {
		DayView dayView;
	}
}

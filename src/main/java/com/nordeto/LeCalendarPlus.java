/*
 * Builds a vertical calendar panel: a one-pixel line, a row of seven weekday names starting on
 * Sunday, another line, then a LeCalendar grid filling the rest. Nothing is built until setDays,
 * which runs init and then passes this object and the date bounds to the grid, so the grid's
 * adapter receives this object along with its colours and typefaces. Header colours and the month
 * typeface are read while the header is built, so they must be set before setDays to take effect.
 * The grid reference and the listener forwarding work only after setDays. The remaining members
 * are plain colour and typeface accessors.
 */
package com.nordeto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class LeCalendarPlus extends LinearLayout{

	/**
	 * Of these three, the first two colour the header cells and the third fills both lines and the
	 * header row.
	 */
	private int weekendMonthTextColor = 0xFF0000FF;//周末周
	private int weekdayMonthTextColor = 0xFFFF0000;//工作日周
	private int monthHeaderBackgroundColor = 0xFFCCCCCC;//背景
	/**
	 * The fields from here on are not read in this class; LeCalendar passes this object to its
	 * adapter, which can reach them through the getters.
	 */
	private int dayHeaderTextColor = 0xFFFF0000;
	private int dayHeaderSelectedTextColor = 0xFFFFFFFF;
	private int dividerColor = 0xFF0000FF;
	private int previousTodayTextColor = 0xFF888888;
	private int selectedTextColor = 0xFFFFFFFF;
	private int todayTextColor = 0xFFFF0000;
	private int weekendTextColor = 0xFF00FFFF;
	private int weekdayTextColor = 0xFF000000;
    private int selectedSingleBackgroundColor = 0xFF0000FF;
	private int selectedRangleStartBackgroundColor = 0xFF0000FF;
	private int selectedRangleMiddleBackgroundColor = 0xFF00FFFF;
	private int selectedRangleEndBackgroundColor = 0xFF0000FF;
	private int unselectedBackgroundColor = 0xFFFFFFFF;

	/**
	 * Created in init; null until setDays has run.
	 */
	private LeCalendar mCalendar;

	private LinearLayout weekHeader;
	private Typeface monthTextTypeface;

	private Typeface dayTextTypeface;

	public LeCalendarPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LeCalendarPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LeCalendarPlus(Context context) {
		super(context);
	}

	/**
	 * Appends a new set of child views on every call, and setDays calls it each time.
	 */
	public void init() {

		DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
		setOrientation(LinearLayout.VERTICAL);
		View topLine = new View(getContext());
		topLine.setBackgroundColor(monthHeaderBackgroundColor);
		addView(topLine, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		
		weekHeader = week();
		weekHeader.setBackgroundColor(monthHeaderBackgroundColor);
		// Header height is one seventh of the screen width, so header cells come out square when
		// the panel spans the screen.
		addView(weekHeader, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, metrics.widthPixels / 7));
		
		View headerLine = new View(getContext());
		headerLine.setBackgroundColor(monthHeaderBackgroundColor);
		addView(headerLine, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		
		mCalendar = new LeCalendar(this.getContext());
		ViewGroup.LayoutParams clp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mCalendar.setGravity(7);
		addView(mCalendar, clp);
	}

	private LinearLayout week() {
		LinearLayout l = new LinearLayout(this.getContext());
		l.setOrientation(LinearLayout.HORIZONTAL);

		Calendar c = Calendar.getInstance();
		// Moves c to a Sunday; adding one day per pass then yields Sunday through Saturday, named
		// in the default locale.
		c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		for (int i = 0; i < 7; i++) {
			TextView week = new TextView(this.getContext());
			week.setGravity(Gravity.CENTER);
			String s = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
			week.setText(s);
			// Weight 1 on every cell splits the row width into equal sevenths.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
			// Positions 0 and 6 are Sunday and Saturday, the weekend cells.
			if (i == 0 || i == 6) {
				week.setTextColor(this.weekendMonthTextColor);
			} else {
				week.setTextColor(this.weekdayMonthTextColor);
			}
			if (monthTextTypeface != null) {
				week.setTypeface(monthTextTypeface);
			}
			l.addView(week, lp);
			c.add(Calendar.DAY_OF_WEEK, 1);
		}
		return l;
	}

	public void setDays(Calendar begin, Calendar end) {
		this.init();
		// The grid exists only once init has run, so this order is required.
		mCalendar.setDays(this, begin, end);
	}

	public void setSelectListener(LeCalendar.LeSelectListener listener) {
		// mCalendar is null before setDays, so calling this earlier throws a NullPointerException.
		mCalendar.setSelectListener(listener);
	}

	public int getWeekendMonthTextColor() {
		return weekendMonthTextColor;
	}

	public void setWeekendMonthTextColor(int weekendMonthTextColor) {
		this.weekendMonthTextColor = weekendMonthTextColor;
	}

	public int getWeekdayMonthTextColor() {
		return weekdayMonthTextColor;
	}

	public void setWeekdayMonthTextColor(int weekdayMonthTextColor) {
		this.weekdayMonthTextColor = weekdayMonthTextColor;
	}

	public int getMonthHeaderBackgroundColor() {
		return monthHeaderBackgroundColor;
	}

	public void setMonthHeaderBackgroundColor(int monthHeaderBackgroundColor) {
		this.monthHeaderBackgroundColor = monthHeaderBackgroundColor;
	}

	public int getDayHeaderTextColor() {
		return dayHeaderTextColor;
	}

	public void setDayHeaderTextColor(int dayHeaderTextColor) {
		this.dayHeaderTextColor = dayHeaderTextColor;
	}

	public int getDayHeaderSelectedTextColor() {
		return dayHeaderSelectedTextColor;
	}

	public void setDayHeaderSelectedTextColor(int dayHeaderSelectedTextColor) {
		this.dayHeaderSelectedTextColor = dayHeaderSelectedTextColor;
	}

	public int getDividerColor() {
		return dividerColor;
	}

	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
	}

	public int getPreviousTodayTextColor() {
		return previousTodayTextColor;
	}

	public void setPreviousTodayTextColor(int previousTodayTextColor) {
		this.previousTodayTextColor = previousTodayTextColor;
	}

	public int getSelectedTextColor() {
		return selectedTextColor;
	}

	public void setSelectedTextColor(int selectedTextColor) {
		this.selectedTextColor = selectedTextColor;
	}

	public int getWeekendTextColor() {
		return weekendTextColor;
	}

	public void setWeekendTextColor(int weekendTextColor) {
		this.weekendTextColor = weekendTextColor;
	}

	public int getWeekdayTextColor() {
		return weekdayTextColor;
	}

	public void setWeekdayTextColor(int weekdayTextColor) {
		this.weekdayTextColor = weekdayTextColor;
	}

	public int getSelectedSingleBackgroundColor() {
		return selectedSingleBackgroundColor;
	}

	public void setSelectedSingleBackgroundColor(int selectedSingleBackgroundColor) {
		this.selectedSingleBackgroundColor = selectedSingleBackgroundColor;
	}

	public int getSelectedRangleStartBackgroundColor() {
		return selectedRangleStartBackgroundColor;
	}

	public void setSelectedRangleStartBackgroundColor(int selectedRangleStartBackgroundColor) {
		this.selectedRangleStartBackgroundColor = selectedRangleStartBackgroundColor;
	}

	public int getSelectedRangleMiddleBackgroundColor() {
		return selectedRangleMiddleBackgroundColor;
	}

	public void setSelectedRangleMiddleBackgroundColor(int selectedRangleMiddleBackgroundColor) {
		this.selectedRangleMiddleBackgroundColor = selectedRangleMiddleBackgroundColor;
	}

	public int getSelectedRangleEndBackgroundColor() {
		return selectedRangleEndBackgroundColor;
	}

	public void setSelectedRangleEndBackgroundColor(int selectedRangleEndBackgroundColor) {
		this.selectedRangleEndBackgroundColor = selectedRangleEndBackgroundColor;
	}

	public int getUnselectedBackgroundColor() {
		return unselectedBackgroundColor;
	}

	public void setUnselectedBackgroundColor(int unselectedBackgroundColor) {
		this.unselectedBackgroundColor = unselectedBackgroundColor;
	}

	public int getTodayTextColor() {
		return todayTextColor;
	}

	public void setTodayTextColor(int todayTextColor) {
		this.todayTextColor = todayTextColor;
	}

	/**
	 * Returns null before setDays.
	 */
	public LeCalendar getCalendar() {
		return mCalendar;
	}

	/**
	 * Read only while the header is built, so set it before setDays.
	 */
	public void setMonthTextTypeface(Typeface monthTextTypeface) {
		this.monthTextTypeface = monthTextTypeface;
	}

	public Typeface getDayTextTypeface() {
		return dayTextTypeface;
	}

	/**
	 * Not read in this class; the adapter can reach it through this object.
	 */
	public void setDayTextTypeface(Typeface dayTextTypeface) {
		this.dayTextTypeface = dayTextTypeface;
	}

}

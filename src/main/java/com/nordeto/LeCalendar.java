/*
 * Shows a run of dates as a seven-column grid and lets the user touch and drag to create and
 * resize date ranges. setDays builds the day list, padded back to a Sunday, then installs the
 * adapter and this object as the touch callback. After that the grid calls onDown on a touch and
 * onMove while dragging. Ranges live in one list, at most one of them is under edit at a time, and
 * every change calls notifyDataSetChanged so the adapter redraws. The select listener can refuse a
 * new or changed range, so it and setDays must both be in place before any touch arrives.
 */
package com.nordeto;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LeCalendar extends InterceptGridView implements InterceptGridView.SuperCallBack{
	
	private LeCalendarPlus calendarPlus;
	
	private LeAdapter adapter;
	
	/**
	 * Dates shown in the grid, in order; filled by setDays and handed to the adapter.
	 */
	private ArrayList<DayModel> calendarDays = new ArrayList<DayModel>();
	
	/**
	 * New ranges are inserted at index 0, so getDayRangeForDate finds the newest first when ranges
	 * overlap.
	 */
	private ArrayList<DayRange> ranges = new ArrayList<DayRange>();
	
	/**
	 * The one range that drags resize, or null when none is under edit.
	 */
	private DayRange rangeUnderEdit = null;
	
	private LeSelectListener selectListener;
	
	public LeCalendar(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		setNumColumns(7);
	}
	
	private void setupAdapter() {		
		adapter = new LeAdapter(getContext(), calendarPlus, calendarDays);
		setAdapter(adapter);
	}
	
	public void setDays(LeCalendarPlus calendarPlus, Calendar begin, Calendar end) {
		
		// Cloned so thisTime keeps the begin instant for the reset below while currentDate moves
		// backwards.
		Date thisTime = (Date) begin.getTime().clone();
		
		Calendar currentDate = Calendar.getInstance();
		currentDate.setTime(thisTime);
		this.calendarPlus = calendarPlus;
		
		// Pad the grid back to the Sunday that starts the first week
		while (currentDate.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
			// For a Wednesday begin this runs three times, inserting Tue, Mon and Sun each at
			// index 0, so the list reads Sun, Mon, Tue before the begin date.
			currentDate.add(Calendar.DATE, -1);
			DayModel dayModel = new DayModel(currentDate.getTime());
			calendarDays.add(0, dayModel);
		}
		
		currentDate.setTime(thisTime);
		
		// Inclusive of end, but the comparison uses full instants, so end's day is added only if
		// end is not earlier in the day than begin.
		while (currentDate.getTime().compareTo(end.getTime()) <= 0) {
			DayModel dayModel = new DayModel(currentDate.getTime());			
			calendarDays.add(dayModel);			
			currentDate.add(Calendar.DATE, 1);
		}

		setupAdapter();
		setSuperCallBack(this);
	}
	

	/**
	 * Returns the first range in list order whose containsDate is not NONE, or null if no range
	 * covers d.
	 */
	public DayRange getDayRangeForDate(Date d){
		for (DayRange range : ranges) {
			if(range.containsDate(d) != DayRange.SelectionType.NONE)
				return range;
		}
		return null;		
	}


	@Override
	public void onDown(int postion) {
		DayModel startModel = (DayModel) this.adapter.getItem(postion);
		Date startDate = startModel.getDate();
		
		DayRange dr = getDayRangeForDate(startDate);
		// If the touched date lies in an editable range, that range becomes the one under edit
		if(dr != null && dr.isEditable()){	
			if(dr!=rangeUnderEdit){		
				if(rangeUnderEdit != null)
					finishEditRange(rangeUnderEdit, true);
				
				beginToEditRange(dr);
			}		
		}else if(rangeUnderEdit!=null){
			// A touch outside any editable range ends the current edit without starting a new
			// range.
			finishEditRange(rangeUnderEdit, false);
		}else if(this.selectListener.canStartRangeWithDate(startDate)){
			// A new range starts as a single day and is not put under edit, so a drag straight
			// after it does not resize it.
			DayRange range = new DayRange(startDate, startDate);
			this.ranges.add(0, range);
			this.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Drag to extend the selection range
	 */
	@Override
	public void onMove(int startpostion, int endpostion) {
		if(rangeUnderEdit != null){
			// Sometimes the startpostion may be larger than endpostion
			// so lets swap them
			if(startpostion > endpostion){
				int t = startpostion;
				startpostion = endpostion;
				endpostion = t;
			}
			
			DayModel startModel = (DayModel) this.adapter.getItem(startpostion);
			DayModel endModel = (DayModel) this.adapter.getItem(endpostion);
			
			// getChildAt counts only visible children, hence the first visible position is
			// subtracted.
			DayView startDayView = (DayView) this.getChildAt(startpostion - getFirstVisiblePosition());
            DayView endDayView = (DayView) this.getChildAt(endpostion - getFirstVisiblePosition());
						
			Date startDate = startModel.getDate();
			Date endDate = endModel.getDate();
			
			
			// When dragging past one end of the range under edit, keep its other end fixed
			if(DateUtils.aBeforeb(rangeUnderEdit.getEndDate(), endDate))
				startDate = rangeUnderEdit.getBeginDate();
			
			// Example: range 10..12 dragged from 11 to 15; 15 is after 12 so start becomes 10,
			// then 10 is not before 10, giving 10..15.
			if(DateUtils.aBeforeb(startDate, rangeUnderEdit.getBeginDate()))
				endDate = rangeUnderEdit.getEndDate();
			
	
			if(this.selectListener.canUpdateRangeWithDates(startDate, endDate)){
				rangeUnderEdit.setBeginDate(startDate);
				rangeUnderEdit.setEndDate(endDate);
				
		        startDayView.invalidate();
		        endDayView.invalidate();
		        
				this.adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Finished the drag
	 */
	@Override
	public void onUp(int startpostion, int endpostion) {
		
		
	}
	
	
	public void beginToEditRange(DayRange range){
		rangeUnderEdit = range;
		rangeUnderEdit.setInEdit(true);
		this.adapter.notifyDataSetChanged();
		
	}
	
	public void finishEditRange(DayRange range, boolean continueEditing){
		// Acts on the range held in the field, then clears the field.
		rangeUnderEdit.setInEdit(false);
		
		this.adapter.notifyDataSetChanged();
				
		rangeUnderEdit = null;
	}
	
	public void deleteCurrentEditRange(){
		
		// Does nothing when no range is under edit.
		if(rangeUnderEdit != null){
			rangeUnderEdit.setInEdit(false);
			this.ranges.remove(rangeUnderEdit);									
			rangeUnderEdit = null;
			
			this.adapter.notifyDataSetChanged();
		}
		
	}
	
	public ArrayList<DayRange> getRanges() {
		// Returns the live list, so changes by the caller show up on the next redraw.
		return ranges;
	}
	
	public void setRanges(ArrayList<DayRange> ranges) {
		// The adapter is created in setDays, so this must be called after it.
		this.ranges = ranges;
		this.adapter.notifyDataSetChanged();		
	}	
	
	public void setSelectListener(LeSelectListener listener){
		selectListener = listener;
	}

	/**
	 * Lets the host veto a range before onDown creates it or onMove changes it.
	 */
	public interface LeSelectListener{
		public boolean canStartRangeWithDate(Date date);
		public boolean canUpdateRangeWithDates(Date beginDate,Date endDate);		
	}
	
}

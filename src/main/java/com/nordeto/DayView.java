/*
 * Draws one calendar day cell as a custom view. A DayModel supplies the date, its flags (today,
 * before today, weekend, first day or first week of the month) and its DayRange, while a
 * separately set SelectionType picks the background shape and the selected colors. onDraw paints
 * in layers: the selection background, an optional month label, the day number, month divider
 * lines and, while the range is being edited, round handles on the cell edges. onMeasure forces
 * the height to one and a half times the width. The color and typeface setters only store values,
 * which show up on the next draw that setDayModel triggers through invalidate.
 */
package com.nordeto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.nordeto.DayRange.SelectionType;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DayView extends View {
	/**
	 * 日期模型
	 */
	private DayModel daymodel = new DayModel(new Date());
	/**
	 * The paint, path and rectangles are reused across onDraw calls instead of being created per
	 * frame; each shape is set or reset before it is drawn.
	 */
	private Paint mPaint = new Paint();
	private Path path = new Path();
	private RectF rect = new RectF();
	private RectF arcRect = new RectF();
	private Typeface dayTextTypeface;
	private int dayHeaderTextColor = Color.RED;
	private int dayHeaderSelectedTextColor = Color.WHITE;
	private int dividerColor = Color.BLUE;
	private int previousTodayTextColor = Color.GRAY;
	private int selectedTextColor = Color.WHITE;
	private int todayTextColor = Color.RED;
	private int weekendTextColor = Color.CYAN;
	private int weekdayTextColor = Color.BLACK;
	private int selectedSingleBackgroundColor = Color.BLUE;
	private int selectedRangleStartBackgroundColor = Color.BLUE;
	private int selectedRangleMiddleBackgroundColor = Color.CYAN;
	private int selectedRangleEndBackgroundColor = Color.BLUE;
	private int unselectedBackgroundColor = Color.WHITE;
	/**
	 * Corner radius, in pixels, of the rounded selection backgrounds.
	 */
	private int roundedRectangleRadius =3;
	/**
	 * Drives the background shape, the text colors and the edit handles; defaults to NONE, meaning
	 * no selection.
	 */
	private SelectionType selectionType = SelectionType.NONE;
	public interface NoticeDisplayImpl{
		
	}
	public interface DayViewCallBack{
		
	}
	private NoticeDisplayImpl impl = null;
	private DayViewCallBack callBack = null;
	public DayView(Context context) {
		super(context);
		init(context);
	}
	public DayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public DayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}
	/**
	 * Replaces the model and calls invalidate so the cell redraws; the other setters do not
	 * invalidate, so styles must be set before this call to appear in the same redraw.
	 */
	public void setDayModel(DayModel daymodel){
		this.daymodel = daymodel;
		invalidate();
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The Calendar is only used to read the month name and the day of month from the model's
		// date.
		Calendar c = Calendar.getInstance();
		c.setTime(daymodel.getDate());

		// Content area inside the padding; text sizes and positions derive from totalHeight, e.g.
		// a 150 px tall cell with no padding gives totalHeight 150.
		final int totalHeight  = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
		final int totalWidth  = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

		 // 选中单元格背景色
        int backgroundColor = unselectedBackgroundColor;
        DayRange dayRange=daymodel.getDayRange();
        // The style is reset to FILL on each draw, because the edit handles at the end leave the
        // paint in STROKE mode.
        mPaint.setStyle(Paint.Style.FILL);
        if(dayTextTypeface!=null){
        	mPaint.setTypeface(this.dayTextTypeface);
        }
        // Days before today and days with no range keep the unselected color; otherwise the
        // selection type picks one of the four selection colors, and NONE falls through to the
        // unselected color.
        if(daymodel.isBeforeToday()){
        	backgroundColor=unselectedBackgroundColor;
        }else if(dayRange==null){
        	backgroundColor=unselectedBackgroundColor;
		}else{
			switch (selectionType) {
			case SINGLE_SELECTION:
				 backgroundColor = selectedSingleBackgroundColor;  
				break;
			case RANGE_START:
				 backgroundColor = selectedRangleStartBackgroundColor;  
				break;
			case RANGE_MIDDLE:
				backgroundColor = selectedRangleMiddleBackgroundColor;    
				break;
			case RANGE_END:
				 backgroundColor = selectedRangleEndBackgroundColor;  
				break;
			default:
				break;
			}
		}
       
		mPaint.setColor(backgroundColor);
		// A single selection gets one rounded rectangle across the full width; this branch does
		// not check isBeforeToday, whereas the range shapes below are drawn only from today on.
		if(selectionType == SelectionType.SINGLE_SELECTION){
			rect.set(0,getPaddingTop(),getMeasuredWidth(),getPaddingTop()+totalHeight);
			canvas.drawRoundRect(rect, roundedRectangleRadius, roundedRectangleRadius, mPaint);
		}else if(!daymodel.isBeforeToday()){
			if(selectionType == SelectionType.RANGE_START){
				// For a range start, a rounded rectangle inset 5 px on the right is overlaid by a
				// square rectangle starting 5 px from the left, so only the left corners stay
				// rounded.
				rect.set(0,getPaddingTop(),getMeasuredWidth()-5,getPaddingTop()+totalHeight);
				canvas.drawRoundRect(rect, roundedRectangleRadius, roundedRectangleRadius, mPaint);
				
				rect.set(5,getPaddingTop(),getMeasuredWidth(),getPaddingTop()+totalHeight);
				canvas.drawRect(rect, mPaint);

				// Overlays the right half in the middle-range color: the path runs from the top
				// center through a small oval near the right edge at mid height, down to the
				// bottom center, across to the bottom-right corner and up the right edge. Angles
				// are in degrees, clockwise from the positive x axis, so 315 with a sweep of 45
				// runs from the oval's upper right to its rightmost point.
				int startAngle = 315;
				int sweepAngle = 45;
				mPaint.setColor(selectedRangleMiddleBackgroundColor);
				arcRect.set(getMeasuredWidth()*0.8f, getMeasuredHeight()*0.45f, getMeasuredWidth()*0.85f, getMeasuredHeight()*0.55f);
				path.reset();
				path.moveTo( getMeasuredWidth()/2, getPaddingTop());
				path.arcTo(arcRect, startAngle, sweepAngle);
				path.lineTo(getMeasuredWidth()/2, getMeasuredHeight()-getPaddingTop());
				path.lineTo(getMeasuredWidth(), getMeasuredHeight()-getPaddingTop());
				path.lineTo(getMeasuredWidth(), getPaddingTop());
				path.close();
				canvas.drawPath(path, mPaint);
				}else if(selectionType == SelectionType.RANGE_MIDDLE){
					// Middle days fill the whole width with square corners on both sides.
					rect.set(0,getPaddingTop(),getMeasuredWidth(),getPaddingTop()+totalHeight);
					canvas.drawRect(rect, mPaint);
				}else if(selectionType == SelectionType.RANGE_END){
					// The range end mirrors the start: the square rectangle covers the left side
					// and the rounded one leaves only the right corners rounded.
					rect.set(0,getPaddingTop(),getMeasuredWidth()-5,getPaddingTop()+totalHeight);
					canvas.drawRect(rect, mPaint);
				
					rect.set(5,getPaddingTop(),getMeasuredWidth(),getPaddingTop()+totalHeight);
					canvas.drawRoundRect(rect, roundedRectangleRadius, roundedRectangleRadius, mPaint);
					// The middle-color path fills the left half: from the top center, around a
					// small oval near the left edge from 135 degrees (its lower left) over the top
					// to 360 (its rightmost point), then to the bottom center, the bottom-left
					// corner and the top-left corner.
					int startAngle = 135;
					int sweepAngle = 225;
					mPaint.setColor(selectedRangleMiddleBackgroundColor);
					arcRect.set(getMeasuredWidth()*0.15f, getMeasuredHeight()*0.45f, getMeasuredWidth()*0.2f, getMeasuredHeight()*0.55f);
					path.reset();
					path.moveTo( getMeasuredWidth()/2, getPaddingTop());
					path.arcTo(arcRect, startAngle, sweepAngle);
					path.lineTo(getMeasuredWidth()/2, getMeasuredHeight()-getPaddingTop());
					path.lineTo(0, getMeasuredHeight()-getPaddingTop());
					path.lineTo(0, getPaddingTop());
					path.close();
					canvas.drawPath(path, mPaint);
				}
			}
		
		// Header text is one fifth of the content height, e.g. 30 px for a content height of 150.
		float upTextHeight = 1.0f*totalHeight/5;
		// 先画日期边框，然后再画日期里的数字，这样显示效果比较好  
        mPaint.setAntiAlias(true);  
        mPaint.setTextSize(upTextHeight);  
        if (selectionType != SelectionType.NONE) {  
            // 被选中了，使用选中时的字体颜色  
            mPaint.setColor(dayHeaderSelectedTextColor);  
        } else {  
            // 颜色为 day header的字体颜色  
            mPaint.setColor(dayHeaderTextColor);  
        }  
        mPaint.setTextAlign(Paint.Align.CENTER);
        String up="";
        // The month label appears only on the first day of a month, as the short month name in the
        // default locale; other days draw an empty string, and days before today draw nothing
        // here.
        if(daymodel.isFirstDayofMonth()){
    		up = c.getDisplayName(Calendar.MONTH, Calendar.SHORT,
					Locale.getDefault());
        }
    	// The baseline sits one header-text height below the top padding, raised by half the font
    	// descent.
    	float festPosY=this.getPaddingTop()+upTextHeight-mPaint.descent()/2;
    	if(!daymodel.isBeforeToday()){
    		canvas.drawText(up, this.getPaddingLeft()+totalWidth/2.0f, festPosY, mPaint);
    	}
    	// The day number is one third of the content height, 50 px for a content height of 150.
    	float midTextHeight=1.0f*totalHeight/3;
    	// Color priority: past days first, then today, then any selection, then weekend, then
    	// weekday.
    	if(daymodel.isBeforeToday()){
    		mPaint.setColor(previousTodayTextColor);
    	}else if(daymodel.isToday()){
    		mPaint.setColor(todayTextColor);
    	}else{
    		if(selectionType!=SelectionType.NONE){
    			mPaint.setColor(selectedTextColor);
    		}else if(daymodel.isWeekEnd()){
    			mPaint.setColor(weekendTextColor);
    		}else{
    			mPaint.setColor(weekdayTextColor);
    		}
    	}
    	mPaint.setTextSize(midTextHeight);
    	int mid=c.get(Calendar.DAY_OF_MONTH);
    	// Baseline of the day number; with no padding and a content height of 150 it is 75 + 25 =
    	// 100.
    	float midTextPosY=this.getPaddingTop()/2+totalHeight/2.0f+midTextHeight/2.0f;
    	canvas.drawText(Integer.toString(mid), totalWidth/2.0f+this.getPaddingLeft(), midTextPosY, mPaint);
    	
    	// Divider lines mark month boundaries: a top line for cells in the first week of a month
    	// and a left line on the first day.
    	mPaint.setColor(dividerColor);
    	mPaint.setStrokeWidth(1);
    	if(daymodel.isFirstWeekinMonth()){
            canvas.drawLine(0, 0, this.getMeasuredWidthAndState(), 0, mPaint);  
        }
    	if(daymodel.isFirstDayofMonth()){
    		canvas.drawLine(0, 0, 0, this.getMeasuredHeightAndState(), mPaint);
    	}
    	
    // While the range is being edited, a handle is drawn at each selected end: the left edge for a
    // range start, the right edge for a range end, and both for a single selection. Each handle is
    // a white filled circle with an 8 px black outline, its radius one tenth of the height,
    // centered on the edge at mid height.
    if(dayRange!=null&&dayRange.isInEdit()){
        if(selectionType==SelectionType.RANGE_START||selectionType==SelectionType.SINGLE_SELECTION){
        	int white=0xFFFFFFFF;
        	mPaint.setColor(white);
            mPaint.setStyle(Paint.Style.FILL);
        	canvas.drawCircle(0, this.getMeasuredHeight()/2, this.getMeasuredHeight()*0.1f, mPaint);
        	mPaint.setColor(Color.BLACK);  
            mPaint.setStyle(Paint.Style.STROKE);  
            mPaint.setStrokeWidth(8);
        	canvas.drawCircle(0, this.getMeasuredHeight()/2, this.getMeasuredHeight()*0.1f, mPaint);
        
        }
        if(selectionType==SelectionType.RANGE_END||selectionType==SelectionType.SINGLE_SELECTION){
        	mPaint.setColor(0xFFFFFFFF);  
            mPaint.setStyle(Paint.Style.FILL);  
        	canvas.drawCircle(this.getMeasuredWidth(), this.getMeasuredHeight()/2, this.getMeasuredHeight()*0.1f, mPaint);
        	  
        	mPaint.setColor(Color.BLACK);  
            mPaint.setStyle(Paint.Style.STROKE);  
            mPaint.setStrokeWidth(8);
       
        	canvas.drawCircle(this.getMeasuredWidth(), this.getMeasuredHeight()/2, this.getMeasuredHeight()*0.1f, mPaint);
        }
    }

	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The first pass gets the width from the parent's spec; the second fixes the height at
		// exactly 1.5 times that width, e.g. 100 px wide gives 150 px tall.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = getMeasuredWidth();
		int newheight=MeasureSpec.makeMeasureSpec((int)(w*1.5f),MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, newheight);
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
	public void setSelectedRangleStartBackgroundColor(
			int selectedRangleStartBackgroundColor) {
		this.selectedRangleStartBackgroundColor = selectedRangleStartBackgroundColor;
	}
	public int getSelectedRangleMiddleBackgroundColor() {
		return selectedRangleMiddleBackgroundColor;
	}
	public void setSelectedRangleMiddleBackgroundColor(
			int selectedRangleMiddleBackgroundColor) {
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
	 * Stored for the next draw, where it decides the background shape, the selected text colors
	 * and the edit handles.
	 */
	public void setSelectionType(SelectionType selectionType) {
		this.selectionType = selectionType;
	}
	/**
	 * Applied to the paint at the start of each draw only when non-null; a null typeface leaves
	 * the paint's previous typeface in place.
	 */
	public void setDayTextTypeface(Typeface dayTextTypeface) {
		this.dayTextTypeface = dayTextTypeface;
	}
	
}

package com.nordeto;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A GridView that, once a SuperCallBack is set, takes every touch itself instead of passing it to
 * the cells or scrolling, and reports it as grid positions: the cell pressed, each new cell the
 * finger moves onto, and the release.
 */
public class InterceptGridView extends GridView {

	/**
	 * Positions are adapter positions. startpostion is always the cell of the press.
	 */
	public interface SuperCallBack {
		void onDown(int postion);

		void onMove(int startpostion, int endpostion);

		void onUp(int startpostion, int endpostion);
	}

	private SuperCallBack superCallBack;

	private int startPosition = INVALID_POSITION;

	private int lastPosition = INVALID_POSITION;

	public InterceptGridView(Context context) {
		super(context);
	}

	public void setSuperCallBack(SuperCallBack superCallBack) {
		this.superCallBack = superCallBack;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return superCallBack != null || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (superCallBack == null) {
			return super.onTouchEvent(ev);
		}
		int position = pointToPosition((int) ev.getX(), (int) ev.getY());
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (position == INVALID_POSITION) {
					return false;
				}
				startPosition = position;
				lastPosition = position;
				// A scrolling parent would otherwise take the drag over as a scroll.
				getParent().requestDisallowInterceptTouchEvent(true);
				superCallBack.onDown(position);
				break;
			case MotionEvent.ACTION_MOVE:
				// Moves between cells, or outside the grid, report nothing new.
				if (startPosition != INVALID_POSITION && position != INVALID_POSITION && position != lastPosition) {
					lastPosition = position;
					superCallBack.onMove(startPosition, position);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (startPosition != INVALID_POSITION) {
					superCallBack.onUp(startPosition, lastPosition);
				}
				startPosition = INVALID_POSITION;
				lastPosition = INVALID_POSITION;
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
		}
		return true;
	}
}

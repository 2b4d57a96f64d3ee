package ca.gartetor.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A GridView that, once expanded, is as tall as all of its rows, so it can sit inside a ScrollView
 * without scrolling on its own.
 */
public class ExpandableHeightGridView extends GridView {

    private boolean mExpanded = false;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mExpanded) {
            // The largest size a measure spec can carry, so GridView sets its columns unbounded.
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            // GridView counts every row as tall as the first cell, so the rows' tallest cells
            // (laid out ones as they are) are added up instead.
            int height = getListPaddingTop() + getListPaddingBottom();
            int cellWidthSpec = MeasureSpec.makeMeasureSpec(getColumnWidth(), MeasureSpec.EXACTLY);
            for (int row = 0; row < getCount(); row += getNumColumns()) {
                int rowHeight = 0;
                for (int i = row; i < Math.min(row + getNumColumns(), getCount()); i++) {
                    View cell = getAdapter().getView(i, getChildAt(i - getFirstVisiblePosition()), this);
                    cell.measure(cellWidthSpec, MeasureSpec.UNSPECIFIED);
                    rowHeight = Math.max(rowHeight, cell.getMeasuredHeight());
                }
                height += rowHeight + (row > 0 ? getVerticalSpacing() : 0);
            }
            setMeasuredDimension(getMeasuredWidth(), height);
            getLayoutParams().height = height;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        requestLayout();
    }
}

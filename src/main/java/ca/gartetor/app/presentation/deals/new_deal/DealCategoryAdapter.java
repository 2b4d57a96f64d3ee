package ca.gartetor.app.presentation.deals.new_deal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.gartetor.app.R;
import ca.gartetor.app.model.DealCategory;

import java.util.List;

/**
 * Grid cells for the food categories: icon above label, orange on white, or white on orange for
 * the chosen cell. The chosen cell is the grid's checked item, so the grid must use single choice
 * mode; selecting a cell with setSelected(true) also checks it, so the choice outlives the next
 * layout.
 */
public class DealCategoryAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<DealCategory> mCategories;

    public DealCategoryAdapter(Context context, List<DealCategory> categories) {
        mContext = context;
        mCategories = categories;
    }

    @Override
    public int getCount() {
        return mCategories.size();
    }

    @Override
    public DealCategory getItem(int position) {
        return mCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryView categoryView = convertView instanceof CategoryView ? (CategoryView) convertView : new CategoryView(mContext);
        categoryView.bind(getItem(position));
        return categoryView;
    }

    /**
     * One cell. Its icon and label follow the cell's activated state (set by the grid for the
     * checked item) or selected state.
     */
    static class CategoryView extends RelativeLayout {
        private static final int[] CHOSEN_ACTIVATED = {android.R.attr.state_activated};
        private static final int[] CHOSEN_SELECTED = {android.R.attr.state_selected};

        private final ImageView mIcon;
        private final TextView mLabel;

        CategoryView(Context context) {
            super(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            setPadding(padding, padding, padding, padding);
            setGravity(Gravity.CENTER_HORIZONTAL);

            int orange = ContextCompat.getColor(context, R.color.theme_base_orange);
            int white = ContextCompat.getColor(context, R.color.theme_white);
            StateListDrawable background = new StateListDrawable();
            background.addState(CHOSEN_ACTIVATED, new ColorDrawable(orange));
            background.addState(CHOSEN_SELECTED, new ColorDrawable(orange));
            background.addState(new int[0], new ColorDrawable(white));
            setBackground(background);

            mIcon = new ImageView(context);
            mIcon.setId(View.generateViewId());
            mIcon.setDuplicateParentStateEnabled(true);
            LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            iconParams.addRule(CENTER_HORIZONTAL);
            addView(mIcon, iconParams);

            mLabel = new TextView(context);
            mLabel.setGravity(Gravity.CENTER);
            mLabel.setDuplicateParentStateEnabled(true);
            mLabel.setTextColor(new ColorStateList(
                    new int[][]{CHOSEN_ACTIVATED, CHOSEN_SELECTED, new int[0]},
                    new int[]{white, white, orange}));
            LayoutParams labelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            labelParams.addRule(BELOW, mIcon.getId());
            addView(mLabel, labelParams);
        }

        void bind(DealCategory category) {
            Drawable chosenIcon = ContextCompat.getDrawable(getContext(), category.getIconSelectedId());
            StateListDrawable icon = new StateListDrawable();
            icon.addState(CHOSEN_ACTIVATED, chosenIcon);
            icon.addState(CHOSEN_SELECTED, chosenIcon);
            icon.addState(new int[0], ContextCompat.getDrawable(getContext(), category.getIconNormalId()));
            mIcon.setImageDrawable(icon);
            mLabel.setText(category.getStringId());
        }

        /**
         * The grid clears the selected state of its cells at each layout, so a cell selected by
         * hand is also made the grid's checked item.
         */
        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            if (selected && getParent() instanceof AbsListView) {
                AbsListView grid = (AbsListView) getParent();
                int position = grid.getPositionForView(this);
                if (position != AbsListView.INVALID_POSITION) {
                    grid.setItemChecked(position, true);
                }
            }
        }
    }
}

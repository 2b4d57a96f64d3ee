/*
 * A frame layout that shows three dashboard figures: items sold, items redeemed and net revenue.
 * It gets its presenter from the Dagger component stored in the context's scope, inflates its
 * layout into itself, and exposes setters that the presenter calls once retailer data arrives.
 */
package ca.gartetor.app.presentation.dashboard.total;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.dashboard.total.stackable.DashboardTotalStackableComponent;

import java.text.NumberFormat;
import java.util.Locale;

public class DashboardTotalView extends PresentedFrameLayout<DashboardTotalPresenter> {

    @Bind(R.id.view_dashboard_total_sold)
    public TextView mSold;

    @Bind(R.id.view_dashboard_total_redeemed)
    public TextView mRedeemed;

    @Bind(R.id.view_dashboard_total_revenues)
    public TextView mRevenues;


    public DashboardTotalView(Context context) {
        super(context);
        // Injection runs before inflation. The component must already be registered in this
        // context's scope, which DashboardTotalStackable.configureScope does.
        DaggerService.<DashboardTotalStackableComponent>get(context).inject(this);

        // Passing this as the root attaches the inflated layout to this view and returns this
        // view, so binding fills the fields declared here.
        View view = View.inflate(context, R.layout.view_dashboard_total, this);
        ButterKnife.bind(view);

        // Fill the parent in both dimensions.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public String getViewName() {
        return "dashboard_total";
    }

    public void setSoldItemCount(int soldItemCount) {
        mSold.setText(String.valueOf(soldItemCount));
    }

    public void setRedeemedItemCount(int redeemedItemCount) {
        mRedeemed.setText(String.valueOf(redeemedItemCount));
    }

    public void setNetRevenues(double netRevenues) {
        // Uses Canadian currency formatting, so for example 1234.5 is shown as "$1,234.50".
        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.CANADA);
        mRevenues.setText(currencyFormatter.format(netRevenues));
    }
}

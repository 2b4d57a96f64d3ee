/*
 * Tabbed screen for the user's transactions: a pager with a pending page and a redeemed page, tab
 * titles from a string array, and a toolbar bound from its layout. The constructor injects the
 * presenter, inflates, binds, then wires up the pager and tabs. Each time the view attaches it
 * gives the toolbar to the presenter, which sets up the shared menu.
 */
package ca.gartetor.app.presentation.transactions;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.presentation.custom.TabsView;
import ca.gartetor.app.presentation.transactions.pending.stackable.PendingTransactionsStackable;
import ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable;
import ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackableComponent;

public class MyTransactionsView extends TabsView<MyTransactionsPresenter> {
    @Bind(R.id.screen_my_transactions_toolbar)
    protected Toolbar mToolbar;

    public MyTransactionsView(Context context) {
        super(context, new MyTransactionsPagerAdapter(
                        context,
                        new PendingTransactionsStackable(),
                        new RedeemedTransactionsStackable()
                )
        );

        // Inject our dependencies.
        ((MyTransactionsStackableComponent) DaggerService.get(context)).inject(this);

        // Inflation has to come before ButterKnife.bind, because binding looks up the toolbar id
        // among the inflated children.
        View.inflate(context, R.layout.screen_my_transactions, this);

        ButterKnife.bind(this);

        // The pager and tab layout are looked up by id, so this also depends on the inflation
        // above; titles follow the string array's order, beside pages given as pending then
        // redeemed.
        setViews(R.id.screen_my_transactions_viewpager, R.id.screen_my_transactions_tab_layout);

        setTitles(getResources().getStringArray(R.array.screen_my_transactions_tab_titles));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // presenter is set by the injection in the constructor; running this on every attach
        // rebuilds the toolbar menu whenever the view comes back to a window.
        presenter.resetMenu(mToolbar);
    }
}

/*
 * Defines what the my-transactions scope exposes: every inherited root-activity dependency, plus
 * view injection and the screen's presenter.
 */
package ca.gartetor.app.presentation.transactions.stackable;

import ca.gartetor.app.RootActivityDependencies;
import ca.gartetor.app.presentation.transactions.MyTransactionsPresenter;
import ca.gartetor.app.presentation.transactions.MyTransactionsView;

public interface MyTransactionsStackableComponent extends RootActivityDependencies
{
    void inject(MyTransactionsView myTransactionsView);

    MyTransactionsPresenter myTransactionsPresenter();
}

/*
 * Lets a screen own the toolbar menu: RootActivityPresenter has it build the menu and forwards
 * item clicks, true meaning handled.
 */
package ca.gartetor.app.presentation;

import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface SetupToolbarHandler {
    void setupToolbarMenu(ActionBar actionBar, MenuInflater menuInflater, Menu menu);
    boolean onOptionsItemSelected(final MenuItem item);
}

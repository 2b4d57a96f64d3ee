/*
 * Describes one alert-dialog screen that can be pushed on a stack. It holds the dialog's texts,
 * id, cancel flag and extra data, builds a per-screen Dagger component in the Mortar scope, and
 * creates its AlertDialogView. The inner Module turns the stored fields into an
 * AlertDialogPresenter.
 */
package ca.gartetor.app.presentation.custom.stackable;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.custom.AlertDialogPresenter;
import ca.gartetor.app.presentation.custom.AlertDialogView;

import mortar.MortarScope;

public class AlertDialogStackable implements StackablePath {

    /**
     * These fields are package-private so the Parcelable wrapper in this package can read them.
     */
    String title;
    String message;
    String id;
    String noLabel;
    String yesLabel;
    boolean cancelable;
    Bundle data;

    public AlertDialogStackable(String title, String message, String id, String noLabel, String yesLabel, boolean cancelable, Bundle data) {
        this.title = title;
        this.message = message;
        this.id = id;
        this.noLabel = noLabel;
        this.yesLabel = yesLabel;
        this.cancelable = cancelable;
        this.data = data;
    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {

        // The parent scope's Dagger service must be a RootActivityComponent, or the cast fails.
        // The new component becomes this scope's Dagger service.
        builder.withService(DaggerService.SERVICE_NAME,
                 DaggerAlertDialogStackableComponent.builder()
                        .rootActivityComponent((RootActivityComponent) parentScope.getService(DaggerService.SERVICE_NAME))
                        .module(new Module())
                        .build()
        );
    }

    @Override
    public AlertDialogView createView(Context context, ViewGroup viewGroup) {
        return new AlertDialogView(context);
    }

    /**
     * The class is non-static, so providesPresenter reads the enclosing stackable's fields.
     */
    public class Module{
        public AlertDialogPresenter providesPresenter(RootActivityPresenter rootActivityPresenter){
            return new AlertDialogPresenter(title, message, id, noLabel, yesLabel, cancelable, data, rootActivityPresenter);
        }
    }
}

/*
 * Stand-in for Mortar-Architect's ActivityArchitector.
 */
package architect.commons;

import android.app.Activity;
import android.os.Bundle;

import architect.Navigator;
import architect.NavigatorView;
import architect.StackablePath;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

/**
 * Activity-side set-up of the navigator.
 */
public class ActivityArchitector {

    /**
     * The activity's scope, a child of the application's root scope named after the activity
     * class, with a BundleServiceRunner, the navigator and the services of configureScope. An
     * existing one (the activity was recreated) is kept.
     */
    public static MortarScope onCreateScope(Activity activity, Bundle savedInstanceState, Architected architected) {
        String name = activity.getClass().getName();
        MortarScope scope = MortarScope.findChild(activity.getApplicationContext(), name);
        if (scope == null) {
            MortarScope parent = MortarScope.getScope(activity.getApplicationContext());
            MortarScope.Builder builder = parent.buildChild()
                    .withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner())
                    .withService(Navigator.SERVICE_NAME, architected.createNavigator(parent));
            architected.configureScope(builder, parent);
            scope = builder.build(name);
        }
        BundleServiceRunner.getBundleServiceRunner(scope).onCreate(savedInstanceState);
        return scope;
    }

    /**
     * The navigator of the activity's scope (the activity must answer getSystemService from it),
     * now showing its stack in view; an empty stack starts with initial.
     */
    public static Navigator onCreateNavigator(Activity activity, Bundle savedInstanceState, NavigatorView view, StackablePath initial) {
        Navigator navigator = Navigator.get(activity);
        navigator.delegate().onCreate(view, initial);
        return navigator;
    }
}

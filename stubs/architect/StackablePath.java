/*
 * Stand-in for Mortar-Architect's StackablePath: one screen on the navigator's stack.
 */
package architect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import mortar.MortarScope;

/**
 * A screen: the services of its own Mortar scope and the view shown for it.
 */
public interface StackablePath {

    /**
     * Adds the path's services (its Dagger component) to the child scope built under parentScope.
     */
    void configureScope(MortarScope.Builder builder, MortarScope parentScope);

    /**
     * Creates the screen's view; context answers getSystemService from the path's scope.
     */
    View createView(Context context, ViewGroup parent);
}

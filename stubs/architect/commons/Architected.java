/*
 * Stand-in for Mortar-Architect's Architected.
 */
package architect.commons;

import architect.Navigator;

import mortar.MortarScope;

/**
 * What an activity adds to its Mortar scope when ActivityArchitector builds it.
 */
public interface Architected {

    /**
     * The navigator kept in the activity scope; scope is the scope the activity scope is built under.
     */
    Navigator createNavigator(MortarScope scope);

    /**
     * Adds the activity's services (its Dagger component) to the activity scope being built.
     */
    void configureScope(MortarScope.Builder builder, MortarScope parentScope);
}

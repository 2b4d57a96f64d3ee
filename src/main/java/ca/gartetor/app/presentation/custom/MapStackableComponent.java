/*
 * Component contract that adds PresentedMapView injection to the root activity's dependencies.
 */
package ca.gartetor.app.presentation.custom;

import ca.gartetor.app.RootActivityDependencies;

public interface MapStackableComponent extends RootActivityDependencies {

    void inject (PresentedMapView mapView);
}

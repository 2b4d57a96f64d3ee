/*
 * Stand-in for Mortar-Architect's HasPresenter.
 */
package architect.view;

/**
 * Implemented by a view so the navigator can reach its presenter (to hand it a result).
 */
public interface HasPresenter<P> {

    P getPresenter();
}

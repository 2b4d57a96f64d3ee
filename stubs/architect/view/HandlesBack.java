/*
 * Stand-in for Mortar-Architect's HandlesBack.
 */
package architect.view;

/**
 * Implemented by a view that gets the back press before the navigator does.
 */
public interface HandlesBack {

    /**
     * @return true if the press was handled and the navigator must not go back itself.
     */
    boolean onBackPressed();
}

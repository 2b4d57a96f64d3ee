/*
 * Stand-in for Mortar-Architect's ReceivesResult.
 */
package architect;

/**
 * Implemented by a presenter that takes the result handed to Navigator.back(result) by the screen
 * above it.
 */
public interface ReceivesResult<T> {

    void onReceivedResult(T result);
}

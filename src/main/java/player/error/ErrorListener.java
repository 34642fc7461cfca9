/*
 * Callback contract for reporting a Throwable that a component encountered.
 */
package player.error;

public interface ErrorListener {

    void onError(Throwable t);

}

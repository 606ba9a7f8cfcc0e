/*
 * Contract for objects that expose, refresh and react to an int-array state.
 */
package app.core;

public interface Stateful {
    void refreshState();

    int[] getState();

    boolean onStateChange(int[] stateMask);
}

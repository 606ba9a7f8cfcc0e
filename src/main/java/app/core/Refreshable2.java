/*
 * Declares a single no-argument refresh callback.
 */
package app.core;

public interface Refreshable2 {
	void refresh();
}

/*
 * Callback taking a holder, click target and new boolean value, returning a flag.
 */
package app.core;

public interface ChangeListener {
//Methods
    boolean onChanged(ContextHolder holder, ClickTarget target, boolean value);
}

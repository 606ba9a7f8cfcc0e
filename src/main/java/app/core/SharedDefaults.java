/*
 * Holds one shared constant: a Priority built with the value 20.
 */
package app.core;

public interface SharedDefaults {

    Priority defaultPool = new Priority(20);
}

/*
 * Two layout modes, FIXED and DYNAMIC, with no data or behavior.
 */
package app.core;

public enum LayoutMode {
    FIXED, DYNAMIC
}

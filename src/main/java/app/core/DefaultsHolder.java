/*
 * Exposes one shared constant, DefaultValue.DEFAULT, to every implementing type.
 */
package app.core;

public interface DefaultsHolder {
    DefaultValue defaultValue = DefaultValue.DEFAULT;
}

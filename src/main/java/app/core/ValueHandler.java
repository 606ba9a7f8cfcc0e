/*
 * Abstract handler receiving an action object and an AdapterLookup.
 */
package app.core;

public abstract class ValueHandler {
  public abstract void handle(Object action, AdapterLookup launcher);
}

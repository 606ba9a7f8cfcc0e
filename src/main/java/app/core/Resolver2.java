/*
 * Declares one resolve call that takes an input string, an ActionHandler and a Continuation and
 * returns an Object.
 */
package app.core;

public interface Resolver2 {
    Object resolve(String input, ActionHandler actionHandler, Continuation continuation);
}

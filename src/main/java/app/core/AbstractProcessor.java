/*
 * Declares one abstract step that turns a JsonInput request into a result object.
 */
package app.core;

public abstract class AbstractProcessor {
    public abstract Object process(JsonInput request);
}

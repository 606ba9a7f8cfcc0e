/*
 * Abstract base that joins listener support with cancellation and shares one default ParseContext.
 */
package app.core;

public abstract class BaseRequest extends ListenerBase implements Cancelable {

    public static final ParseContext DEFAULT_PRIORITY = new ParseContext(5);
}

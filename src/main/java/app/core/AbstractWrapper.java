package app.core;

/**
 * Base of the lite messages' builders: it keeps the message's default instance and the new
 * message (dynamicMethod 4) that it fills.
 */
public abstract class AbstractWrapper {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    protected AbstractWrapper(WrapperConfig defaultInstance) {
        this.defaultInstance = (GeneratedMessageLite) defaultInstance;
        this.instance = (GeneratedMessageLite) this.defaultInstance.dynamicMethod(4);
    }
}

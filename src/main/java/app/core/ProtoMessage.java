/*
 * A lite protocol-buffer message whose single default instance is created and registered when the
 * class loads. That instance is handed out by getDefaultInstance and by dynamicMethod.
 */
package app.core;

public final class ProtoMessage extends GeneratedMessageLite {

    private static final app.core.ProtoMessage DEFAULT_INSTANCE;

    private int flags;

    private int state;

    // Answers the message runtime's requests, selected by operation code.
    @Override
    public final java.lang.Object dynamicMethod(int method) {
        // Codes are shifted down by one before matching. Code 1 returns the constant 1, 3 the
        // message description, 4 a new empty instance, 5 a builder wrapping the default, and 6 the
        // default itself; 2 and any other code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                java.lang.Object[] objArrFlags = new java.lang.Object[]{"", "", FieldNames.DEFAULT};
                app.core.ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", objArrFlags);
            case 3:
                return new app.core.ProtoMessage();
            case 4:
                return new BaseWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        app.core.ProtoMessage generatedMessageLite = new app.core.ProtoMessage();
        DEFAULT_INSTANCE = generatedMessageLite;
        // Registration lets the runtime find the default instance by class. Doing it in the static
        // initializer means it happens before any other use of the class.
        GeneratedMessageLite.registerDefaultInstance(app.core.ProtoMessage.class, generatedMessageLite);
    }

    public static app.core.ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}

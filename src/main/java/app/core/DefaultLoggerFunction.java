package app.core;

/** The default three-argument function of Defaults4: it ignores its arguments and gives null. */
public final class DefaultLoggerFunction extends Lambda implements TriFunction {
    public static final DefaultLoggerFunction INSTANCE = new DefaultLoggerFunction();

    private DefaultLoggerFunction() {
        super(3);
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        return null;
    }
}

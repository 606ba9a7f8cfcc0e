package app.core;

/**
 * The converters that bound values go through (ActionLambda 23). DEFAULT hands a value on as it is: no file shows
 * another conversion (a guess).
 */
public final class ConverterRegistry {
    public static final Converter DEFAULT = new Converter("default", new ActionFunction() {
        @Override
        public Object invoke(Object value) {
            return value;
        }
    });

    private ConverterRegistry() {
    }
}

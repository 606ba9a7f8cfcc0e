package app.core;

/**
 * The shared save function of FieldSpecs' first pair (pairSpec00): no file shows what it saves, so it stores the
 * value as it is (DefaultRestore gives it back).
 */
public final class DefaultSave implements BinaryFunction {
    public static final DefaultSave DEFAULT = new DefaultSave();

    @Override
    public Object invoke(Object scope, Object value) {
        return value;
    }
}

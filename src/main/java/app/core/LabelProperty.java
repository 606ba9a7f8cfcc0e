package app.core;

public final class LabelProperty extends PropertyReference {
    /**
     * Shared instance that names AppEntry's label property together with its JVM getter
     * signature.
     */
    public static final LabelProperty LABEL = new LabelProperty(AppEntry.class, "label", "getLabel()Ljava/lang/String;", 0);

    public LabelProperty(Class<?> ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object target) {
        return ((AppEntry) target).title;
    }
}

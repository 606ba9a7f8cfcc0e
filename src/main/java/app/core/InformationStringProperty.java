/*
 * Provides one shared property reference that reads informationString from an InformationProvider.
 * It passes the owner class, name, JVM getter signature and flags to PropertyRef.
 */
package app.core;

public final class InformationStringProperty extends PropertyRef {
    public static final InformationStringProperty INSTANCE = new InformationStringProperty(InformationProvider.class,
            "informationString", "getInformationString()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        return ((InformationProvider) obj).getInformationString();
    }

    public InformationStringProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}

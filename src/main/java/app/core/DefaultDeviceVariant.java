package app.core;

/** The device step's variant for every device but "jagar". */
public final class DefaultDeviceVariant extends DeviceVariant {
    public static final DefaultDeviceVariant INSTANCE = new DefaultDeviceVariant();

    @Override
    public String getId() {
        return "default";
    }
}

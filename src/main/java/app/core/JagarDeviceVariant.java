package app.core;

/** The device step's variant for the "jagar" device. */
public final class JagarDeviceVariant extends DeviceVariant {
    public static final JagarDeviceVariant INSTANCE = new JagarDeviceVariant();

    @Override
    public String getId() {
        return "jagar";
    }
}

package app.core;

import java.util.Arrays;
import java.util.List;

/** The onboarding's device step, whose variant Build.DEVICE picks (ValueConverter2 kind eight); OnboardingConfigBlock names it TypeKey.KEY, a name the first commit also gives its DI key. */
public final class DeviceStep implements Filter {
    public static final DeviceStep KEY = new DeviceStep();
    public static final List STEPS = Arrays.asList(JagarDeviceVariant.INSTANCE, DefaultDeviceVariant.INSTANCE);

    @Override
    public String getId() {
        return "device";
    }

    @Override
    public List getSteps() {
        return STEPS;
    }
}

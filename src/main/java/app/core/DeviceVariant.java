package app.core;

/** The variant of the onboarding's device step, chosen by Build.DEVICE (ValueConverter2 kind 8). */
public abstract class DeviceVariant implements CallContext {
}

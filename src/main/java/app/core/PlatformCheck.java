package app.core;

/** Whether the code runs on Android's own runtime, where Utf8Decoder keeps to the safe processor. */
public final class PlatformCheck {
    public static boolean isRestricted() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}

package dralalio.launcher.ataglance;

/** The stored form of the day-of-week style (its colours ColorSources, ProviderSwitch 27/28); its Companion is what the serializers load first. */
public final class DayOfWeekStyle$Serialized {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}

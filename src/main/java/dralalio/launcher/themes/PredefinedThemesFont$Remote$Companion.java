package dralalio.launcher.themes;

/** The type of RemoteFontHolder.Companion, the remote font of a predefined theme. */
public final class PredefinedThemesFont$Remote$Companion {
}

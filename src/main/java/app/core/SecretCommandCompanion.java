package app.core;

/** SecretCommandWithParameters' companion. */
public final class SecretCommandCompanion {
}

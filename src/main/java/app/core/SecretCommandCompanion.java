package app.core;

/** SecretCommandWithParameters' companion. */
public final class SecretCommandCompanion {

    /** The command typed after a "/" in search (TaskRunner 4), as SecretCommandWithParameters.find reads it; null when unknown. */
    public static SecretCommandWithParameters parse(String command, AccountProvider accountProvider) {
        return SecretCommandWithParameters.find(command, null);
    }
}

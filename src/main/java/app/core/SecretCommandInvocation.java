package app.core;

import java.util.List;

/** A secret command as it was typed or opened: the command and the parameters after its name. */
public final class SecretCommandInvocation {
    public final SecretCommandType command;
    public final List<String> parameters;

    public SecretCommandInvocation(SecretCommandType command, List<String> parameters) {
        this.command = command;
        this.parameters = parameters;
    }
}

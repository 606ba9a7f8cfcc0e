/*
 * Pairs a SecretCommandType with the parameter strings that follow it, and parses such a pair from
 * a dotted command string. Equality, hash and text form come from the command and the parameter
 * list together.
 */
package app.core;

import java.util.List;

public final class SecretCommandWithParameters {
    public static final SecretCommandCompanion Companion = new SecretCommandCompanion();

    /**
     * Matches a run of one or more whitespace characters or hyphens, so "a - b" splits into just
     * two words.
     */
    public static final SeparatorPattern separatorPattern = new SeparatorPattern("(\\s|-)+");

    public final SecretCommandType command;
    public final List<String> parameters;

    public SecretCommandWithParameters(SecretCommandType command, List<String> parameters) {
        this.command = command;
        this.parameters = parameters;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecretCommandWithParameters)) {
            return false;
        }
        SecretCommandWithParameters otherWithParams = (SecretCommandWithParameters) other;
        // The command is compared by reference and the parameters by list equality, so order and
        // count both matter.
        return this.command == otherWithParams.command && this.parameters.equals(otherWithParams.parameters);
    }

    @Override
    public final int hashCode() {
        // Combines both fields in the same way equals compares them, so equal objects hash alike.
        return this.parameters.hashCode() + (this.command.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SecretCommandWithParameters(command=" + this.command + ", parameters=" + this.parameters + ")";
    }

    /**
     * The command that commandString names, "name.parameter.parameter": the name's words (separated by spaces or
     * hyphens, see separatorPattern) joined by underscores are its type's name; the other parts are its parameters.
     * Null when no type has that name.
     */
    public static SecretCommandWithParameters find(String commandString, BackendClient backendClient) {
        // A limit of -1 keeps trailing empty parts: "reboot.a." gives ["reboot", "a", ""], and so
        // the parameters ["a", ""].
        String[] parts = commandString.split("\\.", -1);
        // Trimming first stops outer spaces from making empty words. For example, " Clear
        // cache-now " becomes ["Clear", "cache", "now"], which gives "clear_cache_now".
        String name = String.join("_", separatorPattern.pattern.split(parts[0].trim())).toLowerCase(java.util.Locale.ROOT);
        // Types are checked in declaration order, and the first one whose name matches wins.
        for (SecretCommandType type : SecretCommandType.values()) {
            if (type.name.equals(name)) {
                // The parameter list is a view over the split array and is fixed-size, so it
                // cannot be added to or removed from.
                return new SecretCommandWithParameters(type, java.util.Arrays.asList(parts).subList(1, parts.length));
            }
        }
        return null;
    }
}

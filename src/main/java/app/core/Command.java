package app.core;

import java.util.UUID;

/** A shell command. SUFFIX_MARKER (36 characters) is echoed after a command's output to mark its end. */
public class Command {
    public static final String SUFFIX_MARKER = UUID.randomUUID().toString();

    /** What the command does, and the three values it works on (ServiceHolder2 builds one of kind 13). */
    public Kind kind;
    public Object source;
    public Object target;
    public Object options;

    public Command(Kind kind, Object source, Object target, Object options) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.options = options;
    }
}

package app.core;

import java.util.UUID;

/** A shell command. SUFFIX_MARKER (36 characters) is echoed after a command's output to mark its end. */
public class Command {
    public static final String SUFFIX_MARKER = UUID.randomUUID().toString();
}

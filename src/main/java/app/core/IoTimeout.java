package app.core;

/** How long an I/O operation may take; NONE never times out. */
public class IoTimeout {
    public static final IoTimeout NONE = new IoTimeout();
}

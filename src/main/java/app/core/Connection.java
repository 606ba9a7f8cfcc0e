package app.core;

/** The connection that an exchange (Exchange) runs over. No caller in the build reads a member of it yet. */
public class Connection {
}

package app.core;

/** An open connection to a server that a call's exchange runs on (what ObjectHolder's connection finder gives). */
public interface ConnectionHandle extends PrimaryResource {
}

package app.core;

/** The dispatcher that destinations and their helpers share (BaseDestination, ContextHolder3). */
public class Dispatcher {
}

package app.core;

/** The lock that a suspended merge holds between its resumptions (IteratorContinuation.collector). */
public class Dispatcher3 {
}

package app.core;

/** Something suspended in a channel's cell, waiting for the cell to be filled or taken. */
public interface Waiter {
}

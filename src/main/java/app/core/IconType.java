package app.core;

import java.util.Comparator;

/** An order of icon items (by rank), used to sort app lists and to search them. */
public interface IconType extends Comparator {
}

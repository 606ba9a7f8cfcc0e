package app.core;

/** A list being built (ListBuilders). */
public final class GrowableList extends java.util.ArrayList<Object> {
}

package app.core;

/** Holds the items that a step goes through. */
public class ItemsHolder {
    public Object items;
}

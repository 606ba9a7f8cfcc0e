package app.core;

/** A derived state as DispatchTask 0 knows it: the one state whose own calculation may not read it. */
public class Item2 {
}

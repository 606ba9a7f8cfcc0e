package app.core;

import java.util.ArrayList;

/** A list that is filled step by step and then handed on as a read-only copy (CursorUtils.newList, toImmutableList). */
public final class EngineList extends ArrayList<Object> {
}

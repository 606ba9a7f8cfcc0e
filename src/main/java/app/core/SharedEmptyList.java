package app.core;

import java.util.Collections;
import java.util.List;

/** The one immutable empty list that stands for missing items. */
public final class SharedEmptyList {
    public static final List INSTANCE = Collections.emptyList();
}

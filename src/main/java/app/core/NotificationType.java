package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The kinds of notification that the usage breaker posts; its notifier keeps whether each is enabled. */
public enum NotificationType {
    USAGE_BREAKER;

    /** Every kind, in declaration order. */
    public static final List<NotificationType> ALL = Collections.unmodifiableList(Arrays.asList(values()));
}

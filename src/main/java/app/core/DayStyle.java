package app.core;

import java.util.Collections;
import java.util.List;

/** The daylight step of the onboarding flow; its one variant is DaylightScheme. */
public final class DayStyle implements Filter {
    public static final DayStyle INSTANCE = new DayStyle();

    @Override
    public String getId() {
        return "daylight";
    }

    @Override
    public List getItems() {
        return Collections.singletonList(DaylightScheme.INSTANCE);
    }
}

package app.core;

import java.util.Date;

/** A date that a resource carries (when it was changed or expires). */
public final class DateResource {
    public final Date value;

    public DateResource(Date value) {
        this.value = value;
    }
}

package app.core;

import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;
import kotlinx.serialization.KSerializer;

/** The serializer of a unit of whole days: kotlinx-datetime's own. */
public final class DaysSerializer {
    public static final KSerializer INSTANCE = DayBasedDateTimeUnitSerializer.INSTANCE;

    private DaysSerializer() {
    }
}

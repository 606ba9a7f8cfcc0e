package app.core;

import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;
import kotlinx.serialization.KSerializer;

/** The serializer of a unit of clock time: kotlinx-datetime's own. */
public final class TimeBasedSerializer {
    public static final KSerializer INSTANCE = TimeBasedDateTimeUnitSerializer.INSTANCE;

    private TimeBasedSerializer() {
    }
}

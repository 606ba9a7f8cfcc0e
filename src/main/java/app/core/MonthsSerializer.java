package app.core;

import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;
import kotlinx.serialization.KSerializer;

/** The serializer of a unit of whole months: kotlinx-datetime's own. */
public final class MonthsSerializer {
    public static final KSerializer INSTANCE = MonthBasedDateTimeUnitSerializer.INSTANCE;

    private MonthsSerializer() {
    }
}

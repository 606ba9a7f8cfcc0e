/*
 * Encodes an EventsDroppedData record into an ObjectEncoderContext as two described fields. The
 * static block runs once, building the shared INSTANCE and both field descriptors before any
 * encode call. The count field is described with ProtoTag(1) and the reason with ProtoTag(3), each
 * tied to EventsDropped.class.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class DroppedEventsEncoder implements EventExtension {
    public static final DroppedEventsEncoder INSTANCE;
    public static final FieldDescriptor eventsDroppedCountField;
    public static final FieldDescriptor reasonField;

    static {
        DroppedEventsEncoder droppedEventsEncoder = new DroppedEventsEncoder();
        INSTANCE = droppedEventsEncoder;
        HashMap countProperties = MathUtils.mapOf(EventsDropped.class, new ProtoTag(1));
        eventsDroppedCountField = new FieldDescriptor("eventsDroppedCount", MathUtils.fieldValue(countProperties));
        HashMap reasonProperties = MathUtils.mapOf(EventsDropped.class, new ProtoTag(3));
        reasonField = new FieldDescriptor("reason", MathUtils.fieldValue(reasonProperties));
    }

    @Override // app.core.EventExtension
    public final void encode(Object obj, Object obj2) throws IOException {
        EventsDroppedData eventsDroppedData = (EventsDroppedData) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(eventsDroppedCountField, eventsDroppedData.eventsDroppedCount);
        objectEncoderContext.addValue(reasonField, eventsDroppedData.reason);
    }
}

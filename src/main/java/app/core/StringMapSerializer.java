/*
 * kotlinx.serialization serializer for StringMap that works only with JSON encoders and decoders.
 * Both directions go through a MapSerializer with StringSerializer keys and ValueSerializer
 * values, and decoding wraps the resulting map in a new StringMap.
 */
package app.core;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StringMapSerializer implements KSerializer {
    public static final StringMapSerializer instance = new StringMapSerializer();
    public static final MapDescriptor descriptor = MapDescriptor.descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        // The JSON check runs before any map is read.
        AppUtils.requireJsonDecoder(decoder);
        StringSerializer keySerializer = StringSerializer.instance;
        ValueSerializer valueSerializer = ValueSerializer.instance;
        Map map = (Map) new MapSerializer(keySerializer, valueSerializer).readFrom(decoder);
        return new StringMap(map);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        // The value must be a StringMap; any other type throws ClassCastException before the JSON
        // check or any encoding.
        StringMap stringMap = (StringMap) o;
        AppUtils.requireJsonEncoder(encoder);
        StringSerializer keySerializer = StringSerializer.instance;
        ValueSerializer valueSerializer = ValueSerializer.instance;
        new MapSerializer(keySerializer, valueSerializer).serialize(encoder, stringMap);
    }
}

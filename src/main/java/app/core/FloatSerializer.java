/*
 * kotlinx.serialization serializer for floats, shared through the INSTANCE singleton. It reads and
 * writes primitive floats and reports a descriptor named kotlin.Float.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FloatSerializer implements KSerializer {
   public static final FloatSerializer INSTANCE = new FloatSerializer();
   public static final FloatDescriptor DESCRIPTOR;

   static {
      // The descriptor is built once, at class load.
      DESCRIPTOR = new FloatDescriptor("kotlin.Float", FloatKind.INSTANCE);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.decodeFloat();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Any Number is accepted and narrowed, so a Double 1.5 encodes as 1.5f. A value that is not
      // a Number throws ClassCastException.
      encoder.encodeFloat(((Number)value).floatValue());
   }
}

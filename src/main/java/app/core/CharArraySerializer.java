/*
 * Serializes char arrays through ListLikeSerializer, using CharSerializer for the elements.
 * Encoding writes each char under its own element index. Decoding fills a GrowableCharBuffer,
 * which toBuilder makes from an existing array, by appending each decoded char at the buffer's
 * current length.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class CharArraySerializer extends ListLikeSerializer {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharSerializer.serializer);

    public CharArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final Object empty() {
        return new char[0];
    }

    @Override
    public final int collectionSize(Object obj) {
        char[] chars = (char[]) obj;
        return chars.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        char[] chars = (char[]) obj;
        GrowableCharBuffer growableCharBuffer = new GrowableCharBuffer();
        // The builder starts on the given array with length set to its size, so later reads append
        // after the existing chars.
        growableCharBuffer.chars = chars;
        growableCharBuffer.length = chars.length;
        growableCharBuffer.ensureCapacity(10);
        return growableCharBuffer;
    }

    @Override
    public final void writeContent(StructuredEncoder compositeEncoder, Object obj, int i) {
        char[] chars = (char[]) obj;
        // Only the first i chars are written, each under its own index.
        for (int index = 0; index < i; index++) {
            compositeEncoder.encodeChar(this.descriptor, index, chars[index]);
        }
    }

    @Override
    public final void readElement(StructuredDecoder compositeDecoder, int i, Object obj) {
        GrowableCharBuffer growableCharBuffer = (GrowableCharBuffer) obj;
        char decodeCharElement = compositeDecoder.decodeCharElement(this.descriptor, i);
        BuilderChecks.checkCapacity(growableCharBuffer);
        char[] chars = growableCharBuffer.chars;
        int index = growableCharBuffer.length;
        // The element index i does not set the position: each char goes at the old length, and the
        // length then grows by one.
        growableCharBuffer.length = index + 1;
        chars[index] = decodeCharElement;
    }
}

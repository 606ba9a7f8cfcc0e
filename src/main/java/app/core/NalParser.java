package app.core;

import java.io.IOException;

/**
 * Output of one media track: its format, then sample data, then each sample's metadata. The format
 * and data calls also go by the names begin, write and emit, which hand on to the others.
 */
public interface NalParser {
    void onFormat(Context4 format);

    default void begin(Context4 format) {
        onFormat(format);
    }

    /** Reads up to length bytes of sample data from source; -1 at its end when allowEof is set. */
    int read(DataReader source, int length, boolean allowEof) throws IOException;

    /** Takes the next length bytes of sample data from data. */
    void consume(BitReader data, int length, int part);

    default void write(BitReader data, int length, int part) {
        consume(data, length, part);
    }

    /** Ends a sample of size bytes that started offset bytes before the data given last. */
    void onSample(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    default void emit(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        onSample(timeUs, flags, size, offset, cryptoData);
    }
}

/*
 * Acts as a parser sink that discards all input: the format and sample callbacks do nothing,
 * consume skips bytes, and read pulls data into a reused 4096-byte scratch buffer whose contents
 * are never used.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;

		public final class BufferedStreamReader implements NalParser {
    public final byte[] buffer = new byte[4096];

    @Override
    public final void onFormat(Context4 context4) {
    }

    @Override
    public final void onSample(long j, int i, int i2, int i3, CryptoData cryptoData) {
    }

    @Override
    public final void consume(BitReader bitReader, int i, int i2) {
        bitReader.skipBytes(i);
    }

    @Override
    public final int read(DataReader dataSource, int length, boolean allowEof) throws IOException {
        byte[] bArr = this.buffer;
        // Each call reads at most 4096 bytes, so a request for 10000 returns 4096 or fewer and the
        // caller must loop.
        int read = dataSource.read(bArr, 0, Math.min(bArr.length, length));
        // A -1 result means end of input; it is passed back only when allowEof is true, otherwise
        // EOFException is thrown.
        if (read == -1) {
            if (!allowEof) {
                throw new EOFException();
            }
            return -1;
        }
        return read;
    }
}

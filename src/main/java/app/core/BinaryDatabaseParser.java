/*
 * Checks a binary category database in a ByteBuffer and wraps its records in a CategoryIndex.
 * Header checks fill a DatabaseHeader with the record size and hash length. These give the data
 * length, and the stored CRC32 is compared with one computed over bytes 0 to that length. Each
 * failed check returns a FailureResult holding a coded BinaryAppCategoryDatabaseException instead
 * of throwing, and the checksum outcome is logged.
 */
package app.core;

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.zip.CRC32;

public final class BinaryDatabaseParser {
    // Layout: 4-byte magic, a zero byte, the record size byte, two skipped bytes,
    // a 32-bit value at offset 8, the records from offset 16 and a trailing CRC32 of everything before it.
    public static Object parse(int i, ByteBuffer byteBuffer) {
        DatabaseHeader databaseHeader = new DatabaseHeader(i, byteBuffer);
        // This changes the caller's buffer to big-endian, and the change stays after parse
        // returns.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        BinaryAppCategoryDatabaseException e = null;
        BinaryAppCategoryDatabaseException headerError;
        // Fewer than 16 remaining bytes cannot hold the header, so this reports code 1, the same
        // as a magic mismatch.
        if (byteBuffer.remaining() < 16) {
            headerError = new BinaryAppCategoryDatabaseException(1);
        } else {
            byte[] magic = new byte[4];
            byteBuffer.get(magic, 0, 4);
            if (!Arrays.equals(magic, DatabaseHeader.MAGIC)) {
                headerError = new BinaryAppCategoryDatabaseException(1);
            } else if (byteBuffer.get() != 0) {
                headerError = new BinaryAppCategoryDatabaseException(3);
            } else {
                byte recordSizeByte = byteBuffer.get();
                databaseHeader.recordSizeDelegate.value = recordSizeByte & 0xff;
                // Skip header bytes 6 and 7
                ((Buffer) byteBuffer).position(byteBuffer.position() + 2);
                // This is an absolute read at offset 8, so the position does not move; the mask
                // keeps the value unsigned.
                long hashLength = byteBuffer.getInt(8) & 0xffffffffL;
                databaseHeader.hashLengthDelegate.value = hashLength;
                headerError = null;
            }
        }
        if (headerError != null) {
            return new FailureResult(headerError);
        }
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        // Example: record size 8 and hash length 3 give 8 × 4 + 16 = 48, so the CRC sits at bytes
        // 48 to 51 and the limit must reach 52.
        int dataLength = (int) ((databaseHeader.recordSize() * (databaseHeader.hashLength() + 1)) + 16L);
        if (byteBuffer.limit() < dataLength + 4) {
            e = new BinaryAppCategoryDatabaseException(2);
        } else {
            int storedChecksumBits = byteBuffer.getInt(dataLength);
            long expectedChecksum = storedChecksumBits & 0xffffffffL;
            // The checksum is taken over a duplicate, so consuming it leaves the original buffer's
            // position and limit unchanged.
            ByteBuffer duplicate = byteBuffer.duplicate();
            ((Buffer) duplicate).position(0);
            ((Buffer) duplicate).limit(dataLength);
            CRC32 crc32 = new CRC32();
            crc32.update(duplicate);
            if (crc32.getValue() != expectedChecksum) {
                LogcatLogger logger = Log2.logger;
                long value = crc32.getValue();
                logger.error(LogMessages.checksumMismatch(expectedChecksum, "Checksum mismatch: expected ", ", got ").append(value).toString());
                e = new BinaryAppCategoryDatabaseException(4);
            } else {
                Log2.logger.info(LogMessages.checksumVerified("Database checksum verified: ", expectedChecksum));
            }
        }
        if (e != null) {
            return new FailureResult(e);
        }
        ((Buffer) byteBuffer).position(16);
        ByteBuffer slice = byteBuffer.slice();
        ((Buffer) slice).limit((int) (databaseHeader.recordSize() * (databaseHeader.hashLength() + 1)));
        CategoryIndex categoryIndex = new CategoryIndex(slice, databaseHeader.hashLength(), databaseHeader.recordSize(), i);
        return categoryIndex;
    }
}

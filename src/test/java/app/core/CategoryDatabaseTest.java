/*
 * Builds category database files in memory and runs BinaryDatabaseParser.parse on them. Each
 * record is the first 8 bytes of SHA-256 over the package name followed by CategoryIndex.salt,
 * plus one category byte. The records are sorted by hash and framed by a 16-byte header and a
 * CRC32 trailer. Lookups find listed packages, map an out-of-range category byte to UNKNOWN and
 * give null for unlisted packages. A wrong magic, a cut file and a flipped data byte each fail
 * with their own reason, and CategoryDownloadStartTest reuses the database helper.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.zip.CRC32;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The downloaded app-category database: parsed, checked and searched by salted package hash. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDatabaseTest {
    /**
     * Hashes are cut to this many bytes, and the same length is written into the header, so the
     * parser knows the record size.
     */
    private static final int HASH_LENGTH = 8;

    private static byte[] hash(String packageName) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(packageName.getBytes(StandardCharsets.UTF_8));
        // The salt is hashed after the name, so a lookup must hash in the same order to find the
        // package.
        md.update(CategoryIndex.salt);
        return Arrays.copyOf(md.digest(), HASH_LENGTH);
    }

    /** A database file: header, records sorted by unsigned hash, CRC32 trailer. */
    static ByteBuffer database(String[] packages, int[] categories) throws Exception {
        TreeMap<String, byte[]> sorted = new TreeMap<>();
        for (int i = 0; i < packages.length; i++) {
            // copyOf pads one zero byte after the hash, and that byte is then set to the category.
            byte[] record = Arrays.copyOf(hash(packages[i]), HASH_LENGTH + 1);
            record[HASH_LENGTH] = (byte) categories[i];
            StringBuilder key = new StringBuilder();
            // The keys are two-digit lowercase hex of each unsigned byte, so TreeMap's string
            // order matches unsigned byte order. For example, 0x7f gives "7f" before 0x80's "80",
            // while a signed sort would put 0x80 (-128) first.
            for (int b = 0; b < HASH_LENGTH; b++) key.append(String.format("%02x", record[b] & 0xff));
            sorted.put(key.toString(), record);
        }
        // The data is 16 header bytes plus 9 bytes per record. For example, 3 packages give 43
        // data bytes, and 47 bytes in all with the CRC.
        int dataLength = 16 + packages.length * (HASH_LENGTH + 1);
        ByteBuffer buffer = ByteBuffer.allocate(dataLength + 4);
        // The record count is written into a single byte after the version byte, and two zero
        // bytes follow it.
        buffer.put(DatabaseHeader.MAGIC).put((byte) 0).put((byte) packages.length).put(new byte[2]);
        buffer.putInt(HASH_LENGTH).putInt(0);
        for (byte[] record : sorted.values()) buffer.put(record);
        CRC32 crc = new CRC32();
        // The CRC covers the header and all records but not the 4-byte trailer it is written into.
        crc.update(buffer.array(), 0, dataLength);
        buffer.putInt((int) crc.getValue());
        buffer.flip();
        return buffer;
    }

    @Test
    public void looksUpEachListedPackageAndNoOther() throws Exception {
        Object parsed = BinaryDatabaseParser.parse(3, database(
                new String[]{"com.example.mail", "com.example.chess", "com.example.bank"},
                new int[]{19, 5, CategoryIndex.categories.length + 3}));
        CategoryIndex index = (CategoryIndex) parsed;
        assertEquals(AppCategory.EMAIL, index.lookup("com.example.mail"));
        assertEquals(CategoryIndex.categories[5], index.lookup("com.example.chess"));
        // A listed package whose category byte is past the known categories is UNKNOWN; an unlisted one is null.
        assertEquals(AppCategory.UNKNOWN, index.lookup("com.example.bank"));
        assertNull(index.lookup("com.example.other"));
    }

    @Test
    public void rejectsAWrongMagicAShortFileAndABadChecksum() throws Exception {
        ByteBuffer wrongMagic = database(new String[]{"a.b"}, new int[]{1});
        // Only the first magic byte changes, so the checksum and length are otherwise those of a
        // valid file.
        wrongMagic.put(0, (byte) 'X');
        ByteBuffer truncated = database(new String[]{"a.b", "c.d"}, new int[]{1, 2});
        // Cutting 6 bytes removes the 4-byte CRC and the last 2 bytes of the second record, so the
        // file is shorter than its header's record count needs.
        truncated.limit(truncated.limit() - 6);
        ByteBuffer corrupted = database(new String[]{"a.b"}, new int[]{1});
        // Byte 20 is the fifth hash byte of the only record (16 header bytes plus 4). It lies
        // inside the data the CRC covers, so only the checksum check can catch the change.
        corrupted.put(20, (byte) (corrupted.get(20) ^ 1));

        assertEquals(1, reason(BinaryDatabaseParser.parse(1, wrongMagic)));
        assertEquals(2, reason(BinaryDatabaseParser.parse(1, truncated)));
        assertEquals(4, reason(BinaryDatabaseParser.parse(1, corrupted)));
    }

    /**
     * parse reports an error by returning a FailureResult instead of throwing; this helper unwraps
     * the exception's reason code.
     */
    private static int reason(Object result) {
        assertTrue(result instanceof FailureResult);
        return ((BinaryAppCategoryDatabaseException) ((FailureResult) result).exception).reason;
    }
}

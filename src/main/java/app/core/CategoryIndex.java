/*
 * Maps a package name to an AppCategory by searching a binary table held in a ByteBuffer. The
 * table holds entryCount fixed-size records sorted by the unsigned byte order of their hash. Each
 * record is hashLength bytes of a salted SHA-256 digest followed by one byte that indexes the
 * categories array. lookup hashes the query the same way, binary-searches the records through a
 * duplicate of the buffer, and decodes the category byte. categorize and categorizeByName both
 * pass the package name to lookup.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class CategoryIndex {
    /**
     * Records are read at index mid * recordSize of this buffer, so the first record must sit at
     * index 0; lookup works on a duplicate and leaves this buffer's own position untouched.
     */
    public final ByteBuffer buffer;
    /**
     * Number of leading SHA-256 bytes kept per record; above 32, Arrays.copyOf pads the query hash
     * with zeros.
     */
    public final int hashLength;
    public final int recordSize;
    /**
     * Number of records; lookup searches indices 0 to entryCount - 1, so a count of 0 makes every
     * lookup return null.
     */
    public final long entryCount;
    public final int dataOffset;

    public static final BinaryDatabaseParser Companion = new BinaryDatabaseParser();
    
    /**
     * Bytes fed to the digest after each package name, so stored hashes only match queries salted
     * with these same bytes.
     */
    public static final byte[] salt = ":5-3->-8-A:/41>-:E/;:?".getBytes(java.nio.charset.StandardCharsets.UTF_8);
    
    /**
     * A record's category byte is a position in this array, so reordering or inserting entries
     * changes what every existing record decodes to.
     */
    public static final AppCategory[] categories = {
        AppCategory.AIR_TRAVEL,
        AppCategory.APP_STORE,
        AppCategory.AUDIO_RECORDER,
        AppCategory.AUTHENTICATOR,
        AppCategory.BANKING,
        AppCategory.BOOKS,
        AppCategory.CALCULATOR,
        AppCategory.CALENDAR,
        AppCategory.CALLING,
        AppCategory.CARS,
        AppCategory.CHILDREN,
        AppCategory.CLOCK_AND_SLEEP,
        AppCategory.CLOUD_STORAGE,
        AppCategory.COMICS_AND_MANGA,
        AppCategory.CONTACTS,
        AppCategory.CRYPTOCURRENCY,
        AppCategory.DATING,
        AppCategory.DOWNLOAD,
        AppCategory.EDUCATION,
        AppCategory.EMAIL,
        AppCategory.FILES,
        AppCategory.FITNESS,
        AppCategory.FOOD,
        AppCategory.GAME,
        AppCategory.HEALTH,
        AppCategory.HOME,
        AppCategory.HUMOR,
        AppCategory.ICON_PACK,
        AppCategory.IMAGE_GALLERY,
        AppCategory.INSURANCE,
        AppCategory.JOBS,
        AppCategory.KEYBOARD,
        AppCategory.KUSTOM_APP,
        AppCategory.LANGUAGE_EDUCATION,
        AppCategory.LAUNCHER,
        AppCategory.MAPS_AND_NAVIGATION,
        AppCategory.MEASUREMENT,
        AppCategory.MOVIES,
        AppCategory.MUSIC,
        AppCategory.NETWORK_CONNECTIVITY,
        AppCategory.NEWS,
        AppCategory.OFFICE,
        AppCategory.PAINTING,
        AppCategory.PASSWORD_MANAGER,
        AppCategory.PERSONAL_ASSISTANT,
        AppCategory.PHOTOGRAPHY,
        AppCategory.PRIVACY_AND_SECURITY,
        AppCategory.PROGRAMMING,
        AppCategory.PUBLIC_TRANSPORT,
        AppCategory.RADIO,
        AppCategory.RELIGIOUS_TEXT,
        AppCategory.REMOTE_CONTROL,
        AppCategory.SCANNER,
        AppCategory.SETTINGS,
        AppCategory.SHOPPING,
        AppCategory.SOCIAL_MEDIA,
        AppCategory.SPORTS_NEWS,
        AppCategory.STICKERS,
        AppCategory.TAXI_AND_RIDESHARE,
        AppCategory.TEXT_MESSAGING,
        AppCategory.THEME,
        AppCategory.TIPS,
        AppCategory.TODO_LIST,
        AppCategory.TOOLS,
        AppCategory.TRADING,
        AppCategory.TRAVEL,
        AppCategory.VIDEO_PLAYER,
        AppCategory.VIRTUAL_REALITY,
        AppCategory.VPN,
        AppCategory.WALLPAPER,
        AppCategory.WATCH_FACE,
        AppCategory.WEATHER,
        AppCategory.WEB_BROWSER,
        AppCategory.AMERICAN_FOOTBALL_GAME,
        AppCategory.ARCADE_GAME,
        AppCategory.BABY_CARE_GAME,
        AppCategory.BASEBALL_GAME,
        AppCategory.BASKETBALL_GAME,
        AppCategory.BILLIARDS_GAME,
        AppCategory.BINGO_GAME,
        AppCategory.BLACKJACK_GAME,
        AppCategory.BLOCK_PUZZLE_GAME,
        AppCategory.BOARD_GAME,
        AppCategory.BOWLING_GAME,
        AppCategory.BOXING_GAME,
        AppCategory.BRAIN_TRAINING_GAME,
        AppCategory.BUBBLE_SHOOTER_GAME,
        AppCategory.CAR_GAME,
        AppCategory.CAR_RACING_GAME,
        AppCategory.CARD_GAME,
        AppCategory.CASINO_GAME,
        AppCategory.CHECKERS_GAME,
        AppCategory.CHESS_GAME,
        AppCategory.CITY_BUILDING_GAME,
        AppCategory.CRICKET_GAME,
        AppCategory.CROSSWORD_GAME,
        AppCategory.DATING_SIMULATION_GAME,
        AppCategory.DENTIST_GAME,
        AppCategory.DICE_GAME,
        AppCategory.DOCTOR_GAME,
        AppCategory.DRAWING_GAME,
        AppCategory.DRESS_UP_GAME,
        AppCategory.DRUMS_GAME,
        AppCategory.EDUCATIONAL_GAME,
        AppCategory.ESCAPE_THE_ROOM_GAME,
        AppCategory.FARMING_GAME,
        AppCategory.FLIGHT_SIMULATOR_GAME,
        AppCategory.GO_GAME,
        AppCategory.GOLF_GAME,
        AppCategory.GUITAR_GAME,
        AppCategory.HACK_AND_SLASH_GAME,
        AppCategory.HAIR_SALON_GAME,
        AppCategory.HOCKEY_GAME,
        AppCategory.HORROR_GAME,
        AppCategory.HORSES_GAME,
        AppCategory.HUNTING_GAME,
        AppCategory.KART_RACING_GAME,
        AppCategory.LANGUAGE_GAME,
        AppCategory.LIFE_SIMULATION_GAME,
        AppCategory.LOGO_QUIZ_GAME,
        AppCategory.LUDO_GAME,
        AppCategory.MAHJONG_GAME,
        AppCategory.MAKE_UP_GAME,
        AppCategory.MARTIAL_ARTS_GAME,
        AppCategory.MATCH_3_GAME,
        AppCategory.MATHEMATICS_GAME,
        AppCategory.MERGE_GAME,
        AppCategory.MUSIC_GAME,
        AppCategory.NAIL_SALON_GAME,
        AppCategory.PAIR_MATCHING_GAME,
        AppCategory.PARTY_GAME,
        AppCategory.PIANO_GAME,
        AppCategory.POKER_GAME,
        AppCategory.PUZZLE_GAME,
        AppCategory.QUIZ_GAME,
        AppCategory.RACQUET_SPORTS_GAME,
        AppCategory.RUMMY_GAME,
        AppCategory.RUNNER_GAME,
        AppCategory.SANDBOX_GAME,
        AppCategory.SHEDDING_GAME,
        AppCategory.SHOOTER_GAME,
        AppCategory.SLOT_MACHINE_GAME,
        AppCategory.SOCCER_GAME,
        AppCategory.SOLITAIRE_GAME,
        AppCategory.STRATEGY_GAME,
        AppCategory.SURVIVAL_GAME,
        AppCategory.TEEN_PATTI_GAME,
        AppCategory.TOWER_DEFENSE_GAME,
        AppCategory.TRAIN_SIMULATOR_GAME,
        AppCategory.TRUCK_GAME,
        AppCategory.TYCOON_GAME,
        AppCategory.VEHICLE_SHOOTER_GAME,
        AppCategory.VEHICLE_SIMULATION_GAME,
        AppCategory.WINTER_SPORTS_GAME,
        AppCategory.WORD_PUZZLE_GAME,
        AppCategory.WRESTLING_GAME
    };

    public CategoryIndex(ByteBuffer buffer, int hashLength, long entryCount, int dataOffset) {
        this.buffer = buffer;
        this.hashLength = hashLength;
        this.entryCount = entryCount;
        this.dataOffset = dataOffset;
        // Each record is the truncated hash plus one category byte, e.g. hashLength 8 gives 9-byte
        // records.
        this.recordSize = hashLength + 1;
    }

    /** The app's category, by its package name (AppIconProvider). */
    public AppCategory categorize(android.content.pm.ApplicationInfo info) {
        // Returns null for packages absent from the table, as lookup does.
        return lookup(info.packageName);
    }

    /** The category of an app known only by label, package and name: the table is keyed by package name. */
    public AppCategory categorizeByName(CharSequence label, String packageName, String name) {
        // Only packageName reaches lookup, so apps sharing a package but differing in label or
        // name get the same category.
        return lookup(packageName);
    }

    // packageName -> AppCategory; null when the package is not listed
    public AppCategory lookup(String packageName) {
        // Logged before hashing, so every call is recorded even when the package is not found.
        AppLog.INSTANCE.log("Querying " + packageName);

        byte[] queryHash;

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            
            // The package name's UTF-8 bytes come first and the salt second; the stored hashes
            // only match when built in this same order.
            md.update(packageName.getBytes(StandardCharsets.UTF_8));
            md.update(salt);

            queryHash = md.digest();
            // Keeps the first hashLength digest bytes, e.g. 8 of the 32, to match the length
            // stored in each record.
            queryHash = java.util.Arrays.copyOf(queryHash, hashLength);
        } catch (java.security.NoSuchAlgorithmException error) {
            // Every Java platform must provide SHA-256, so this branch is not expected; the
            // checked exception is rethrown unchecked through sneakyThrow.
            throw sneakyThrow(error);
        }

        byte[] buf = new byte[queryHash.length];
        // Stays null unless some record's hash equals the query, which is how a miss is told apart
        // after the loop.
        Integer val = null;

        int left = 0;
        // Both bounds are inclusive, so the loop runs while at least one record remains in range.
        int right = (int) entryCount - 1;

        // The duplicate has its own position, so setting it per probe leaves buffer's position as
        // it was.
        java.nio.ByteBuffer view = buffer.duplicate();

        // Binary search over records sorted by hash: hashLength hash bytes followed by one category byte
        while (left <= right) {
            int mid = (left + right) / 2;

            // Byte index of record mid; e.g. hashLength 8 and mid 3 give 27, with hash bytes at
            // 27..34 and the category byte at 35.
            int pos = mid * recordSize;

            int cmp = 0;

            ((Buffer) view).position(pos);
            // Reads exactly hashLength bytes, leaving the view positioned on this record's
            // category byte.
            view.get(buf);

            for (int i = 0; i < buf.length; i++) {
                // Bytes compare unsigned to match the table's sort order: 0x80 against 0x7F gives
                // 128 - 127 = 1, where signed values would give -128 - 127; cmp keeps the first
                // nonzero difference, or 0 when all bytes match.
                if ((cmp = (queryHash[i] & 0xff) - (buf[i] & 0xff)) != 0) {
                    break;
                }
            }

            if (cmp == 0) {
                // The byte right after the hash is the category index, masked to 0..255.
                val = view.get() & 0xff;
                break;
            } else {
                if (cmp < 0) {
                    // The query sorts before this record, so the match can only lie in the lower
                    // half.
                    right = mid - 1;
                } else {
                    left = mid + 1;
                }
            }
        }

        if (val == null) {
            return null;
        }

        AppCategory category;
        
        // A category byte past the end of categories yields UNKNOWN, returned before the result is
        // logged.
        if (val >= 0 && val < categories.length) {
            category = categories[val];
        } else {
            return AppCategory.UNKNOWN;
        }

        AppLog.INSTANCE.log("Result for " + packageName + ": " + category);

        return category;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) to end a branch.
        throw (T) thrown;
    }
}

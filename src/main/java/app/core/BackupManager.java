/*
 * Helpers for producing and checking backup files: a read-only SQLite integrity check, recursive
 * zipping of a directory tree, file copying, AES/CBC stream wrappers that write or read a small
 * header carrying the IV, a cache subdirectory for staging, and a timestamped file name. Several
 * methods rethrow IO, SQL or security failures as BackupException. encryptStream writes its header
 * to the raw stream before returning the cipher stream, and decryptStream consumes that header
 * before wrapping. Callers must therefore write and read the payload only through the returned
 * streams.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.core.Preconditions;
import app.core.Charsets;

import dralalio.launcher.backup.BackupException;
import dralalio.launcher.savesystem.Database;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackupManager implements Backup {

    /**
     * Supplies the app cache directory that getBackupDir builds on.
     */
    public final Context context;

    public final SharedPreferences prefs;

    public final Database database;

    public final JsonCodec settings;

    public final SearchIndex policy;

    public final SuggestionEngine cryptoKey;

    /**
     * Shared static instance of the companion, created when the class loads.
     */
    public static final BackupManagerCompanion Companion = new BackupManagerCompanion();

    /**
     * Stores the collaborators as given; within this class only context is read, by getBackupDir.
     */
    public BackupManager(Context context, SharedPreferences prefs, Database database, JsonCodec settings, SearchIndex policy, SuggestionEngine cryptoKey) {
        this.context = context;
        this.prefs = prefs;
        this.database = database;
        this.settings = settings;
        this.policy = policy;
        this.cryptoKey = cryptoKey;
    }

    /**
     * Opens the file read-only (flag 1 is OPEN_READONLY) and runs SQLite's integrity check; the
     * backupManager argument is not read. An inner failure closes the database, keeps the error as
     * suppressed and rethrows it. An SQLException from opening or checking then reaches the outer
     * catch and is wrapped as a BackupException.
     */
    public static final void verifyDatabase(BackupManager backupManager, File file) throws BackupException, IOException {
        try {
            String path = file.getPath();
            SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, 1);
            try {
                boolean databaseIntegrityOk = db.isDatabaseIntegrityOk();
                if (!databaseIntegrityOk) {
                    throw new BackupException("Database integrity check failed", null, 0, 6);
                }
            } catch (Throwable error) {
                BitmapUtils2.closeSuppressed(db, error);
                throw error;
            }
            // Reached only when the check passes, so the handle is closed once on each path.
            db.close();
        } catch (SQLException e) {
            throw new BackupException(null, e, 0, 5);
        }
    }

    /**
     * Walks the tree depth-first, adding one entry per child, named relative to the starting
     * directory; parentPath is null at the top level. Zipping dir containing a/b.txt yields the
     * entry "a/" and then "a/b.txt". If listFiles returns null, because file is not a directory or
     * cannot be read, nothing is added.
     */
    public static void addDirectoryToZip(File file, ZipOutputStream zipOutputStream, String parentPath) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                String name;
                if (parentPath != null) {
                    name = MathUtils.concat(parentPath, File.separator, child.getName());
                } else {
                    name = child.getName();
                }
                if (child.isDirectory()) {
                    // A trailing separator marks a directory entry; it carries no data, so it is
                    // closed at once before recursing into the child.
                    ZipEntry zipEntry = new ZipEntry(name + File.separator);
                    zipEntry.setTime(child.lastModified());
                    zipEntry.setSize(child.length());
                    zipOutputStream.putNextEntry(zipEntry);
                    zipOutputStream.closeEntry();
                    BackupManager.addDirectoryToZip(child, zipOutputStream, name);
                } else {
                    ZipEntry zipEntry = new ZipEntry(name);
                    zipEntry.setTime(child.lastModified());
                    zipEntry.setSize(child.length());
                    zipOutputStream.putNextEntry(zipEntry);
                    // Copies the file's bytes into the current entry; on failure the input is
                    // closed with the error suppressed and the error rethrown, leaving the entry
                    // open.
                    FileInputStream fileInputStream = new FileInputStream(child);
                    try {
                        AnimatorAwait.copy(fileInputStream, zipOutputStream);
                    } catch (Throwable error) {
                        BitmapUtils2.closeSuppressed(fileInputStream, error);
                        throw error;
                    }
                    fileInputStream.close();
                    zipOutputStream.closeEntry();
                }
            }
        }
    }

    /**
     * Delegates to FileUtils.copy and rewraps any IOException as a BackupException.
     */
    public static void copyFile(File source, File target, boolean overwrite) throws BackupException {
        try {
            // lets the compiler accept the IOException catch below
            if (false) {
                throw (IOException) null;
            }
            FileUtils.copy(source, target, overwrite);
        } catch (IOException e) {
            throw new BackupException(null, e, 0, 5);
        }
    }

    // Stream layout: "nlb" magic, one byte IV length, the IV, then the encrypted data.
    public static CipherInputStream decryptStream(CipherParams cipherParams, InputStream inputStream) throws BackupException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        byte[] header = new byte[4];
        // Reads the three magic bytes and the length byte in one call; a wrong magic throws before
        // any cipher is created.
        inputStream.read(header, 0, 4);
        String magic = new String(header, 0, 3, Charsets.UTF_8);
        if (!magic.equals("nlb")) {
            throw new BackupException(null, null, 1, 3);
        }
        byte ivLength = header[3];
        // The buffer size comes from the header byte, and AES/CBC needs a 16-byte IV, so any other
        // length makes cipher.init throw InvalidAlgorithmParameterException.
        byte[] iv = new byte[ivLength];
        inputStream.read(iv, 0, ivLength);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = new byte[32];
        boolean equal = cipherParams.equals(key);
        if (equal) {
            Preconditions.check("Unsupported operation");
        } else {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // Mode 2 is DECRYPT_MODE; the returned stream decrypts whatever follows the header on
            // inputStream and strips the PKCS5 padding at the end.
            cipher.init(2, secretKeySpec, ivParameterSpec);
            CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);
            return cipherInputStream;
        }
        return null;
    }

    /**
     * Initialises an AES/CBC cipher for encryption, writes the header to outputStream, and returns
     * a stream that encrypts everything written to it afterwards.
     */
    public static CipherOutputStream encryptStream(CipherParams cipherParams, OutputStream outputStream) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = new byte[32];
        boolean equal = cipherParams.equals(key);
        if (equal) {
            Preconditions.check("Unsupported operation");
        } else {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // Mode 1 is ENCRYPT_MODE; with no IV supplied the provider generates a random one,
            // which getIV reads back below.
            cipher.init(1, secretKeySpec);
            byte[] bytes = "nlb".getBytes(Charsets.UTF_8);
            outputStream.write(bytes);
            byte[] iv = cipher.getIV();
            int length = iv.length;
            // write(int) emits only the low eight bits, enough for the 16-byte AES IV length.
            outputStream.write(length);
            outputStream.write(iv);
            // The caller must close this stream so that doFinal runs and the final padded block is
            // written.
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            return cipherOutputStream;
        }
        return null;
    }

    /**
     * Returns cacheDir/backup after FileUtils.prepareDirectory and mkdir; mkdir's result is not
     * checked, so an existing directory is reused. deleteOnExit removes it at normal JVM exit only
     * if it is empty by then. A SecurityException is wrapped as BackupException.
     */
    public static final File getBackupDir(BackupManager backupManager) throws BackupException {
        try {
            Context context = backupManager.context;
            File cacheDir = context.getCacheDir();
            File backupFile = new File(cacheDir, "backup");
            FileUtils.prepareDirectory(backupFile);
            backupFile.mkdir();
            backupFile.deleteOnExit();
            return backupFile;
        } catch (SecurityException e) {
            throw new BackupException(null, e, 0, 5);
        }
    }

    /**
     * Formats the current time, in the default time zone, as year-month-day-hourminutesecond
     * between a fixed prefix and the .nlb extension. Locale.US keeps the digits ASCII under any
     * device locale, and a new formatter per call avoids sharing a SimpleDateFormat, which is not
     * thread-safe.
     */
    public final String createBackupFileName() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US);
        long currentTimeMillis = System.currentTimeMillis();
        String formatted = simpleDateFormat.format(Long.valueOf(currentTimeMillis));
        return StringConcat.concat("NiagaraLauncherBackup-", formatted, ".nlb");
    }
}

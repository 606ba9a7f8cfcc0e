/*
 * Runs one of two coroutine bodies, chosen by stateIndex. Index 0 loads a widget's preview image
 * and, if there is none, builds a PreviewDrawable from the provider's icon. Any other index makes
 * a backup: it writes backup_info.json, checkpoints and copies the database, stamps the backup
 * time, copies preferences, fonts and wallpapers into the backup directory, zips that directory
 * into the cache, and encrypts the zip into the caller's OutputStream. Each time invoke runs, it
 * calls create for a fresh instance with the same index and inputs, then runs invokeSuspend.
 * Checkpoint, zip and encryption failures become BackupException, and any throwable leaves
 * unchecked through sneakyThrow.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.drawable.Drawable;

import dralalio.launcher.backup.BackupException;
import dralalio.launcher.backup.BackupFileInfo;
import dralalio.launcher.savesystem.Database;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import javax.crypto.CipherOutputStream;

public final class BackupAndPreviewLambda extends SuspendLambdaBase implements ContinuationInterface {

    /**
     * Set once in the constructor and copied by create; invoke, create and invokeSuspend all
     * switch on it, and every value other than 0 takes the backup path.
     */
    public final int stateIndex;
    /**
     * Holds a WidgetPreviewRequest for index 0 and a BackupManager for the backup path; the casts
     * in create and invokeSuspend depend on that pairing.
     */
    public final Object receiver;
    /**
     * Holds a Context for index 0, used to build the PreviewDrawable, and for the backup path the
     * OutputStream that receives the encrypted zip.
     */
    public final Object extra;

    public BackupAndPreviewLambda(Object obj, Object obj2, Continuation2 continuation2, int stateIndex) {
        super(2, continuation2);
        this.stateIndex = stateIndex;
        this.receiver = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int i = this.stateIndex;
            Object obj = this.receiver;
            Object extra = this.extra;
            switch (i) {
                case 0: {
                    AppUtils.throwIfFailed(result);
                    WidgetPreviewRequest request = (WidgetPreviewRequest) obj;
                    AppWidgetProviderInfo providerInfo = request.info3;
                    Context ctx = request.context;
                    // The stored preview image wins, and the icon is loaded only when it is null.
                    // If both are null, the result is null. Passing 0 as the density asks Android
                    // for the default density.
                    Drawable previewImage = providerInfo.loadPreviewImage(ctx, 0);
                    if (previewImage == null) {
                        Drawable icon = providerInfo.loadIcon(ctx, 0);
                        if (icon != null) {
                            Context ctx2 = (Context) extra;
                            // The icon is rendered to an IconBitmap at the storage's size, scaled
                            // by the screen density (for example 2.0 on a 2x screen), and wrapped
                            // with the provider info.
                            IconBitmap size = IconFactory.create(((IconSizeSource) request.storage).getSize(), icon, request.resources.getDisplayMetrics().density, false, 12);

                            return new PreviewDrawable(ctx2, size, providerInfo);
                        }
                        return (Object) null;
                    }
                    return previewImage;
                }
                default: {
                    AppUtils.throwIfFailed(result);
                    // Built before any file is written and used only later by encryptStream, which
                    // wraps the caller's stream.
                    CipherParams encryptOptions = new CipherParams(2, false);
                    BackupManager backupContext = (BackupManager) obj;

                    Context ctx = backupContext.context;
                    Database database = backupContext.database;
                    File backupDir = BackupManager.getBackupDir(backupContext);
                    File backupInfoFile = new File(backupDir, "backup_info.json");
                    // The time recorded in backup_info.json is taken here, separately from the
                    // later BACKUP_TIMESTAMP value, so the two can differ by the length of the
                    // copy.
                    BackupFileInfo info = new BackupFileInfo(System.currentTimeMillis());

                    String json = backupContext.settings.encodeToString(BackupFileInfo.Companion.serializer(), info);
                    Charset charset = Charsets.UTF_8;

                    FileOutputStream jsonStream = new FileOutputStream(backupInfoFile);
                    try {
                        FileUtils.writeText(jsonStream, json, charset);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable rethrown) {
                            Assertions.closeFinally(jsonStream, th);
                            throw rethrown;
                        }
                    }
                    jsonStream.close();

                    try {
                        // The checkpoint runs before launcher.db is copied, so the copy holds what
                        // the write-ahead log held; an SQLException surfaces as BackupException.
                        database.walCheckpointer().checkpoint();
                    } catch (SQLException sql) {
                        throw new BackupException((String) null, sql, 0, 5);
                    }
                    // The live database file comes from the writable database's path. A null path
                    // skips the whole backup and reaches Preconditions.fail at the end.
                    String dbPath = database.getOpenHelper().getWritableDatabase().getPath();
                    if (dbPath != null) {
                        File dbFile = new File(dbPath);
                        // The database is copied first, and verifyDatabase then runs on the source
                        // file, not on the copy in backupDir.
                        BackupManager.copyFile(dbFile, new File(backupDir, "launcher.db"), false);
                        BackupManager.verifyDatabase(backupContext, dbFile);
                        // commit writes synchronously, so the preferences file is already on disk
                        // with the new BACKUP_TIMESTAMP when it is copied on the preference-copy
                        // line below.
                        SharedPreferences.Editor editor = backupContext.prefs.edit();
                        editor.putLong("dralalio.launcher.key.BACKUP_TIMESTAMP", System.currentTimeMillis());
                        editor.commit();
                        BackupManager.copyFile(new File(ctx.getDataDir(), "shared_prefs/dralalio.launcher_preferences.xml"), new File(backupDir, "preferences.xml"), false);
                        // Fonts and user wallpapers are optional: each directory is copied only if
                        // it exists, so a backup without them still zips and encrypts.
                        File fontsDir = backupContext.policy.getDirectory();
                        if (fontsDir.exists()) {
                            FileUtils.copyRecursively(fontsDir, new File(backupDir, "fonts"));
                        }
                        AppContextHolder appContextHolder = backupContext.cryptoKey;
                        File wallpapersDir = new File(appContextHolder.context.getFilesDir(), "user_wallpapers");
                        if (wallpapersDir.exists()) {
                            FileUtils.copyRecursively(wallpapersDir, new File(backupDir, "user_wallpapers"));
                        }
                        // The zip is an intermediate file in the cache directory. deleteOnExit
                        // only marks it for deletion when the VM exits, so it stays until then or
                        // until the next backup overwrites it.
                        File outFile = new File(ctx.getCacheDir(), "backup.zip");
                        outFile.deleteOnExit();

                        try {
                            ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(outFile));
                            try {
                                // Adds everything gathered in backupDir: the JSON, launcher.db,
                                // preferences.xml, and the fonts and user_wallpapers folders when
                                // present.
                                BackupManager.addDirectoryToZip(backupDir, zipOut, (String) null);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable rethrown) {
                                    Assertions.closeFinally(zipOut, th);
                                    throw rethrown;
                                }
                            }
                            zipOut.close();
                        } catch (ZipException zip) {
                            throw new BackupException((String) null, zip, 0, 5);
                        } catch (IOException io) {
                            throw new BackupException((String) null, io, 0, 5);
                        } catch (SecurityException sec) {
                            throw new BackupException((String) null, sec, 0, 5);
                        }

                        // The encrypted bytes go to this caller-supplied stream, never to a file
                        // in the backup directory.
                        OutputStream encryptedOut = (OutputStream) extra;

                        try {
                            // never runs; lets the GeneralSecurityException handler below compile
                            if (false) {
                                throw (GeneralSecurityException) null;
                            }
                            // The plain zip is read back and copied through the cipher stream.
                            // Closing cipherOut, not just finishing the copy, makes
                            // CipherOutputStream write the cipher's final block.
                            FileInputStream fileIn = new FileInputStream(outFile);
                            try {
                                CipherOutputStream cipherOut = BackupManager.encryptStream(encryptOptions, encryptedOut);
                                try {
                                    AnimatorAwait.copy(fileIn, cipherOut);
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } catch (Throwable rethrown) {
                                        Assertions.closeFinally(cipherOut, th);
                                        throw rethrown;
                                    }
                                }
                                cipherOut.close();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable rethrown) {
                                    Assertions.closeFinally(fileIn, th);
                                    throw rethrown;
                                }
                            }
                            fileIn.close();

                            // The backup path reports success with Unit. invoke then discards it
                            // and returns its own Unit.
                            return Unit.INSTANCE;
                        } catch (GeneralSecurityException gse) {
                            throw new BackupException((String) null, gse, 0, 5);
                        } catch (IOException io) {
                            throw new BackupException((String) null, io, 0, 5);
                        }
                    }
                    // Reached only when the database path was null. The null after it only
                    // satisfies the return type.
                    Preconditions.fail("Database path is null");

                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from the file streams pass out unchanged and
            // unwrapped, even though invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object obj) {
        switch (this.stateIndex) {
            case 0:

                return new BackupAndPreviewLambda((WidgetPreviewRequest) receiver, (Context) extra, completion, 0);
            default:

                return new BackupAndPreviewLambda((BackupManager) receiver, (OutputStream) extra, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stateIndex) {
            case 0:
                Unit unit = Unit.INSTANCE;
                CoroutineScope2 scope = (CoroutineScope2) obj;
                Continuation2 continuation = (Continuation2) obj2;

                return ((BackupAndPreviewLambda) create(continuation, scope)).invokeSuspend(unit);
            default:
                Unit unit2 = Unit.INSTANCE;
                CoroutineScope2 scope2 = (CoroutineScope2) obj;
                Continuation2 continuation2 = (Continuation2) obj2;

                ((BackupAndPreviewLambda) create(continuation2, scope2)).invokeSuspend(unit2);

                return unit2;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so no ClassCastException occurs. The
        // RuntimeException return type lets a caller write throw sneakyThrow(x), even though this
        // method itself always throws.
        throw (T) thrown;
    }
}

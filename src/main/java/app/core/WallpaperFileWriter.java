/*
 * Suspend lambda that saves an InputStream as a new user wallpaper file. invoke creates a fresh
 * instance bound to the given continuation and runs invokeSuspend directly. That method picks a
 * random UUID, asks the owner's decoder for the matching file and copies the stream into it. The
 * outcome is wrapped in a ResultWrapper: a WallpaperId on success, or a Failure carrying
 * UserWallpaperCreationFailed when the lookup or the copy fails.
 */
package app.core;

import app.core.Iggxu3NMIiEWlZaeE;
import dralalio.launcher.theming.wallpaper.WallpaperException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.UUID;

public final class WallpaperFileWriter extends SuspendLambdaBase implements SuspendFunction {
    public final InputStream stream;
    public final StreamDecoder owner;

    public WallpaperFileWriter(StreamDecoder streamDecoder, InputStream inputStream, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = streamDecoder;
        this.stream = inputStream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfFailed(obj);
        UUID wallpaperId = UUID.randomUUID();
        Serializable file = this.owner.decoder.fileFor(wallpaperId);
        // fileFor yields either a File or a failure value, and a non-null exception here means the
        // lookup failed.
        Throwable error = Results.exceptionOrNull(file);
        Object result;
        if (error == null) {
            File newFile = (File) file;
            // Copy the stream into the new file, closing both; on failure the file is removed.
            try {
                // If the file already exists, createNewFile returns false and FileOutputStream
                // then truncates it.
                newFile.createNewFile();
                InputStream input = this.stream;
                try {
                    FileOutputStream output = new FileOutputStream(newFile);
                    try {
                        StreamUtils.copy(input, output);
                    } catch (Throwable th) {
                        // On a copy failure the output is closed with that failure kept as primary
                        // and then rethrown. The outer handler closes the input the same way.
                        AnimatorAwait.closeFinally(output, th);
                        throw th;
                    }
                    output.close();
                } catch (Throwable th2) {
                    AnimatorAwait.closeFinally(input, th2);
                    throw th2;
                }
                input.close();
                result = new WallpaperId(wallpaperId);
            } catch (Exception e) {
                try {
                    // A SecurityException from delete is swallowed so that the original failure is
                    // still the one reported.
                    newFile.delete();
                } catch (SecurityException unused) {
                }
                WallpaperException.FileError.UserWallpaperCreationFailed it = new WallpaperException.FileError.UserWallpaperCreationFailed(e);
                result = new Failure(it);
            }
            return new ResultWrapper(result);
        }
        // The cast assumes fileFor fails only with UserWallpaperCreationFailed; any other failure
        // type throws ClassCastException.
        WallpaperException.FileError.UserWallpaperCreationFailed it2 = (WallpaperException.FileError.UserWallpaperCreationFailed) error;
        result = new Failure(it2);
        return new ResultWrapper(result);
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        // The value argument is dropped, and the new instance reuses only owner and stream.
        return new WallpaperFileWriter(this.owner, this.stream, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        TaskScope scope = (TaskScope) value;
        return ((WallpaperFileWriter) create((Continuation2) value2, scope)).invokeSuspend(Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG);
    }
}

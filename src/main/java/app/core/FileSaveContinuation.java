/*
 * Continuation frame for FileSaveHelper.saveFile whose fields hold the resolver, URI, open stream
 * and data across suspension; invokeSuspend stores the resumed result and re-enters saveFile
 * passing only this frame, all other arguments null.
 */
package app.core;

import android.content.ContentResolver;
import android.net.Uri;

import dralalio.launcher.util.FileSaver.FileSaveException;

import java.io.IOException;
import java.io.OutputStream;

public final class FileSaveContinuation extends Continuation {
	public ContentResolver resolver;
	public Uri uri;
	public OutputStream stream;
	public Object data;
	public Object result;
	public int label;

	public FileSaveContinuation(kotlin.coroutines.Continuation completion) {
		super(completion);
	}

	@Override
	public final Object invokeSuspend(Object obj) throws FileSaveException, IOException {
		this.result = obj;
		// OR-ing in the sign bit flags the frame as resumed while leaving label's lower state bits
		// intact, the usual Kotlin coroutine convention.
		this.label |= Integer.MIN_VALUE;
		return FileSaveHelper.saveFile(null, null, null, null, null, null, this);
	}
}

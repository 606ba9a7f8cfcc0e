/*
 * Maps each media collection to its MediaStore external content URI: images for PICTURES,
 * downloads for DOWNLOADS.
 */
package app.core;

import android.net.Uri;
import android.provider.MediaStore;

public enum MediaCollection {
	PICTURES,
	DOWNLOADS;

	public final Uri getContentUri() {
		int ordinal = ordinal();
		if (ordinal != 0) {
			if (ordinal == 1) {
				return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
			}
			// Any other ordinal is reported as unreachable and yields null.
			ErrorLog.reportUnreachable();
			return null;
		}
		return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	}
}

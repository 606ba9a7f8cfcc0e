/*
 * Resumes the icon pack picker after it suspends, keeping its saved locals in the fields below.
 */
package app.core;

import java.util.Collection;

public final class IconPackPickerContinuation extends ResolvableSource {
	public Object result;
	public boolean savedFlag;
	public SearchScreen state;
	public int resumeFlags;
	public SettingsHolder animations;
	public Collection pending;
	public final IconPackDownloadManager host;

	public IconPackPickerContinuation(IconPackDownloadManager host, ResolvableSource cont) {
		super(cont);
		this.host=host;
	}

	@Override public final Object invokeSuspend(Object r) {
		result=r;
		// The top bit is set before the picker is re-entered with this same object.
		resumeFlags |= Integer.MIN_VALUE;
		return host.showIconPackPicker(null, false, this);
	}
}

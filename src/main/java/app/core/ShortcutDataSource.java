/*
 * Serves shortcut labels, icons and paths from two maps keyed by package name, plus a string
 * resolver. Labels and component names come directly from those maps. Icon loading is handed to a
 * coroutine on a background dispatcher. Paths are resolved through the model for filter and folder
 * items only.
 */
package app.core;

import android.content.ComponentName;

import java.util.Map;

public final class ShortcutDataSource implements LabelSource {
	public final StringResolver model;
	public final AppCatalogHandle userHandle;
	public final Map labels, componentNames;

	public ShortcutDataSource(StringResolver model, ObservableFactory userData, Map labels, Map componentNames) {
		this.model=model;
		this.userHandle=userData;
		this.labels=labels;
		this.componentNames=componentNames;
	}

	@Override public final String getLabel(String packageName) {
		// Returns null for packages absent from the map.
		return (String)labels.get(packageName);
	}

	@Override public final Object loadIcon(String packageName, ResolvableSource cont) {
		// The component may be null when the package has no entry; it is passed on unchanged.
		final ComponentName cn=(ComponentName)componentNames.get(packageName);
		final kotlinx.coroutines.CoroutineDispatcher scheduler=kotlinx.coroutines.Dispatchers.getDefault();
		// Loading runs on BackgroundDispatcher.dispatcher, and the caller is resumed through cont
		// when the coroutine finishes.
		return CoroutineLauncher.runOn(BackgroundDispatcher.dispatcher, new IconLoadingCoroutine(this, packageName, cn, null, 9), cont);
	}

	@Override public final CharSequence getDisplayName(String key) {
		return CategoryLabels.formatLabel(key, false);
	}

	@Override public final MediaStore2 getSource() {
		return model;
	}

	@Override public final AppCatalogHandle getProfile() {
		return userHandle;
	}

	@Override public final String getPath(AppEntry item) {
		// Filter items resolve their target's value, folder shortcuts map to the ":FOLDER" entry,
		// and every other item gets null.
		if (item instanceof FilterItem)
			return model.resolve(((FilterItem)item).target.value);
		else if (item instanceof ShortcutAction2 && ((ShortcutAction2)item).isFolder())
			return model.lookup(":FOLDER");
		return null;
	}
}

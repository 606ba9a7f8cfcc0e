/*
 * Derives the key that identifies an app entry: a pair of its package name and a target object
 * chosen by the entry's subtype. tagOf wraps that pair into an ItemTag.
 */
package app.core;

import android.content.ComponentName;

public final class KeyHasher {
  public static KeyedValue toPair(AppEntry app) {
    PackageKey info = app.info;
    ComponentFolder key = app.key;
    Object target;
    // A kind of 0, or a package equal to the fixed name below, keeps the folder key itself as the
    // target.
    if (key.kind == 0) {
      target = key;
    } else if (!EqualityUtils.areEqual(info.packageName, "dralalio.launcher")) {
      if (app instanceof FilterItem) {
        target = ((FilterItem) app).url;
      } else if (app instanceof ShortcutAction2) {
        target = toTarget(((ShortcutAction2) app).toRecord());
      } else if (app instanceof ClockTextParams) {
        target = ((ClockTextParams) app).handler;
      } else {
        target = key;
      }
    } else {
      target = key;
    }

    String packageName = info.packageName;
    return new KeyedValue(packageName, target);
  }

  /** The tag of the app's icon: its package name and its target (toPair). */
  public static ItemTag tagOf(AppEntry app) {
    KeyedValue pair = toPair(app);
    return new ItemTag(pair.key, pair.value);
  }

  public static Object toTarget(ItemMetadata item) {
    // Height 0 yields a service key built from title, author and timestamp; any other height
    // yields a folder key of kind 2 built from the id.
    return item.getHeight() == 0 ? new ServiceKey(new ComponentName(item.getTitle(), item.getAuthor()), item.getTimestamp()) : new ComponentFolder(item.getId(), 2);
  }
}

/*
 * A value object grouping a package key, its app entry and a list of shortcuts. It provides
 * field-wise equality, hashing and a debug string.
 */
package app.core;

import java.util.List;

public final class ShortcutGroup {
  public final PackageKey packageUser;
  
  public final AppEntry trueAppItemInfo;
  
  public final List shortcutList;
  
  public ShortcutGroup(PackageKey packageUser, AppEntry trueAppItemInfo, List shortcutList) {
    this.packageUser = packageUser;
    this.trueAppItemInfo = trueAppItemInfo;
    this.shortcutList = shortcutList;
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ShortcutGroup) {
        ShortcutGroup shortcutGroup = (ShortcutGroup)other;
        // The shortcut lists are compared through EqualityUtils.listEquals rather than
        // List.equals.
        if (packageUser.equals(shortcutGroup.packageUser) && trueAppItemInfo.equals(shortcutGroup.trueAppItemInfo) && EqualityUtils.listEquals(shortcutList, shortcutGroup.shortcutList))
          return true; 
      } 
      return false;
    } 
    return true;
  }
  
  @Override
  public final int hashCode() {
    PackageKey packageKey = this.packageUser;
    int result = packageKey.hashCode();
    // Uses the usual 31-multiplier mix, with the app entry contributing its key's computeHash. For
    // example, parts 1, 2, 3 give (1*31+2)*31+3 = 1026.
    return (result * 31 + this.trueAppItemInfo.key.computeHash()) * 31 + this.shortcutList.hashCode();
  }
  
  @Override
  public final String toString() {
    return "ShortcutGroup(packageUser=" + this.packageUser + ", trueAppItemInfo=" + this.trueAppItemInfo + ", shortcutList=" + this.shortcutList + ")";
  }
}

/*
 * Records each name once in the static SeenNames set; touch only loads this class, which creates
 * the holder.
 */
package app.core;

import java.util.HashSet;

public abstract class NameRegistry {
  public static final SeenNames holder = new SeenNames();

  public static void touch() {
    // Loading this class creates the holder; nothing else to do.
  }

  public static void register(String commandName) {
    HashSet set = SeenNames.names;
    if (set.contains(commandName)) {
      return;
    }
    set.add(commandName);
  }

  /**
   * Uses the same set as register, so a service name equal to an already seen command name is
   * skipped.
   */
  public static void registerKey(String serviceName) {
    HashSet set = SeenNames.names;
    if (set.contains(serviceName)) {
      return;
    }
    set.add(serviceName);
  }
}

/*
 * Static shared state with no instance members: a debug flag that starts true, a sorted set of
 * pending keys, and a completion callback that starts null.
 */
package app.core;

import java.util.TreeSet;

import ninja.sesame.lib.bridge.v1.IntegrationOnComplete;

public abstract class IntegrationRegistry {
   public static boolean debugEnabled = true;
   public static final TreeSet pendingKeys = new TreeSet();
   public static IntegrationOnComplete completionCallback = null;
}

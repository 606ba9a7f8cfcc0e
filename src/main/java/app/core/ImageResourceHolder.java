package app.core;

import dralalio.launcher.themes.ArtistImageResource$Companion;

public interface ImageResourceHolder {
  /**
   * Interface fields are implicitly public static final, so this is one shared companion
   * reference.
   */
  ArtistImageResource$Companion companion = ArtistImageResource$Companion.INSTANCE;

  /** The same companion, under the name the serializers read it by (ProviderSwitch 7, 8). */
  ArtistImageResource$Companion Companion = companion;

}

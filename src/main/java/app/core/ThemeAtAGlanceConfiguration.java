/*
 * Value holder for a theme's at-a-glance style UUID, which may be null, with equality, hashing and
 * text output based only on that UUID.
 */
package app.core;

public final class ThemeAtAGlanceConfiguration {
   public final String atAGlanceStyleUuid;

   public ThemeAtAGlanceConfiguration(String atAGlanceStyleUuid) {
      this.atAGlanceStyleUuid = atAGlanceStyleUuid;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThemeAtAGlanceConfiguration)) {
         return false;
      } else if (!EqualityUtils.areEqual(this.atAGlanceStyleUuid, ((ThemeAtAGlanceConfiguration)other).atAGlanceStyleUuid)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // A null UUID hashes to 0, so two null-UUID instances still share a hash, consistent with
      // equals.
      return this.atAGlanceStyleUuid == null ? 0 : this.atAGlanceStyleUuid.hashCode();
   }

   @Override
   public final String toString() {
      return StringConcat.concat("ThemeAtAGlanceConfiguration(atAGlanceStyleUuid=", this.atAGlanceStyleUuid, ")");
   }
}

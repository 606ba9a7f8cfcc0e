/*
 * Immutable value pairing a decoded image with a flag saying whether it was sampled; equality,
 * hashing and the text form all use both fields.
 */
package app.core;

public final class DecodeResult {
   public final DecodedImage image;
   public final boolean isSampled;

   public DecodeResult(DecodedImage image, boolean isSampled) {
      this.image = image;
      this.isSampled = isSampled;
   }

   @Override
   public final boolean equals(Object object) {
      if (this != object) {
         if (object instanceof DecodeResult) {
            DecodeResult result = (DecodeResult) object;
            if (image.equals(result.image)) {
               if (isSampled == result.isSampled) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so an image hash of 2 with
      // isSampled true yields 2 * 31 + 1231 = 1293.
      int result = image.hashCode() * 31;
      return Boolean.hashCode(isSampled) + result;
   }

   @Override
   public final String toString() {
      return "DecodeResult(image=" + image + ", isSampled=" + isSampled + ")";
   }
}

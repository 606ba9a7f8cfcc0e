/*
 * Resumable step of typeface loading holding the font loader, the remote font, its file and the
 * typeface; each resume stores the result, sets the sign bit of state and re-enters
 * FontLoader.loadTypeface with itself.
 */
package app.core;

import android.graphics.Typeface;

import dralalio.launcher.text.FontLoader;
import dralalio.launcher.text.RemoteFont;

import java.io.File;

public final class TypefaceLoader extends ResolvableSource {
   public final FontLoader loader;
   public RemoteFont loadedFont;
   public File fontFile;
   public Object result;
   public Typeface head;
   public int state;

   public TypefaceLoader(FontLoader loader, ResolvableSource source) {
      super(source);
      this.loader = loader;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      state = state | Integer.MIN_VALUE;
      return FontLoader.loadTypeface(loader, null, this);
   }
}

/*
 * Keeps a reference to the view that hosts text input. The constructor also touches LogSettings,
 * the Choreographer, TextRanges, InputDefaults and LazyFactory, and builds a CursorAnchorInfo
 * builder and a Matrix, but stores only the view.
 */
package app.core;

import android.graphics.Matrix;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import java.util.ArrayList;

public final class CursorAnchorTracker {
   public final View hostView;

   public CursorAnchorTracker(View view, TextInputHost inputHost) {
      new LogSettings(view);
      Choreographer.getInstance();
      this.hostView = view;
      long defaultRange = TextRanges.DEFAULT;
      // The empty text has length 0, so this constrains 0 against the default range.
      BitmapScaler.constrain(new TextValue("").text.length(), defaultRange);
      int defaultAction = InputDefaults.ACTION;
      new ArrayList<>();
      LazyFactory.create(3, new TrackerInitializer(10, this));
      new CursorAnchorInfo.Builder();
      new Matrix();
   }
}

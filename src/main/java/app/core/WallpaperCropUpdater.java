/*
 * Two suspend-lambda bodies share this class and are chosen by index; both push collected values
 * into a WallpaperCropView. invoke builds a fresh instance through create, which copies the index
 * and stores the incoming value. It then runs invokeSuspend at once and returns Unit.
 * invokeSuspend rethrows any failure carried in the resumed result before touching the view.
 */
package app.core;

import dralalio.launcher.theming.editor.WallpaperCropView;

// index 0 enables the view by the current wallpaper item; any other index shows the crop bitmap
public final class WallpaperCropUpdater extends SuspendLambdaBase implements ContinuationInterface {
  /**
   * Set only on the copy made by create, it holds the wallpaper item or crop bitmap for
   * invokeSuspend.
   */
  public Object value;
  
  public final int index;
  
  public final WallpaperCropView view;
  
  public WallpaperCropUpdater(WallpaperCropView view, Continuation2 completion, int index) {
    super(2, completion);
    this.index = index;
    this.view = view;
  }
  
  @Override
  public final Continuation2 create(Continuation2 completion, Object value) {
    switch (this.index) {
      case 0: {
        WallpaperCropUpdater updater = new WallpaperCropUpdater(this.view, completion, 0);
        updater.value = value;
        return (Continuation2)updater;
      }
      // Any nonzero index becomes 1 in the copy, so only zero versus nonzero matters.
      default: {
        WallpaperCropUpdater updater = new WallpaperCropUpdater(this.view, completion, 1);
        updater.value = value;
        return (Continuation2)updater;
      }
    } 
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (this.index) {
      case 0: {
        // With index 0, p1 must be a WallpaperItem or this cast throws ClassCastException.
        WallpaperItem item = (WallpaperItem)p1;
        ((WallpaperCropUpdater)create((Continuation2)p2, item)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      default: {
        CropBitmap cropBitmap = (CropBitmap)p1;
        ((WallpaperCropUpdater)create((Continuation2)p2, cropBitmap)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
    } 
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    switch (this.index) {
      case 0: {
        WallpaperItem item = (WallpaperItem)this.value;
        AppUtils.throwIfFailed($result);
        // XOR with true negates the test. The view is disabled for a WallpaperSource item and
        // enabled for any other item.
        this.view.setEnabled(item instanceof WallpaperSource ^ true);
        return UnitValue.INSTANCE;
      }
      default: {
        CropBitmap cropBitmap = (CropBitmap)this.value;
        AppUtils.throwIfFailed($result);
        this.view.setBitmap(cropBitmap.bitmap);
        return UnitValue.INSTANCE;
      }
    } 
  }
}

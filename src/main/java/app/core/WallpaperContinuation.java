/*
 * Continuation for WallpaperRepository.load: invokeSuspend stores the resumed value, sets the
 * label's sign bit and calls load again with itself.
 */
package app.core;

import dralalio.launcher.theming.wallpaper.management.WallpaperRepository;

public final class WallpaperContinuation extends ResolvableSource {
  public Object result;
  public int label;
  public final WallpaperRepository repository;
  public String key;

  public WallpaperContinuation(WallpaperRepository repository, ResolvableSource resolvableSource) {
    super(resolvableSource);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    result = object;
    label |= Integer.MIN_VALUE;
    Object obj = repository.load(null, this);

    // The suspension marker passes through unchanged; any other value is wrapped in a
    // ResultWrapper.
    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return obj;
    } else {
      return new ResultWrapper(obj);
    }
  }

}

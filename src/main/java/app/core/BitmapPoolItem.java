package app.core;

import android.graphics.Bitmap;

/** Wraps a bitmap so it can be reused through a pool. */
public final class BitmapPoolItem extends PoolItem {
  public final BitmapPool pool;

  public Bitmap bitmap;

  public BitmapPoolItem(BitmapPool pool) {
    super(1);
    this.pool = pool;
  }

  /** Hands this item back to its pool. */
  @Override
  public final void returnToPool() {
    pool.release(this);
  }

  /** Resets this item to a clean state. */
  @Override
  public final void clearForReuse() {
    // The bitmap reference and usage fields are cleared so a reused item carries nothing over from
    // its last use.
    bitmap = null;
    refCount = 0;
    lastUsed = 0L;
    inUse = false;
  }
}

package app.core;

import java.util.Iterator;

public final class ListWindow implements ItemSequence, SliceableSequence {
  // 0: leaves out the first offset items of source, otherwise: keeps only the first offset items.
  public final int mode;
  
  public final ItemSequence source;
  
  public final int offset;
  
  public ListWindow(ItemSequence sequence, int count, int mode) {
    this.mode = mode;
    this.source = sequence;
    this.offset = count;
    if (count >= 0) {
      return;
    }
    Failures.illegalArgument("count must be non-negative, but was ", count);
    throw null;
  }
  
  @Override
  public final ItemSequence skip(int n) {
    switch (this.mode) {
      case 0: {
        // Keeping n items after the offset left out: the range from offset to offset + n.
        int count = this.offset + n;
        // A negative sum means offset + n overflowed, so this window is wrapped instead.
        if (count < 0)
          return new ListWindow(this, n, 1); 
        return new RangeSequence(this.source, this.offset, count);
      }
      default:
        // A smaller n shrinks the kept prefix. Otherwise the window already holds at most n items.
        if (n < this.offset)
          return new ListWindow(this.source, n, 1);
        return this;
    }
  }
  
  @Override
  public final ItemSequence take(int n) {
    switch (this.mode) {
      case 0: {
        // Two leave-outs merge: offset 2 then n 3 leaves out 5.
        int count = this.offset + n;
        // A negative sum means offset + n overflowed, so this window is wrapped instead of merged.
        if (count < 0)
          return new ListWindow(this, n, 0); 
        return new ListWindow(this.source, count, 0);
      }
      default:
        // Leaving out at least offset items of an offset-long prefix leaves nothing.
        if (n >= this.offset)
          return EmptySequence.INSTANCE;
        return new RangeSequence(this.source, n, this.offset);
    }
  }
  
  @Override
  public final Iterator iterator() {
    switch (this.mode) {
      case 0:
        return new WindowIterator(this);
      default:
        return new WindowIterator(this, (byte) 0);
    }
  }
}

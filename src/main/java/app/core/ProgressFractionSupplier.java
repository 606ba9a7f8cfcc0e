/*
 * Reports a progress value for one Host: variant 0 reads the state's primary value, any other
 * variant reads secondary, and the int is widened to float and returned boxed.
 */
package app.core;

public final class ProgressFractionSupplier implements ValueProvider {

  public final int variant;
  public final Host source;

  public ProgressFractionSupplier(Host source, int variant) {
    this.variant = variant;
    this.source = source;
  }

  @Override
  public Object getProgressFraction() {
    int v;
    switch(this.variant) {
      case 0:
        v = this.source.state.primary.getValue();
        break;
      default:
        v = this.source.state.secondary.getValue();
    }
    return ((float)v);
  }
}

package app.core;

import com.google.gson.reflect.TypeToken;

/**
 * Asks the factory for the real processor only when the first value needs one. The fnd argument is
 * accepted but not stored.
 */
public final class LazyTypeAdapter extends AbstractProcessor {
  public final JsonContext gson;
  public final boolean nullSafe;
  public final AdapterFactory factory;
  public final TypeToken typeToken;
  public AbstractProcessor delegate;

  public LazyTypeAdapter(
      JsonContext gson,
      boolean nullSafe,
      boolean fnd,
      AdapterFactory factory,
      TypeToken typeToken) {
    this.gson = gson;
    this.nullSafe = nullSafe;
    this.factory = factory;
    this.typeToken = typeToken;
  }

  @Override
  public final Object process(JsonInput in) {
    // When nullSafe is set, a JSON null (peek 9) is consumed and null returned without the factory.
    if (nullSafe && in.peek() == 9) {
      in.skipValue();
      return null;
    }
    // The delegate is created on first use and cached.
    AbstractProcessor delegate = this.delegate;
    if (delegate == null) {
      delegate = this.factory.create(this.gson, this.typeToken);
      this.delegate = delegate;
    }
    return delegate.process(in);
  }
}

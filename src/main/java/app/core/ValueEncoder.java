package app.core;

/** An encoder that writes a value as one plain value into a ValueEncoderContext, looked up by the value's class. */
public interface ValueEncoder extends Encoder2 {
}

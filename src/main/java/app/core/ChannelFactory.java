package app.core;

/** The channel factory that FeatureGate is built with (a DI key). */
public interface ChannelFactory {
}

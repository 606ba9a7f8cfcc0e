package app.core;

/**
 * The second variant of the theme machine's step (ServiceFactory 16), whose body only goes on (CodedAction 2/4): the
 * tips step's legacy variant, which keeps the legacy tips, under the name the machine gives it.
 */
public interface SecondaryEventKey extends CallContext {
    LegacyTipsEntry INSTANCE = LegacyTipsEntry.INSTANCE;
}

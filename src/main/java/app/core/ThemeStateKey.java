package app.core;

/**
 * The one state of the theme machine's definition (ServiceFactory 16): the onboarding's tips step (OrderKey), whose
 * variants are its two events. (ComponentKey, which the first commit names here, is the app's (component, user) key:
 * another role.)
 */
public interface ThemeStateKey extends Filter {
    OrderKey INSTANCE = OrderKey.KEY;
}

package app.core;

/**
 * Shows cards and prompts for message keys. Whether the card for a key is wanted goes under
 * several names (EventBus asks shouldSubscribe; implementers write shouldShow, shouldShowTip,
 * shouldShowPrompt, shouldShowPromotion, canHandle, handleVersionState, isEligible, isSatisfied or
 * isMuted). Each default hands on to the next name in a ring, so a caller may use any of them and
 * reaches the one name that the implementer writes.
 */
public interface NotificationCallback {

    default boolean shouldSubscribe(MessageKey key) {
        return shouldShow(key);
    }

    default boolean shouldShow(MessageKey key) {
        return shouldShowTip(key);
    }

    default boolean shouldShowTip(MessageKey key) {
        return shouldShowPrompt(key);
    }

    default boolean shouldShowPrompt(MessageKey key) {
        return shouldShowPromotion(key);
    }

    default boolean shouldShowPromotion(MessageKey key) {
        return canHandle(key);
    }

    default boolean canHandle(MessageKey key) {
        return handleVersionState(key);
    }

    default boolean handleVersionState(MessageKey key) {
        return isEligible(key);
    }

    default boolean isEligible(MessageKey key) {
        return isSatisfied(key);
    }

    default boolean isSatisfied(MessageKey key) {
        return isMuted(key);
    }

    /** UsageBreakerNotifier's name: its "no notifications" banner is wanted while muted. */
    default boolean isMuted(MessageKey key) {
        return isActionAvailable(key);
    }

    /** WeatherManager's name: its enter-location card is wanted while weather is on without a location. */
    default boolean isActionAvailable(MessageKey key) {
        return shouldSubscribe(key);
    }

    /**
     * The card for a key that is to be shown, made with the context's CardBuilder. Implementers write
     * one of createTip, createDialog, createView, buildBanner, buildDialog, createCard, createPrompt,
     * createMessage, buildSurveyTip, buildAction or createRequirementAction; each hands on to the next, down to createAction.
     */
    default TipCard createTip(MessageKey key, CardContext context) {
        return createDialog(key, context);
    }

    default TipCard createDialog(MessageKey key, CardContext context) {
        return createView(key, context);
    }

    default TipCard createView(MessageKey key, CardContext context) {
        return buildBanner(key, context);
    }

    default TipCard buildBanner(MessageKey key, CardContext context) {
        return buildDialog(key, context);
    }

    default TipCard buildDialog(MessageKey key, CardContext context) {
        return createCard(key, context);
    }

    default TipCard createCard(MessageKey key, CardContext context) {
        return createPrompt(key, context);
    }

    default TipCard createPrompt(MessageKey key, CardContext context) {
        return createMessage(key, context);
    }

    default TipCard createMessage(MessageKey key, CardContext context) {
        return buildSurveyTip(key, context);
    }

    /** UsageBreakerSurvey's name for the card. */
    default TipCard buildSurveyTip(MessageKey key, CardContext context) {
        return buildAction(key, context);
    }

    /** NotificationCleaner's name for the card. */
    default TipCard buildAction(MessageKey key, CardContext context) {
        return createRequirementAction(key, context);
    }

    /** CalendarEventsController's name for the card. */
    default TipCard createRequirementAction(MessageKey key, CardContext context) {
        return createAction(key, context);
    }

    /**
     * WeatherManager's name for the card, the last of the names: a callback that writes none of the names has no card
     * (null; ThemeStore's and ThemeRouter's onboarding cards, whose texts no file shows), and the home makes no row.
     */
    default TipCard createAction(MessageKey key, CardContext context) {
        return null;
    }
}

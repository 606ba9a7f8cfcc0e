package app.core

/**
 * Builds the card that a message key stands for, or null when it has none to show; it is the card
 * of the NotificationCallback ring (createTip hands on to it).
 */
interface NotificationFactory : BatchActionProvider {
    fun createUsageNotification(key: MessageKey, context: CardContext): TipCard?

    override fun createTip(key: MessageKey, context: CardContext): TipCard? = createUsageNotification(key, context)
}

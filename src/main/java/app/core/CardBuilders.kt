package app.core

import kotlin.Unit

/**
 * A tip card without a button (UsageBreakerSurvey's form of CardBuilder.create): the text of
 * messageId and the icon iconId; clicking the card runs onClick, dismissing it runs onDismiss.
 */
fun CardBuilder.buildCard(
    context: CardContext,
    messageId: Int,
    iconId: Int,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
): TipCard = create(context, messageId, null, 0, iconId, onClick, onDismiss)

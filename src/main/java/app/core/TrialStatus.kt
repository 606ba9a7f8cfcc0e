package app.core

/** What trial an offer comes with (PurchaseLockedView's notices and header). */
sealed class TrialStatus

/** The offer has no trial. */
object NoTrial : TrialStatus()

/** The offer starts with a free trial of [durationDays] days. */
class FreeTrial(val durationDays: Int) : TrialStatus()

/** The user has taken part in a trial before, so the offer has none now. */
object TrialParticipated : TrialStatus()

package app.core

/** Put the new widget in the place of this one, which the user picked from a full stack. */
class ReplaceWidget(@JvmField val widget: ClockTextParams) : StackDecision

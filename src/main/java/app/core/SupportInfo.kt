package app.core

/** What the support sheet can offer for the selected icon pack: by default nothing beyond the general texts. */
open class SupportInfo

/** An icon pack whose maker can be contacted through its store listing. */
class ContactSupportInfo(val packageName: String) : SupportInfo()

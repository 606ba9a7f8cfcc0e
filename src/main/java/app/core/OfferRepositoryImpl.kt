package app.core

/** The offer repository under the name the onboarding paywall uses (LauncherActionCoroutine3 25). */
typealias OfferRepositoryImpl = OfferRepository

package app.core

/** What holds the consent store whose analytics switch a consent change applies (ThemeApplyLambda). */
interface ConsentHolder {
    val consentStore: ConsentStore
}

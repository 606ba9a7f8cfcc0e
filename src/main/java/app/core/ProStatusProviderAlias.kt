package app.core

/** The Pro status provider under the package that app.core callers (ProPurchaseController) name it in. */
typealias ProStatusProvider = dralalio.launcher.niagarald.ProStatusProvider

package app.core

/** The launcher's set-as-default state under the name the retention and onboarding jobs give it. */
typealias DefaultLauncherStatus = DefaultLauncherHelper

package app.core

import com.google.firebase.analytics.FirebaseAnalytics

/** Stand-in: the measurement client (AnalyticsClient) behind a Firebase Analytics instance, under the name the app reads it by. */
val FirebaseAnalytics.CNgszdRYJt5id8JyAvJCfEG: AnalyticsClient
    get() = AnalyticsClient.of(this)

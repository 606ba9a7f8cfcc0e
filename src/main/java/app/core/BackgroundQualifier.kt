package app.core

/** Marks the executor that runs background work, as a container qualifies it. */
@Retention(AnnotationRetention.RUNTIME)
annotation class BackgroundQualifier

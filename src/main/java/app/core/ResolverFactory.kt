package app.core

/** Settings that an app entry reads when it is shown or launched. */
interface ResolverFactory

package app.core

/** The repository that the usage breaker survey is handed for the tail of its answers. */
interface TailRepository

package app.core

/** The routes of the main screen that SessionController tells apart. */
enum class MainRoute {
    HOME,
}

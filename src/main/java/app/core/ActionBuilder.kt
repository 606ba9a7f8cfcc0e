package app.core

/**
 * The container's builder of the action items that search results, deep links and menus show
 * (DatabaseMigration2 binds it, DefinitionFactory hands it to the screens). Its builder calls
 * (build, create, createWithDefaults) come in with the files that call them.
 */
class ActionBuilder

package app.core

/** The data source that the first-start screen is handed by the container (FirstStartFragment); it reads none of its members. */
interface MainDataSource

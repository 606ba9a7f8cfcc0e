package app.core

/** Finds the user's country and keeps it; the container hands it out under AppListProvider. */
interface CountryDetection : AppListProvider {
    fun detectCountry()
}

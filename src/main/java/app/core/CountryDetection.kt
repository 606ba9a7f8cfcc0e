package app.core

/** Finds the user's country and keeps it. */
interface CountryDetection {
    fun detectCountry()
}

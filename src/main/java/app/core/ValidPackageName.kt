package app.core

/** An Anycons icon pack named by a valid package name, kept as the name it was parsed from. */
class ValidPackageName(@JvmField val encoded: String) {

    companion object {
        /** The pack for [packageName], or a failure wrapping an IllegalArgumentException that names it. */
        @JvmStatic
        fun parsePackage(packageName: String): Result<ValidPackageName> =
            if (PackageNameValidator.isValid(packageName)) {
                Result.success(ValidPackageName(packageName))
            } else {
                Result.failure(IllegalArgumentException("Invalid Anycons pack package name: $packageName"))
            }
    }
}

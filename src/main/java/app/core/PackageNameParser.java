/*
 * Checks a package name with PackageNameValidator and returns either a ValidPackageName wrapping
 * it or a Failure holding an IllegalArgumentException that names the rejected value; callers get
 * an Object and must test which of the two it is.
 */
package app.core;

public final class PackageNameParser {
    public static Object parsePackage(String packageName) {
        AppResourceSource.Companion.getClass();
        if (PackageNameValidator.isValid(packageName)) {
            ValidPackageName validPackage = new ValidPackageName(packageName);
            ResultWrapper.Companion.getClass();
            return validPackage;
        }
        IllegalArgumentException e = new IllegalArgumentException("Invalid Anycons pack package name: ".concat(packageName));
        ResultWrapper.Companion.getClass();
        return new Failure(e);
    }
}

package app.core;

/**
 * The parameters of a loader's request (BundleCallable hands them to BundleLoader.execute); no file
 * reads a member. BundleCallable first named it RequestParams, which the Kotlin files give Lottie's
 * composition.
 */
public interface LoaderParams {
}

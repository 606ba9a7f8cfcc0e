package app.core;

/** The parameters of a loader's request (BundleCallable hands them to BundleLoader.execute); no file reads a member. */
public interface RequestParams {
}

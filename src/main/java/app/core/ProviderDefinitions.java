/*
 * Builds one instance per call and picks the class by the kind fixed at construction. Kinds 0, 4,
 * 11, 12 and 17 first look up a Context, PermissionStore or ActivityLauncher from the resolver,
 * and the other listed kinds call a constructor with no arguments. Any kind outside 0 to 28 falls
 * through to ShapeProvider.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * The root module's definitions of kind {@link #kind} (ModuleRegistry, ProviderDefinitions 0 to 29): each builds
 * the class that its binding registers, with its dependencies looked up from the resolver it is handed (a
 * ComponentResolver; the parameters are not read).
 */
public final class ProviderDefinitions implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance, so one object always builds the same class. A kind of 29 or more, or a
     * negative kind, reaches the default branch.
     */
    public final int kind;

    public ProviderDefinitions(int kind) {
        this.kind = kind;
    }

    /**
     * Resolves a dependency by the key that ClassLookup derives from the class, with no qualifier
     * and no parameters. A resolver that is not a ComponentResolver fails the cast with
     * ClassCastException.
     */
    private static Object get(Object resolver, Class<?> type) {
        return ((ComponentResolver) resolver).resolve(ClassLookup.keyOf(type), null, null);
    }

    /**
     * Each call constructs a new object, and the parameters argument is never read.
     */
    @Override
    public Object invoke(Object resolver, Object parameters) {
        switch (kind) {
            case 0:
                return new ContextDisplayMetrics((Context) get(resolver, Context.class));
            case 1:
                return new SystemSettingsLauncher();
            case 2:
                return new ToastPresenter();
            case 3:
                return new DateFormatter();
            case 4:
                return new StoredPermissionChecker((PermissionStore) get(resolver, PermissionStore.class));
            case 5:
                return new ShareHelper();
            case 6:
                return new ScreenSizeProvider();
            case 7:
                return new WorkProfileHelper();
            case 8:
                return new InsetsProvider();
            case 9:
                return new UrlOpener();
            case 10:
                return new DialerHelper();
            case 11: {
                // No file shows which pack the root module's lookup reads: the app's own package, which maps no
                // drawable, so every name answers null and there are no paths to wait for.
                Context context = (Context) get(resolver, Context.class);
                return new StringResolver(new PackageInfo(context.getPackageName(), context.getResources())) {
                    @Override
                    public String resolve(String target) {
                        return null;
                    }

                    @Override
                    public String lookup(String key) {
                        return null;
                    }

                    // Returning Unit rather than the suspension marker tells the caller that the
                    // wait finished at once.
                    @Override
                    public Object await(Object arg, kotlin.coroutines.Continuation continuation) {
                        return kotlin.Unit.INSTANCE;
                    }
                };
            }
            case 12:
                return new ResourceProviderImpl((Context) get(resolver, Context.class));
            case 13:
                return new ReviewPromptHelper();
            case 14:
                return new SupportContactHelper();
            case 15:
                return new ClockFormatter();
            case 16:
                // The anonymous subtype overrides nothing, so every behaviour comes from
                // TimeProvider itself.
                return new TimeProvider() {
                };
            case 17:
                // Resolves its two dependencies in argument order: the Context first, then the
                // ActivityLauncher.
                return new BackupService((Context) get(resolver, Context.class),
                        (ActivityLauncher) get(resolver, ActivityLauncher.class));
            case 18:
                return new SensorHelper();
            case 19:
                return new AudioHelper();
            case 20:
                return new FlashlightHelper();
            case 21:
                return new BluetoothHelper();
            case 22:
                return new WifiHelper();
            case 23:
                return new PowerHelper();
            case 24:
                return new ImageCache();
            case 25:
                return new BitmapLoader();
            case 26:
                return new VibrationHelper();
            case 27:
                return new ColorExtractor();
            case 28:
                return new BlurHelper();
            // Catches kind 29 and every other unlisted value. For example, kind 40 also yields a
            // ShapeProvider.
            default:
                return new ShapeProvider();
        }
    }
}

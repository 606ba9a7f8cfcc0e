package app.core;

/**
 * Holds the six constructor arguments as final fields. The referenced objects are stored as given,
 * not copied.
 */
public final class WidgetParams {
	public final WidgetKey key;
	public final IconPackEntry scope;
	public final DatabaseHolder provider;
	public final ActionBuilder cache;
	public final ThemeTarget factory;
	public final ScreenHost listener;

	public WidgetParams(WidgetKey key,
	                    IconPackEntry scope,
	                    DatabaseHolder provider,
	                    ActionBuilder cache,
	                    ThemeTarget factory,
	                    ScreenHost listener) {
		this.key = key;
		this.scope = scope;
		this.provider = provider;
		this.cache = cache;
		this.factory = factory;
		this.listener = listener;
	}
}

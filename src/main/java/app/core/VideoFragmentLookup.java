package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The lazily injected components of a FullScreenVideoFragment, looked up in the fragment's scope by
 * kind: 0 its PlayerConfig, 1 the video data sources (MediaDataSources), 3 the rate-prompt progress
 * recorder (SuspendRunner), 4 the remote configuration (AppConfig2). Kind 2 (eventsLazy) is never
 * read, so its type is not known and it has no lookup.
 */
public final class VideoFragmentLookup implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public VideoFragmentLookup(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ScopeProvider.getScope(this.owner).resolve(ClassLookup.of(PlayerConfig.class), null, null);
            case 1:
                return ScopeProvider.getScope(this.owner).resolve(ClassLookup.of(MediaDataSources.class), null, null);
            case 3:
                return ScopeProvider.getScope(this.owner).resolve(ClassLookup.of(SuspendRunner.class), null, null);
            case 4:
                return ScopeProvider.getScope(this.owner).resolve(ClassLookup.of(AppConfig2.class), null, null);
            default:
                throw new IllegalArgumentException("No lookup of kind " + this.kind);
        }
    }
}

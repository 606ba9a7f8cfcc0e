package app.core;

public final class TimedFadeFactory implements TransitionFactory {
    public final int durationMillis;

    /**
     * Durations of zero or below are rejected before the factory can be used.
     */
    public TimedFadeFactory(int i) {
        this.durationMillis = i;
        if (i <= 0) {
            Utils.illegalArgument("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final ImageTransition onCreate(LoadContext pair, LoadOutcome result) {
        // Failed loads and success with dataSource 1 get a fade without the configured duration.
        if (!(result instanceof LoadSuccess)) {
            return new FadeTransition(pair, result);
        }
        if (((LoadSuccess) result).dataSource == 1) {
            return new FadeTransition(pair, result);
        }
        return new Request(pair, result, this.durationMillis);
    }
}

package app.core;

/**
 * The settings repository's background coroutine, run by loadSettings (kind 0) and applySettings
 * (kind 1) on the background dispatcher. The first commit shows no body for either kind beyond its
 * launch, so it completes at once.
 */
public final class SettingsTask extends SuspendLambdaBase implements ContinuationInterface, Runnable {
    public final SettingsRepository repository;
    public final int kind;

    public SettingsTask(SettingsRepository repository, Continuation2 completion, int kind) {
        super(2, completion);
        this.repository = repository;
        this.kind = kind;
        this.settings = null;
    }

    /** The settings screen that kind 5 opens its sheet over (the media row's long press, MediaHsiItem). */
    public final SettingsScreen2 settings;

    /** The settings screen whose navigator runs this task (kind 5: the media row's long press, MediaHsiItem). */
    public SettingsTask(SettingsScreen2 settings, int kind) {
        super(2, null);
        this.repository = null;
        this.kind = kind;
        this.settings = settings;
    }

    /**
     * The queued form: kind 5, posted by the media row's long press, opens the home-widget sheet that holds the Media
     * player switch (SettingsScreenBuilder 5, as HomeWidgetController submits it).
     */
    @Override
    public void run() {
        if (kind == 5) {
            BatchSettings.submit(settings.batchSettings, new SettingsScreenBuilder(settings, 5));
        }
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new SettingsTask(repository, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SettingsTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return Unit.INSTANCE;
    }
}

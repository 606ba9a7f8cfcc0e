/*
 * Tracks the terms version the user accepted, stored in preferences, against the migration target
 * read from the app settings. Both are decoded with StateEnumCompanion.fromCode; a missing or
 * unrecognized accepted code becomes V1 and a missing or unrecognized target becomes V2. When the
 * settings signal completion, the target is read again and each listener's TERMS_MIGRATION
 * subscription is refreshed. acceptMigrationTarget writes the chosen code to the preference and
 * logs an analytics event.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class TermsMigrationController implements CompletionListener {
	public static final ConsentProperty[] propertyDelegates;
	public static final TermsMigrationCompanion Companion;
	public final ListenerList listeners;
	public final VersionPreference acceptedVersion;
	public StateEnum acceptedVersionValue;
	public final StateEnum defaultVersion;
	public final AppConfig2 settings;
	public StateEnum migrationTarget;
	public static final StateEnum emptyVersion;
	public static final StateEnum unknownVersion;
	/** The terms dialog shown now; null when none is (ActionLambda 25 dismisses it). */
	public TermsDialog dialog;

	static {
		ConsentPropertyRef property = new ConsentPropertyRef(TermsMigrationController.class, "acceptedVersionCode", "getAcceptedVersionCode()Ljava/lang/Integer;", 0);
		ClassLookup.INSTANCE.getClass();
		propertyDelegates = new ConsentProperty[]{property};
		Companion = new TermsMigrationCompanion();
		emptyVersion = StateEnum.V1;
		unknownVersion = StateEnum.V2;
	}

	public TermsMigrationController(SharedPreferences preferences, AppConfig2 settings) {
		this.settings = settings;
		listeners = new ListenerList();
		VersionPreference x = new VersionPreference(preferences, "dralalio.launcher.key.TERMS_ACCEPTED_VERSION", null, 0);
		x.setOnChanged(new CallbackHub(22, this));
		acceptedVersion = x;
		StateEnumCompanion p = StateEnum.Companion;
		ConsentProperty i = propertyDelegates[0];
		Integer integer = acceptedVersion.getValue();
		p.getClass();
		StateEnum qa = StateEnumCompanion.fromCode(integer);
		// An absent preference yields null here and so falls back to V1.
		acceptedVersionValue = qa == null ? emptyVersion : qa;
		defaultVersion = StateEnum.V2;
		Integer integer1 = settings.getInteger("terms_migration_target_version");
		p.getClass();
		StateEnum qa1 = StateEnumCompanion.fromCode(integer1);
		// Read once here and again in onComplete, so later settings updates replace it.
		migrationTarget = qa1 == null ? unknownVersion : qa1;
		settings.changeListeners.add(this);
	}

	@Override
	public final void onComplete() {
		StateEnumCompanion p = StateEnum.Companion;
		Integer integer = settings.getInteger("terms_migration_target_version");
		p.getClass();
		StateEnum qa = StateEnumCompanion.fromCode(integer);
		migrationTarget = qa == null ? unknownVersion : qa;
		ArrayList items = listeners.items;
		// The size is read once, so listeners added during the loop are not visited in this pass.
		int size = items.size();
		int index = 0;
		while (index < size) {
			Object item = items.get(index);
			index++;
			TermsListener listener = ((TermsListenerEntry) item).value;
			listener.dispatcher.updateSubscription(MessageKey.TERMS_MIGRATION, listener);
		}
	}

	public final boolean isMigrationForced() {
		int version = acceptedVersionValue.code;
		StateEnum migrationTarget = this.migrationTarget;
		// Forcing needs both an accepted code below the target code and the settings flag; an
		// absent flag counts as false.
		if (version < (migrationTarget == null ? null : migrationTarget).code) {
			Boolean b1 = settings.getBoolean("terms_force_ack_of_migration_target");
			if (b1 != null ? b1.booleanValue() : false) return true;
		}
		return false;
	}

	/** The accepted terms version, whose tosVersion and ppVersion the consent sync sends. */
	public final StateEnum getAcceptedVersions() {
		return acceptedVersionValue;
	}

	public final void acceptMigrationTarget(StateEnum qa) {
		Integer integer = qa.code;
		ConsentProperty i = propertyDelegates[0];
		acceptedVersion.setValue(integer);
		Analytics2.logEvent(ScreenEvent.Companion, "terms_migration_accepted");
	}

	/** The terms version waiting to be accepted: the migration target (TermsMigrationCoordinator). */
	public final StateEnum getPendingState() {
		return migrationTarget;
	}

	/** Forgets dialog once it is dismissed (it is no longer the one shown). */
	public final void dismiss(TermsDialog dismissed) {
		// Compared by identity, so dismissing an older dialog leaves a newer one in place.
		if (dialog == dismissed) {
			dialog = null;
		}
	}
}

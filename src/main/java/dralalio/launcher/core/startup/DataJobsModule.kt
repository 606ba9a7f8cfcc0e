package dralalio.launcher.core.startup

import app.core.BackupActions
import app.core.Backup
import app.core.BackupManager
import app.core.BackupRestorer
import app.core.BackupSource
import app.core.UserProfileService
import app.core.ComponentResolver
import app.core.DialogDispatcher
import app.core.DialogPresenter
import app.core.ItemParams
import app.core.LauncherSettings
import app.core.ResolverScope
import app.core.ServiceFactory2
import dralalio.launcher.niagarald.LicenseRepository
import dralalio.launcher.savesystem.Database
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/** Definitions that the database and backup jobs need and no first-commit module files. */
val dataJobsModule = module {
    // The backup manager as the container's factory builds it (ServiceFactory2 11); the first commit's modules file
    // the key BackupManager with the filter controller's factory (ActionDispatcher9, ServiceFactory 26).
    single { ServiceFactory2(11).create(ComponentResolver(this), ResolverScope(it)) as BackupManager } binds
        arrayOf(Backup::class, BackupSource::class)
    // The settings' backup actions (AdvancedSettingsScreen's BackupActions); no first-commit file builds them.
    single {
        BackupRestorer(get(), get<DialogPresenter>() as DialogDispatcher, get(), androidContext(), get(), get(), get(), get(),
            get(), get(), LicenseRepository(get()))
    } bind BackupActions::class
}

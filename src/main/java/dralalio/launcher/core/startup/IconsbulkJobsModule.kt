package dralalio.launcher.core.startup

import app.core.ComponentResolver
import app.core.DefinitionFactory
import app.core.IconCallback
import app.core.ResolverScope
import app.core.SequenceSource
import app.core.ValueHolder6
import app.core.OverviewController
import app.core.ReshapeState
import app.core.ResourceHelper
import org.koin.dsl.module

/**
 * The bulk icon editor's parts (helper "iconsbulk"): the custom icon overview that the editor lists the apps from
 * (ServiceFactory2 26's OverviewController, made here with the selected icon pack and the preferences that it reads;
 * its item store, clock and layout are read by no file, so they are left empty); the icon shape setting that the shape
 * sheet edits (the ResourceHelper key, which the sheet casts to ReshapeState; the default shape, not reshaped); the tile
 * sequence that the app icon picker's sheet shows its icons with (DefinitionFactory 6, which no module files) and its
 * tile state (ValueHolder6 over the container's Marker5).
 */
val iconsbulkJobsModule = module {
    single { OverviewController(get(), null, null, get(), null) }
    single<ResourceHelper> { ReshapeState(IconCallback.DEFAULT, false) }
    single { DefinitionFactory(6).invoke(ComponentResolver(this), ResolverScope(it)) as SequenceSource }
    single { ValueHolder6(get()) }
}

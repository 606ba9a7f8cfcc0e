package dralalio.launcher.core.startup

import app.core.BuiltinIconPack
import app.core.PackageQuery
import app.core.Stub
import app.core.StubImpl
import org.koin.dsl.module

/**
 * The generated icon packs (helper "iconsstyle"): the picker's pack source lists the Anycons packs (BuiltinIconPack,
 * which the app-icons sheet keeps first) before the installed ones.
 */
val iconsstyleJobsModule = module {
    single<Stub> { StubImpl(get<PackageQuery>()).let { installed -> StubImpl { BuiltinIconPack.offered() + installed.iconPacks() } } }
}

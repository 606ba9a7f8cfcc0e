package app.core

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A launcher button made with ButtonFactory's defaults: its label and the icon its loader gives. */
@RunWith(RobolectricTestRunner::class)
class ButtonFactoryTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val factory = ButtonFactory(context, ItemParams(context, null, null, null, null))

    private suspend fun loadIcon(button: LauncherButtonItem): Any? =
        suspendCoroutineUninterceptedOrReturn { cont: Continuation<Any?> ->
            button.iconLoader.invoke(context, object : Continuation2 {
                override val context = cont.context
                override fun resumeWith(result: Result<Any?>) = cont.resumeWith(result)
            })
        }

    /** Label, icon loader and listener left to their defaults (mask 2, 8, 16): the default label, the icon of its id. */
    @Test
    fun defaultButtonShowsTheDefaultLabelAndItsIcon() = runBlocking {
        val button = ButtonFactory.`createButton$default`(factory, null, R.drawable.ic_ip_act_heart, null, null, 26)
        assertEquals(context.getString(R.string.niagara_button), button.label)
        assertNull(button.listener)
        val icon = loadIcon(button) as Drawable
        assertEquals(R.drawable.ic_ip_act_heart, shadowOf(icon).createdFromResId)
    }

    /** A button without an icon resource gets a loader that gives no drawable. */
    @Test
    fun buttonWithoutIconLoadsNone() = runBlocking {
        val button = ButtonFactory.`createButton$default`(factory, null, 0, null, null, 26)
        assertNull(loadIcon(button))
    }
}

package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R

/**
 * The container's builder of the action items that search results, deep links and menus show
 * (DatabaseMigration2 binds it, DefinitionFactory hands it to the screens). Its builder calls
 * (build, create, createWithDefaults) come in with the files that call them.
 */
class ActionBuilder {
    /**
     * An information row of a list screen (the voting screen's): its text (a string id, or the label given), its icon,
     * the section header it stands under, whether it is enabled, its click and its own id (0: a new one).
     */
    fun create(
        featureId: Int, icon: Int, label: CharSequence? = null, parent: Any? = null, enabled: Boolean = true,
        onClick: (() -> kotlin.Unit)? = null, customId: Long = 0L,
    ): ActionItem = Companion.build(this, featureId, label, 0, 0, null, 0, icon, parent, enabled, null, customId,
        onClick?.let { click -> { _: Any?, _: Any?, _: Any?, _: Any? -> click() } }, 0)

    /**
     * An information row of the bulk icon editor: its text (a string id, or the text given), its icon, its second
     * line (a string id or text) and its click; the other values say how it is laid out and keep its id.
     */
    fun build(
        textRes: Int = 0, text: CharSequence? = null, maxLines: Int = 0, icon: Int = 0, optionsIcon: Any? = null,
        optionsText: Int = 0, optionsTextString: CharSequence? = null, arrangementSection: Boolean = false,
        namespace: Long = 0L, handler: ActionItem.Click? = null,
    ): RowItem {
        val context = org.koin.core.context.GlobalContext.get().get<android.content.Context>()
        val label = text ?: if (textRes != 0) context.getText(textRes) else null
        val second = optionsTextString ?: if (optionsText != 0) context.getText(optionsText) else null
        val options = optionsIcon as? AppDrawerItem
        return object : ActionItem(icon, 0, if (second == null) label else "$label\n$second", true) {
            override fun onClick(listener: ItemBinder?, holder: CoroutineScopeHolder?, view: View?) {
                handler?.onClick()
            }

            /**
             * An options item that names a button (its word: the hide-apps row's "Advanced") shows as the row's options
             * button, its icon and word at the row's end; its click is the shown screen's (ScreenBase.onClick).
             */
            override fun bind(holder: CoroutineScopeHolder) {
                super.bind(holder)
                if (options?.text == null) return
                val row = (holder.view as ViewGroup).getChildAt(0) as ViewGroup
                val button = LayoutInflater.from(row.context).inflate(getLayoutResId(), row, false)
                button.findViewById<ImageView>(R.id.icon_image_view).setImageResource(options.iconResId)
                button.findViewById<TextView>(R.id.header_text_view).text = options.text
                button.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                button.setOnClickListener { org.koin.core.context.GlobalContext.get().get<SearchScreen>().currentScreen?.onClick(it) }
                row.addView(button)
            }
        }
    }

    companion object {
        /** An action row by name: its label, icon, tint, enabled flag and action (AppShortcutsItem's Sesame row). */
        @JvmStatic
        fun create(
            builder: ActionBuilder?, labelRes: Int, drawableId: Int = 0, tintColor: Int = 0, enabled: Boolean = true,
            action: Any? = null,
        ): ActionItem = build(builder, labelRes, null, 0, tintColor, null, 0, drawableId, null, enabled, null, 0L, action, 0)

        /** The same row with its defaults filled in (PrivateSpaceProvider's unlock row). */
        @JvmStatic
        fun createWithDefaults(
            builder: ActionBuilder?, labelRes: Int, label: CharSequence?, subtitleRes: Int, tint: Int, icon: Any?,
            badge: Int, iconRes: Int, header: Any?, enabled: Boolean, type: Any?, id: Long, action: Any?, mask: Int,
        ): ActionItem = build(builder, labelRes, label, subtitleRes, tint, icon, badge, iconRes, header, enabled, type, id, action, mask)

        /**
         * An action row as its compiled callers build it (DeepLinkHandler's link results): its label (or labelRes's text), icon and
         * enabled flag between the arguments left at their defaults (mask marks them), and its action, which a
         * click runs with the clicked view and the row (ActionDispatcher3's (state, view, item, options)).
         */
        @JvmStatic
        fun build(
            builder: ActionBuilder?, labelRes: Int, label: CharSequence?, subtitleRes: Int, tint: Int, icon: Any?,
            badge: Int, iconRes: Int, header: Any?, enabled: Boolean, type: Any?, id: Long, action: Any?, mask: Int,
        ): ActionItem = object : ActionItem(iconRes, 0,
            label ?: if (labelRes != 0) org.koin.core.context.GlobalContext.get().get<android.content.Context>().getText(labelRes) else null, enabled) {
            override fun onClick(listener: ItemBinder?, holder: CoroutineScopeHolder?, view: View?) {
                @Suppress("UNCHECKED_CAST")
                (action as? Function4<Any?, Any?, Any?, Any?, Any?>)?.invoke(null, view, this, null)
            }
        }
    }
}

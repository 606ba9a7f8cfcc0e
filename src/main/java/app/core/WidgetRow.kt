package app.core

/** A row of a section that belongs to a group (parent), shown or hidden as the group is expanded or collapsed. */
class WidgetRow(@JvmField val parent: AppEntry?) {
    @JvmField var isCollapsed = false
}

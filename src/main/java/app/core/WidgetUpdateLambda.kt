package app.core

import dralalio.launcher.backup.widgets.WidgetBackup

suspend fun WidgetUpdateLambda(host: ActiveFlag, widget: WidgetBackup, widgetInfo: ClockTextParams) {
  // Only rebuild while the host is still active.
  if (host.active)
    // The flag is read once, so a change after the check does not stop this rebuild.
    widget.buildChangelog(widgetInfo, null)
}

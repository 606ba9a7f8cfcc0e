/*
 * Applies or resets custom icons for a batch of requests, one request at a time, when invoked with
 * a ResultSink. Each request's entry is first looked up through the sink's resolver. A present
 * icon is applied through IconWriter.applyCustomIcon, while a null icon runs a database query
 * keyed by the entry's user and component ids. Both paths end in IconWriter.writeEntry, which
 * receives the success and error handlers. An SQLException affects only its own request: it is
 * reported and the loop moves on.
 */
package app.core;

import android.database.SQLException;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Collection;

import kotlinx.serialization.SerializationException;

public final class IconApplyTask implements ActionHandler {
    public final Collection requests;
    /**
     * When false, each request logs an analytics event; the flag is also passed to
     * applyCustomIcon.
     */
    public final boolean showFeedback;
    public final IconWriter iconWriter;
    public final IconStore iconStore;
    public final LazyValue successHandler;
    public final LazyValue errorHandler;

    public IconApplyTask(Collection requests, boolean showFeedback, IconWriter iconWriter, IconStore iconStore, LazyValue successHandler, LazyValue errorHandler) {
        this.requests = requests;
        this.showFeedback = showFeedback;
        this.iconWriter = iconWriter;
        this.iconStore = iconStore;
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object apply(Object obj) {
        IconStore iconStore = this.iconStore;
        LazyValue lazyValue = this.successHandler;
        LazyValue lazyValue2 = this.errorHandler;
        ResultSink resultSink = (ResultSink) obj;
        for (IconRequest iconRequest : (Collection<IconRequest>) this.requests) {
            AppEntry baseIconItem = (AppEntry) iconRequest.item;
            // The request's item is resolved against the sink, and the resolved entry, not the
            // original, is what gets written.
            AppEntry baseIconItem2 = resultSink.resolver.findEntry(baseIconItem);
            CustomIconRecord customIcon = (CustomIconRecord) iconRequest.icon;
            boolean showFeedback = this.showFeedback;
            if (!showFeedback) {
                // The event name records whether the request sets an icon or clears one.
                String str = customIcon != null ? "custom_icon_applied" : "reset_custom_icon";
                Analytics2.log(ScreenEvent.Companion, str);
            }
            IconWriter iconWriter = this.iconWriter;
            try {
                Long result;
                if (customIcon != null) {
                    result = IconWriter.applyCustomIcon(iconWriter, baseIconItem2, customIcon, showFeedback, iconStore);
                } else {
                    ComponentFolder key = baseIconItem2.key;
                    String packageName = ((ActionController) iconWriter.packSource).getPackName();
                    if (packageName == null) {
                        // A missing pack name becomes the empty string, so neither the parse nor
                        // the fallback query receives null.
                        packageName = "";
                    }
                    IconStyleSpec.Companion.getClass();
                    IconStyleSpec iconStyleSpecParsePack = null;
                    try {
                        // A SerializationException leaves the spec null, which sends the request
                        // to the package-name query below.
                        iconStyleSpecParsePack = PackParser.parsePack(packageName);
                    } catch (SerializationException unused) {
                    }
                    DatabaseHolder databaseHolder = iconWriter.database;
                    try {
                        if (iconStyleSpecParsePack != null) {
                            int i = key.userId;
                            int i2 = key.componentId;
                            AnyconsStyle style2 = iconStyleSpecParsePack.style;
                            DatabaseHolder.Companion.getClass();
                            // With a parsed spec, the query uses flag 1 and a pattern built from
                            // the style's serialized form; a style serializing to s gives
                            // ~nld.s.%.
                            DbUtil.query(databaseHolder.db, false, true, new IconQuery(i, i2, 1, "~nld." + style2.getSerialized() + ".%"));
                        } else {
                            DbUtil.query(databaseHolder.db, false, true, new IconQuery(key.userId, key.componentId, 0, packageName));
                        }
                        // The reset path produces no id, so writeEntry receives a null result.
                        result = null;
                    } catch (SQLException e) {
                        ErrorReporter3.report(e);
                        // A failed reset query skips writeEntry for this request only.
                        continue;
                    }
                }
                IconWriter.writeEntry(iconWriter, baseIconItem2, result, resultSink, lazyValue, lazyValue2);
            } catch (SQLException e2) {
                ErrorReporter3.report(e2);
            }
        }
        return VoidResult.INSTANCE;
    }
}

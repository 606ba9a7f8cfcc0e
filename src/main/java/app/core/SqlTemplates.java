package app.core;

import kotlin.text.StringsKt;

/** SQL written indented in the code, made into the statement text. */
public final class SqlTemplates {
    private SqlTemplates() {
    }

    public static String resolve(String sql) {
        return StringsKt.trimIndent(sql);
    }
}

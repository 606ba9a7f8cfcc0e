/*
 * Builds a holder with one transliterator assembled from IDs chosen by the user's preferred
 * locales. create collects the IDs in a fixed order: Japanese or Chinese, then Cyrillic, Arabic,
 * Korean, Greek and Hebrew, and finally Latin-Ascii and Any-Lower. It joins them into one compound
 * ID, logs it and asks TransliteratorApi for the instance, which it stores in the holder. The
 * shared instance describes TransliteratorHolder's no-argument constructor.
 */
package app.core;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;

public final class TransliteratorProvider extends ConstructorReference implements CreateFunction {
    public static final TransliteratorProvider instance = new TransliteratorProvider(0, TransliteratorHolder.class,
            "<init>", "<init>()V", 0);

    @Override
    public final Object create() {
        TransliteratorHolder holder = new TransliteratorHolder();
        LocaleList localeList = LocaleList.getDefault();
        ArrayList ids = new ArrayList<>(2);
        ArrayList locales = LocaleUtils.toList(localeList);
        Locale locale = Locale.getDefault();
        // A null default locale makes create call Checks.fail and return null instead of a holder;
        // the same check repeats each time the default locale is read again below.
        if (locale == null) {
            Checks.fail("Default locale was null");
            return null;
        }

        // Japanese or Chinese, whichever of the two comes first in the preferred locales
        boolean japanese = "ja".equals(locale.getLanguage());
        // Japanese wins if it is the default language or appears in the list before any Chinese
        // entry, skipping null entries; e.g. the list [en, zh, ja] stops at zh and is not
        // Japanese.
        if (!japanese) {
            int size = localeList.size();
            for (int i = 0; i < size; i++) {
                Locale candidate = localeList.get(i);
                if (candidate == null) {
                    continue;
                }
                if ("ja".equals(candidate.getLanguage())) {
                    japanese = true;
                    break;
                }
                if ("zh".equals(candidate.getLanguage())) {
                    break;
                }
            }
        }
        // Japanese adds the Hiragana and Katakana steps and leaves out Han-Latin; otherwise
        // Chinese is tested the same way with the two roles swapped, so [en, zh, ja] gets
        // Han-Latin.
        if (japanese) {
            ids.add("Hiragana-Latin");
            ids.add("Katakana-Latin");
        } else {
            Locale defaultLocale = Locale.getDefault();
            if (defaultLocale == null) {
                Checks.fail("Default locale was null");
                return null;
            }
            boolean chinese = "zh".equals(defaultLocale.getLanguage());
            if (!chinese) {
                int size = localeList.size();
                for (int i = 0; i < size; i++) {
                    Locale candidate = localeList.get(i);
                    if (candidate != null) {
                        if ("zh".equals(candidate.getLanguage())) {
                            chinese = true;
                            break;
                        }
                        if ("ja".equals(candidate.getLanguage())) {
                            break;
                        }
                    }
                }
            }
            if (chinese) {
                ids.add("Han-Latin");
            }
        }

        // Cyrillic is detected by script across every preferred locale in any order, while the
        // Russian choice below depends on position in the list.
        boolean cyrillic = false;
        for (int i = 0; i < locales.size(); i++) {
            if (LocaleUtils.getScript((Locale) locales.get(i)).equals("Cyrl")) {
                cyrillic = true;
                break;
            }
        }
        if (cyrillic) {
            Locale defaultLocale = Locale.getDefault();
            if (defaultLocale == null) {
                Checks.fail("Default locale was null");
                return null;
            }
            // Russian only if it comes before any other Cyrillic locale
            boolean russian = "ru".equals(defaultLocale.getLanguage());
            // The default language alone is enough for Russian; otherwise the list scan stops at
            // the first entry that is Russian or uses the Cyrillic script, and null entries are
            // skipped.
            if (!russian) {
                int size = localeList.size();
                for (int i = 0; i < size; i++) {
                    Locale candidate = localeList.get(i);
                    if (candidate != null) {
                        if ("ru".equals(candidate.getLanguage())) {
                            russian = true;
                            break;
                        }
                        if (LocaleUtils.getScript(candidate).equals("Cyrl")) {
                            break;
                        }
                    }
                }
            }
            boolean bgnAdded = false;
            if (russian) {
                // The BGN variant is used only if TransliteratorApi lists its exact ID among the
                // available ones; the found index is only tested for being non-negative.
                Enumeration availableIds = TransliteratorApi.getAvailableIds();
                Iterator iterator = ((OnceSequence) SequenceUtils.asSequence(new EnumerationIterator(availableIds)))
                        .iterator();
                int index = 0;
                int found = -1;
                while (iterator.hasNext()) {
                    Object id = iterator.next();
                    if (index < 0) {
                        IndexUtils.throwIndexOverflow();
                        throw null;
                    }
                    if ("Russian-Latin/BGN".equals(id)) {
                        found = index;
                        break;
                    }
                    index++;
                }
                if (found >= 0) {
                    ids.add("Russian-Latin/BGN");
                    bgnAdded = true;
                }
            }
            // Non-Russian Cyrillic, or Russian without the BGN ID available, falls back to the
            // generic Cyrillic-Latin step, so exactly one Cyrillic step is added.
            if (!bgnAdded) {
                ids.add("Cyrillic-Latin");
            }
        }

        // Each of these scripts or languages adds its step at most once, on the first locale that
        // matches.
        for (int i = 0; i < locales.size(); i++) {
            if (LocaleUtils.getScript((Locale) locales.get(i)).equals("Arab")) {
                ids.add("Arabic-Latin");
                break;
            }
        }
        for (int i = 0; i < locales.size(); i++) {
            if ("ko".equals(((Locale) locales.get(i)).getLanguage())) {
                ids.add("Hangul-Latin");
                break;
            }
        }
        for (int i = 0; i < locales.size(); i++) {
            if (LocaleUtils.getScript((Locale) locales.get(i)).equals("Grek")) {
                ids.add("Greek-Latin");
                break;
            }
        }
        for (int i = 0; i < locales.size(); i++) {
            if (LocaleUtils.getScript((Locale) locales.get(i)).equals("Hebr")) {
                ids.add("Hebrew-Latin");
                break;
            }
        }
        // The two closing steps are always present, so a list with none of the detected languages
        // or scripts yields just "Latin-Ascii; Any-Lower".
        ids.add("Latin-Ascii");
        ids.add("Any-Lower");
        // The IDs are joined with "; " into one compound ID, which is logged before the instance
        // is requested.
        String s = CollectionUtils.joinToString(ids, "; ", null, null, null, 62);
        AppLog.INSTANCE.log("Transliterator requested: ".concat(s));
        holder.transliterator = TransliteratorApi.getInstance(s);
        return holder;
    }

    /**
     * Forwards the arity, owning class, name, signature and flags that describe the referenced
     * constructor to ConstructorReference.
     */
    public TransliteratorProvider(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;

/** Searches the contacts by name, in the personal profile and, where one exists, the work profile. */
public final class ContactSearch {
    public static final ContactSearchCompanion Companion = new ContactSearchCompanion();

    public final Context context;
    public final Object userCache;

    public ContactSearch(Context context, Object userCache) {
        this.context = context;
        this.userCache = userCache;
    }

    /** The contacts whose name matches query, from the work profile when work is set. */
    public static ArrayList<ContactProfile> search(ContactSearch search, String query, boolean work) {
        Uri base = work ? ContactsContract.Contacts.ENTERPRISE_CONTENT_FILTER_URI : ContactsContract.Contacts.CONTENT_FILTER_URI;
        Uri uri = Uri.withAppendedPath(base, Uri.encode(query));
        ArrayList<ContactProfile> results = new ArrayList<>();
        ContentResolver resolver = search.context.getContentResolver();
        Cursor cursor = resolver.query(uri, new String[]{ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
        if (cursor == null) return results;
        try {
            while (cursor.moveToNext()) {
                results.add(new ContactProfile(cursor.getString(0), cursor.getString(1), work));
            }
        } finally {
            cursor.close();
        }
        return results;
    }
}

package app.core;

import android.app.Person;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the messages of a messaging-style notification (its "android.messages" bundles) as the
 * platform writes them: the text, the time, and the sender as a Person ("sender_person") or, from
 * older apps, as a name ("sender"); none for the device's user. A bundle without text or time is
 * not a message and is skipped.
 */
public final class MessageParser {

    private MessageParser() {
    }

    public static ArrayList parse(Parcelable[] bundles) {
        ArrayList messages = new ArrayList(bundles.length);
        for (Parcelable parcelable : bundles) {
            if (!(parcelable instanceof Bundle)) {
                continue;
            }
            Bundle bundle = (Bundle) parcelable;
            CharSequence text = bundle.getCharSequence("text");
            if (text == null || !bundle.containsKey("time")) {
                continue;
            }
            SenderInfo sender = null;
            Parcelable person = bundle.getParcelable("sender_person");
            if (person instanceof Person) {
                sender = PersonConverter.fromPerson((Person) person);
            } else {
                CharSequence name = bundle.getCharSequence("sender");
                if (name != null) {
                    sender = new SenderInfo();
                    sender.name = name;
                }
            }
            messages.add(new MessageEntry(text, bundle.getLong("time"), sender));
        }
        return messages;
    }
}

/*
 * Copies a messaging notification's platform Person into a new SenderInfo, field by field, with
 * its Icon turned into an IconCompat; only the static fromPerson is reachable, since the
 * constructor is private.
 */
package app.core;

import android.app.Person;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

/** Turns the platform's Person of a messaging notification into a SenderInfo. */
public final class PersonConverter {

    private PersonConverter() {
    }

    public static SenderInfo fromPerson(Person person) {
        SenderInfo sender = new SenderInfo();
        sender.name = person.getName();
        Icon icon = person.getIcon();
        // A Person without an icon leaves sender.icon null instead of passing null to
        // IconCompat.createFromIcon.
        sender.icon = icon != null ? IconCompat.createFromIcon(icon) : null;
        sender.uri = person.getUri();
        sender.key = person.getKey();
        sender.isBot = person.isBot();
        sender.isImportant = person.isImportant();
        return sender;
    }

}

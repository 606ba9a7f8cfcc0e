/*
 * Checks SecretCommandWithParameters.find. It reads a command type from words joined by hyphens or
 * spaces, splits the text after the first dot into parameters, and returns null for a name it does
 * not know.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** A typed secret command names its type by words (spaces or hyphens between them) and takes dot-separated parameters. */
public class SecretCommandParseTest {

    @Test
    public void nameWordsAndParameters() {
        // With no dot, the parameter list is empty, and the hyphen joins the words just as a space
        // does.
        SecretCommandWithParameters plain = SecretCommandWithParameters.find("clear-cache", null);
        assertEquals(new SecretCommandWithParameters(SecretCommandType.CLEAR_CACHE, Collections.emptyList()), plain);
        // Dots split the text: "create shortcut" names CREATE_SHORTCUT, and "clear_cache" and "x"
        // become the parameters, with the underscore staying inside the parameter.
        SecretCommandWithParameters withParameters = SecretCommandWithParameters.find("create shortcut.clear_cache.x", null);
        assertEquals(new SecretCommandWithParameters(SecretCommandType.CREATE_SHORTCUT, Arrays.asList("clear_cache", "x")), withParameters);
    }

    @Test
    public void unknownNameFindsNothing() {
        assertNull(SecretCommandWithParameters.find("no_such_command", null));
    }
}

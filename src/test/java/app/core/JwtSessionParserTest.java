/*
 * Builds RS256 session tokens with freshly generated RSA keys and feeds them to
 * JwtSessionParser.parseSession, with PurchaseKeys holding only the app key's public half. A token
 * signed by the app's private key yields the user id and session value. A token signed by another
 * key, or one whose payload lacks a user, is refused with a DecException whose kind tells the two
 * cases apart.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import dralalio.launcher.util.exception.DecException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.UUID;

/** A session token is read only when the app's public key verifies its signature. */
@RunWith(RobolectricTestRunner.class)
public class JwtSessionParserTest {

    private static String token(PrivateKey key, String payload) throws Exception {
        // Each token part is base64url without padding, the JWT encoding of its parts.
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String signed = enc.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(payload.getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        // The signature covers the ASCII bytes of header.payload exactly as they are joined and
        // becomes the third part; SHA256withRSA is the algorithm RS256 names.
        signature.update(signed.getBytes(StandardCharsets.US_ASCII));
        return signed + "." + enc.encodeToString(signature.sign());
    }

    @Test
    public void readsTokensSignedByTheAppKeyAndRefusesOthers() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair app = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        PurchaseKeys keys = new PurchaseKeys(app.getPublic(), "device");
        UUID user = UUID.randomUUID();
        String payload = "{\"sub\":\"" + user + "\",\"\":\"7\"}";

        Failure2 session = JwtSessionParser.parseSession(token(app.getPrivate(), payload), keys);
        assertEquals(user, session.userId);
        assertEquals("7", session.session);

        DecException refused = assertThrows(DecException.class,
                () -> JwtSessionParser.parseSession(token(other.getPrivate(), payload), keys));
        // Kind 1 marks a signature that the public key does not verify.
        assertEquals(1, refused.kind);
        DecException noUser = assertThrows(DecException.class,
                () -> JwtSessionParser.parseSession(token(app.getPrivate(), "{\"\":\"7\"}"), keys));
        // Here the signature is good, so kind 2 comes from the payload having no sub claim.
        assertEquals(2, noUser.kind);
    }
}

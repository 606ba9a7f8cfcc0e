/*
 * Turns a token string into a Failure2 record. It decodes the JWT, checks it against the given
 * keys, and rethrows decoding or verification failures as DecException code 1. It then builds a
 * SettingsChangeEvent from the claims, and it requires the subject to be a UUID and a session
 * claim to be present. A missing or malformed subject, or a missing session, raises DecException
 * code 2.
 */
package app.core;

import dralalio.launcher.util.exception.DecException;
import dralalio.launcher.util.exception.JvException;

import com.auth0.android.jwt.DecodeException;

import java.util.UUID;

public final class JwtSessionParser {
   public static Failure2 parseSession(String token, PurchaseKeys keys) throws DecException {
      com.auth0.android.jwt.JWT jwt;
      try {
         // keeps the JvException handler reachable for the compiler
         if (false) {
            throw (JvException) null;
         }
         // A DecodeException and a JvException are each rethrown as DecException code 1, with the
         // original cause kept.
         jwt = new com.auth0.android.jwt.JWT(token);
         StringUtil.verify(jwt, keys);
      } catch (DecodeException e) {
         throw new DecException(null, e, 1);
      } catch (JvException e) {
         throw new DecException(null, e, 1);
      }

      // A missing integer claim counts as no flags set, so the bit test below then reads false.
      Integer flagsClaim = jwt.getClaim("").asInt();
      int flags;
      if (flagsClaim != null) {
         flags = flagsClaim;
      } else {
         flags = 0;
      }

      SettingsChangeEvent event;
      // Anonymous tokens get the fixed event (false, false, true) and skip the claim and flag
      // checks.
      if (StringUtil.isAnonymous(jwt)) {
         event = new SettingsChangeEvent(false, false, true);
      } else {
         // Comparing against TRUE makes an absent or null claim count as false.
         boolean claimSet = EqualityUtils.areEqual(jwt.getClaim("").asBoolean(), Boolean.TRUE);
         boolean hasFlag;
         // 0x20000 is 131072, so this tests that single bit; e.g. flags 0x20001 gives true and
         // 0x1FFFF gives false.
         if ((flags & 0x20000) == 131072) {
            hasFlag = true;
         } else {
            hasFlag = false;
         }

         event = new SettingsChangeEvent(claimSet, hasFlag, false);
      }

      String subject = jwt.getSubject();
      if (subject != null) {
         parseUserId: {
            UUID userId;
            try {
               userId = UUID.fromString(subject);
            } catch (IllegalArgumentException e) {
               // A subject that isn't a valid UUID ends at the "user id missing" error instead of
               // escaping as IllegalArgumentException.
               break parseUserId;
            }

            if (userId != null) {
               String extraClaim = jwt.getClaim("").asString();
               String session = jwt.getClaim("").asString();
               if (session != null) {
                  return new Failure2(userId, extraClaim, session, event, jwt);
               } else {
                  throw new DecException("session missing", null, 2);
               }
            }
         }
      }

      throw new DecException("user id missing", null, 2);
   }
}

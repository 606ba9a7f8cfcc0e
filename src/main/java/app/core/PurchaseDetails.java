/*
 * Exposes a purchase record and builds a three-line text summary of it: the order number, or a
 * SHA-512 digest of the order id when no number is set, then the purchase time in UTC, then the
 * product id.
 */
package app.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public interface PurchaseDetails {
    String getOrderId();

    String getOrderNumber();

    long getPurchaseTime();

    String getProductId();

    boolean isAcknowledged();

    default String describe() {
        String str;
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(getOrderNumber())) {
            sb.append("order number: ");
            sb.append(getOrderNumber());
            sb.append('\n');
        } else {
            sb.append("order identifier: ");
            String orderId = getOrderId();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
                messageDigest.update(orderId.getBytes(StandardCharsets.UTF_8));
                // If SHA-512 is unavailable the digest is null and the line reads "error" instead.
                str = ListUtils.formatDigest(messageDigest.digest(), "", new ActionDispatcher5(18), 30);
            } catch (NoSuchAlgorithmException unused) {
                str = null;
            }
            sb.append(str != null ? str.toUpperCase(Locale.ROOT) : "error");
            sb.append('\n');
        }
        sb.append("purchase time: ");
        long purchaseTime = getPurchaseTime();
        // The 'Z' is a literal and the zone is forced to GMT so the text matches it; a purchase
        // time of 0 milliseconds prints as 1970-01-01T00:00:00Z.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        sb.append(simpleDateFormat.format(Long.valueOf(purchaseTime)));
        sb.append("\nproduct id: ");
        sb.append(getProductId());
        return sb.toString();
    }
}

/*
 * Holds six values as a value-style key: equality and hashing cover every field, while the string
 * form is a fixed literal that shows none of them.
 */
package app.core;

import java.math.BigDecimal;

public final class CacheKey3 {
   public final BillingPeriod kind;
   public final String label;
   public final BigDecimal amount;
   public final String token;
   public final IntRangeBase source;
   public final ExtraData extra;

   public CacheKey3(BillingPeriod kind, String label, BigDecimal amount, String token, IntRangeBase source, ExtraData extra) {
      this.kind = kind;
      this.label = label;
      this.amount = amount;
      this.token = token;
      this.source = source;
      this.extra = extra;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CacheKey3)) {
         return false;
      } else {
         CacheKey3 key = (CacheKey3)other;
         // kind is compared by reference; token, source and extra are compared with their own
         // equals, so those three must be non-null on this side.
         if (this.kind != key.kind) {
            return false;
         } else if (!EqualityUtils.equal(this.label, key.label)) {
            return false;
         } else if (!EqualityUtils.equal(this.amount, key.amount)) {
            return false;
         } else if (!this.token.equals(key.token)) {
            return false;
         } else if (!this.source.equals(key.source)) {
            return false;
         } else {
            return this.extra.equals(key.extra);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field is folded in as (previous + field hash) * 31, with the last field added
      // unmultiplied; kind and amount are dereferenced directly, so hashing needs both non-null.
      int result = HashUtil.combine(this.kind.hashCode() * 31, this.label, 31);
      result = HashUtil.combine((this.amount.hashCode() + result) * 31, this.token, 31);
      result = (this.source.hashCode() + result) * 31;
      return this.extra.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "Po(fp='***')";
   }
}

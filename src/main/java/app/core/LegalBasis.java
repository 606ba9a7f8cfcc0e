/*
 * Lists four legal bases: consent, legitimate interest, and flexible forms of each.
 */
package app.core;

public enum LegalBasis {
  CONSENT, LEGITIMATE_INTEREST, FLEXIBLE_CONSENT, FLEXIBLE_LEGITIMATE_INTEREST;
}

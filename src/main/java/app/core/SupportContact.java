package app.core;

/** Who a support e-mail goes to (the app usage sheet's contact button, OpcodeTask 8); no member is read. */
public interface SupportContact {
}

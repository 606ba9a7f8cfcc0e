package dralalio.launcher.util;

/** A when/switch met a value that none of its branches handles. */
public class SwitchCaseException extends RuntimeException {
    public SwitchCaseException(Object value) {
        super(String.valueOf(value));
    }
}

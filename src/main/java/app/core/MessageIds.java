package app.core;

/** Builds the process tag that identifies log lines of this process. */
public final class MessageIds {
    private MessageIds() {
    }

    /** The uid and pid of a process, each after its label and followed by the closing text: "UID: [u]  PID: [p] ". */
    public static String processTag(int uid, int pid, String uidLabel, String pidLabel, String closing) {
        return uidLabel + uid + pidLabel + pid + closing;
    }
}

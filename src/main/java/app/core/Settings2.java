package app.core;

/** The remote configuration as the voting results' loader reads it (VotingTipController): get answers a switch. */
public class Settings2 extends AppConfig2 {
    public Boolean get(String key) {
        return getBoolean(key);
    }
}

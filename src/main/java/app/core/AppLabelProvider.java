package app.core;

/** Takes the texts it shows by slot (OpcodeTask 6 sets slot 1 to a formatted time). */
public interface AppLabelProvider {
    void setValue(int slot, Object value);
}

/*
 * A protobuf-lite message class: private fields hold the message data, and dynamicMethod answers
 * the GeneratedMessageLite runtime's numbered requests. Depending on the request, it returns an
 * initialized flag, the schema description, a fresh instance, a BaseWrapper over the default
 * instance, or the default instance itself. The static block creates and registers that default
 * instance when the class loads.
 */
package app.core;

public final class LauncherSettingsProto extends GeneratedMessageLite {
    private ModeSettings mode_;

    private ProtoList items_ = ProtoListDefaults.EMPTY;

    private int version_;

    private boolean hidden_;

    private int flags_;

    private boolean enabled_;

    private String name_ = "";

    private ProtoValueList extras_ = ProtoValueListDefaults.EMPTY;

    @Override
    public final Object dynamicMethod(final int method) {
        // The request number is one-based, so subtracting one makes the first request case 0. Any
        // number outside 1 to 6 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // The runtime reads these entries by position alongside the info string. The
                    // verifier and SettingsItemProto.class entries must keep their slots, or
                    // schema parsing reads the wrong field types.
                    final Object[] objects = new Object[] {
                            "", "", "", EnumVerifiers.VALUE_VERIFIER, "",
                            EnumVerifiers.LIST_VALUE_VERIFIER, "", SettingsItemProto.class,
                            "", "", ""
                    };
                    final String info = "";
                    return new MessageSchemaInfo(DEFAULT_INSTANCE, info,
                        objects);
                }
            case 3:
                return new LauncherSettingsProto();
            case 4:
                return new BaseWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final LauncherSettingsProto DEFAULT_INSTANCE;
    static {
        // It is built and registered once during class initialization, so cases 2, 4 and 5 always
        // find DEFAULT_INSTANCE set.
        final LauncherSettingsProto defaultInstance = new LauncherSettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          LauncherSettingsProto.class, defaultInstance);
    }
}

/*
 * Holds a message with a type value, an optional Config and one payload slot, and parses it from
 * bytes. Static setters write the fields directly and set presence bits in bitField0. parseFrom
 * asks dynamicMethod for a fresh instance, merges the bytes into it through the schema registry,
 * freezes it and checks that it is initialized. Parse failures of some kinds are rethrown as zzhr;
 * others are logged and give null. The single DEFAULT_INSTANCE is registered once in the static
 * block and serves as the prototype for new instances, builders and empty input.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzhr;
import com.google.android.gms.internal.play_billing.zzji;

import java.io.IOException;

public final class ConfigMessage2 extends GeneratedMessageLite {
    /**
     * Shared prototype; parseFrom returns it as is when the input is empty.
     */
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 marks typeValue as set and 2 marks config as set.
     */
    private int bitField0;
    private Config config;
    /**
     * Payload slot whose current kind is recorded in payloadCase rather than in bitField0.
     */
    private Object payload;
    /**
     * Zero until setPayload stores a PayloadMessage and sets it to 4.
     */
    private int payloadCase = 0;
    private int typeValue;

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    public static void setConfig(ConfigMessage2 configMessage2, Config config) {
        configMessage2.config = config;
        configMessage2.bitField0 |= 2;
    }

    public static void setPayload(ConfigMessage2 configMessage2, PayloadMessage payloadMessage) {
        configMessage2.payload = payloadMessage;
        configMessage2.payloadCase = 4;
    }

    public static void setTypeValue(ConfigMessage2 configMessage2, int i) {
        // Stores one less than the argument, so passing 3 stores 2.
        configMessage2.typeValue = i - 1;
        configMessage2.bitField0 |= 1;
    }

    /**
     * Returns DEFAULT_INSTANCE, a newly parsed frozen instance, or null when parsing is logged as
     * failed.
     */
    public static ConfigMessage2 parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws zzhr {
        ConfigMessage2 configMessage2 = DEFAULT_INSTANCE;
        GeneratedMessageLite configMessage22 = configMessage2;
        // Empty input skips parsing and falls through to the initialization check on the default
        // instance.
        if (bArr.length != 0) {
            // Method 4 maps to case 3 of dynamicMethod, which builds a new empty ConfigMessage2 to
            // merge into.
            GeneratedMessageLite generatedMessageLiteDynamicMethod = (GeneratedMessageLite) configMessage2.dynamicMethod(4);
            try {
                Schema schemaSchemaFor = SchemaRegistry.INSTANCE.schemaFor(generatedMessageLiteDynamicMethod.getClass());
                ExtensionRegistry extensionRegistry = new ExtensionRegistry();
                // Rejects a null registry.
                extensionRegistryLite.getClass();
                // The merge receives the newly created ExtensionRegistry, not the registry that
                // was passed in.
                schemaSchemaFor.mergeFrom(generatedMessageLiteDynamicMethod, bArr, 0, bArr.length, extensionRegistry);
                // Freezes the instance before it is returned so that callers cannot change it.
                schemaSchemaFor.makeImmutable(generatedMessageLiteDynamicMethod);
                configMessage22 = generatedMessageLiteDynamicMethod;
            } catch (zzhr e) {
                throw e;
            } catch (zzji e2) {
                // This failure is logged through WorkStatusMapper and gives null instead of being
                // thrown.
                WorkStatusMapper.error(e2.getMessage());
                return null;
            } catch (IOException e3) {
                // Unwraps an IOException whose cause is already a zzhr, so callers see one
                // exception type; any other IOException is wrapped in a new zzhr.
                if (e3.getCause() instanceof zzhr) {
                    throw ((zzhr) e3.getCause());
                }
                throw new zzhr(e3.getMessage(), e3);
            } catch (IndexOutOfBoundsException unused) {
                WorkStatusMapper.error("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                return null;
            }
        }
        // A message that fails the initialization check is also logged and rejected with null.
        if (configMessage22 != null && !GeneratedMessageLite.isInitialized(configMessage22, true)) {
            WorkStatusMapper.error(new zzji().getMessage());
            return null;
        }
        return (ConfigMessage2) configMessage22;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method numbers are one-based: method 1 yields the byte 1, 3 the message info, 4 a new
        // instance, 5 a builder and 6 the prototype; 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", TypeVerifier.INSTANCE, "", PayloadMessage.class});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new IconListAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * The cast expects the IconListAdapter that dynamicMethod creates for method 5.
     */
    public static IconListAdapter newBuilder() {
        return (IconListAdapter) DEFAULT_INSTANCE.createBuilder();
    }
}

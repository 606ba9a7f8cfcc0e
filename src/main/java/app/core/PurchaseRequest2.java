/*
 * A generated-style lite message that holds an options field, whose presence is tracked by a bit,
 * plus an extras field and a single payload slot. The payload slot holds one value at a time, and
 * payloadCase records which kind it holds. Static setters write directly into a given instance.
 * dynamicMethod answers the base class's numbered requests with a status byte, a field layout, a
 * new instance, a builder or the shared default instance.
 */
package app.core;

public final class PurchaseRequest2 extends GeneratedMessageLite {

	private static final PurchaseRequest2 defaultInstance;
	static {
		defaultInstance = new PurchaseRequest2();
		// Registers the shared default instance when the class loads, so it exists before any
		// builder or layout request.
		GeneratedMessageLite.registerDefaultInstance(PurchaseRequest2.class, defaultInstance);
	}
	
	private int bitField0;
	private PurchaseOptions options;
	private PurchaseExtras extras;
	private Object payload;
	/**
	 * A value of 0 means no payload. Each setter overwrites payload and its case number together,
	 * so setting one kind replaces any previous kind.
	 */
	private int payloadCase = 0;
	
	@Override
	public final Object dynamicMethod(int opCode) {
	    // opCode 1 returns the byte 1, 3 the layout descriptor, 4 a fresh instance, 5 a builder
	    // and 6 the default instance; 2 and every other code return null.
	    var opcode = opCode - 1;
	    if (opcode != 0) {
		    if (opcode != 2) {
			    if (opcode != 3) {
				    if (opcode != 4) {
					    if (opcode == 5) {
						    return defaultInstance;
					    }
					    return null;
				    }
				    return new PurchaseRequestBuilder(defaultInstance);
			    }
			    return new PurchaseRequest2();
		    }
		    // The field layout lists the message classes the payload slot can hold, in table
		    // order.
		    Object[] objects = new Object[]{"", "", "", "", ConfigMessage2.class, PayloadThree.class, ProtoMessage.class, LauncherSettingsProto.class, "", PayloadSeven.class, PayloadEight.class};
		    return new FieldLayoutInfo(defaultInstance, "", objects);
	    }
	    return (byte)1;
	}
	
	public static void setPayloadSeven(PurchaseRequest2 request, PayloadSeven value) {
		// getClass() throws NullPointerException on a null value before any field changes.
		value.getClass();
		request.payload = value;
		request.payloadCase = 7;
	}
	
	public static void setPayloadEight(PurchaseRequest2 request, PayloadEight value) {
		request.payload = value;
		request.payloadCase = 8;
	}

	public static void setPayloadThree(PurchaseRequest2 request, PayloadThree value) {
		request.payload = value;
		request.payloadCase = 3;
	}

	public static void setPayloadTwo(PurchaseRequest2 request, ConfigMessage2 value) {
		request.payload = value;
		request.payloadCase = 2;
	}
	
	public static void setOptions(PurchaseRequest2 request, PurchaseOptions value) {
		value.getClass();
		request.options = value;
		// Bit 0 of bitField0 records that options has been set.
		request.bitField0 |= 1;
	}
	
	public static PurchaseRequestBuilder newBuilder() {
		// Builders start from the shared default instance.
		return (PurchaseRequestBuilder) defaultInstance.createBuilder();
	}

	public static void setPayloadFour(PurchaseRequest2 request, ProtoMessage value) {
		request.payload = value;
		request.payloadCase = 4;
	}
}

package app.core;

public interface ValueConverter {

	boolean supports(Object data);
	NumericValue convert(Object data, Configuration2 configuration);

	/**
	 * data must be non-null, because its class name goes into the message.
	 */
	default IllegalArgumentException unsupportedTypeError(Object data) {
		return new IllegalArgumentException(Strings.concat("Unsupported data type '", data.getClass().getName(), "'"));
	}
}

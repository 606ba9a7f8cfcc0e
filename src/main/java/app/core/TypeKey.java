package app.core;

/**
 * Key pairing a type with a marker class.
 */
public final class TypeKey {
	/**
	 * Marker class; {@link DefaultExtension} when the key is unmarked.
	 */
	public final Class markerClass;
	/**
	 * Class of some type
	 */
	public final Class type;

	public TypeKey(Class markerClass, Class type) {
		this.markerClass = markerClass;
		this.type = type;
	}

	/**
	 * Creates an unmarked key of specified class.
	 *
	 * @param type the type class
	 */
	public static TypeKey ofType(Class type) {
		return new TypeKey(DefaultExtension.class, type);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		TypeKey typeKey = (TypeKey) o;
		// Both fields must be non-null, since equals and hashCode dereference them. An unmarked
		// key equals only keys whose marker is DefaultExtension.
		return type.equals(typeKey.type) && markerClass.equals(typeKey.markerClass);
	}

	@Override
	public int hashCode() {
		int result = type.hashCode();
		result = 31 * result + markerClass.hashCode();
		return result;
	}

	@Override
	public String toString() {
		String typeName = type.getName();
		Class mc = markerClass;
		// Unmarked keys print as the bare type name; marked keys print as "@Marker Type".
		return mc == DefaultExtension.class ? typeName : "@" + mc.getName() + " " + typeName;
	}
}

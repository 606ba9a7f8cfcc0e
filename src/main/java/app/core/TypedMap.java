package app.core;

public final class TypedMap extends TypedMapBase {
	// Starts from the shared empty instance; the argument is not used.
	public TypedMap(int flags) {
		this(EmptyTypedMap.INSTANCE);
	}
	/**
	 * Starts with every entry of trans.
	 */
	public TypedMap(TypedMapBase trans) {
		map.putAll(trans.map);
	}
	@Override
	public Object get(TypedMapKey key) {return map.get(key);}
	public void put(TypedMapKey key , Object value) {
		map.put(key, value);
	}
}

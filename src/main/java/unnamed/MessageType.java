package unnamed;

@SerializableModel
public enum MessageType {
	/**
	 * Ordinals are SMS 0 and MMS 1; reordering changes them.
	 */
	SMS,
	MMS;

	public static final MessageTypeCompanion Companion = new MessageTypeCompanion();
	public static final kotlin.Lazy lazyValues;

	static {
		LazyInitializer initializer = new LazyInitializer(5);
		lazyValues = LazyFactory.create(kotlin.LazyThreadSafetyMode.PUBLICATION, initializer);
	}
}

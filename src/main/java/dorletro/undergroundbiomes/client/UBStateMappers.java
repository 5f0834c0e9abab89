package dorletro.undergroundbiomes.client;

// Holds no custom state mappers.
public final class UBStateMappers {
	/**
	 * The private constructor keeps this holder class from being instantiated.
	 */
	private UBStateMappers() {}
}

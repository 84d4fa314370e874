/*
 * Supplies one of two values derived from a ParameterizedMethodDescriptor, chosen by a byte mode
 * that is fixed at construction.
 */
package unnamed;

public final class HafSupplier implements zy
{
	public final ParameterizedMethodDescriptor owner;
	public final byte mode;

	public HafSupplier(ParameterizedMethodDescriptor methodDescriptor, byte num) {
		this.mode = num;
		this.owner = methodDescriptor;
	}

	// Mode 0 returns the descriptor's kind, any other mode builds from the lazy parameter descriptors.
	public final Object invoke() {

		ParameterizedMethodDescriptor methodDescriptor = owner;
		switch (mode) {
			case 0:
				return methodDescriptor.descriptor.getKind();
			default:
				// The value from lazyParamDescriptors must be a dps array, or the cast throws
				// ClassCastException.
				return i6.buildSerializer(methodDescriptor, (dps[]) methodDescriptor.lazyParamDescriptors.getValue());
		}
	}
}

/*
 * Wraps a Source and returns that source's own toString text.
 */
package unnamed;

public final class WrappedValue {
	public final Source delegate;
	
	public WrappedValue(Source source) {
		this.delegate = source;
	}

	@Override
	public String toString() {
		return delegate.toString();
	}
}

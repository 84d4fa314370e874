/*
 * Interface with setters for boolean, int, long, String and double values, a generic put keyed by
 * ValueNode, reset, and an EventWriter factory taking ClassMetadata.
 */
package unnamed;

// Receives typed values one by one
public interface ValueSink {
	void setFlag(boolean value);

	void setCount(int value);

	void setTimestamp(long value);

	void setName(String value);

	<T> void put(ValueNode node, T value);

	void reset();

	EventWriter create(ClassMetadata meta);

	void setRatio(double value);
}

/*
 * Combines two long values into a single long result.
 */
package unnamed;

public interface LongBinaryOperation {
    long combine(long l1, long l2);
}

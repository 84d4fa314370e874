/*
 * Scales size by param2/param3, adds param4, and never returns less than param5.
 */
package unnamed;

public final class SizeCalculator {
	
    public static int computeSize(int size, int param2, int param3, int param4, int param5) {
		// Integer division follows the multiply: 10, 3, 4, 1 gives 30/4 = 7, plus 1 is 8; a param3
		// of 0 throws ArithmeticException.
		int size1 = size * param2 / param3 + param4;
		return Math.max(size1, param5);
	}

}

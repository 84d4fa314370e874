package unnamed;

public final class Bounds {
	public long start;
	public long end;
	public long top;
	public long bottom;
	public int flags;

	// Returns v when f is zero, else a quarter of v plus three quarters of f.
	public static long multiplyFraction(long v, long f) {
		if (f == 0L) {
			return v;
		}
		return v / 4L + (f / 4L) * 3L;
	}
}

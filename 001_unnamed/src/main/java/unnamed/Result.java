/*
 * Three singleton outcomes, Cancelled, Failure and Success, each reached through its INSTANCE
 * field.
 */
package unnamed;

public abstract class Result extends PackageRef {
	public static final class Cancelled extends Result {
		public static final Cancelled INSTANCE = new Cancelled();
	}

	public static final class Failure extends Result {
		public static final Failure INSTANCE = new Failure();
	}

	public static final class Success extends Result {
		public static final Success INSTANCE = new Success();
	}
}

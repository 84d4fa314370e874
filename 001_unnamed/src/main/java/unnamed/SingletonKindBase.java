/*
 * Groups five empty subclasses of BaseKind. Each one exposes a single shared INSTANCE, created
 * eagerly when its class loads, so kinds can be compared by identity or by type.
 */
package unnamed;

public abstract class SingletonKindBase extends BaseKind {
	public static final class KindOne extends SingletonKindBase {
		public static final KindOne INSTANCE = new KindOne();
	}

	public static final class KindTwo extends SingletonKindBase {
		public static final KindTwo INSTANCE = new KindTwo();
	}

	public static final class KindThree extends SingletonKindBase {
		public static final KindThree INSTANCE = new KindThree();
	}

	public static final class KindFour extends SingletonKindBase {
		public static final KindFour INSTANCE = new KindFour();
	}

	public static final class KindFive extends SingletonKindBase {
		public static final KindFive INSTANCE = new KindFive();
	}
}

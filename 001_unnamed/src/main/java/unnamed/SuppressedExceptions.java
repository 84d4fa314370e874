/*
 * Reaches Throwable.getSuppressed and addSuppressed through reflection, so each call becomes an
 * empty list or a no-op when its method was not found. Any failure of the reflective call is
 * rethrown unchanged.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class SuppressedExceptions {
	public List<Throwable> getSuppressed(Throwable throwable) {
		try {
			Method method = SuppressedExceptions.SuppressedMethods.getSuppressedMethod;
			if (method != null) {
				// A null argument array invokes the no-argument getSuppressed.
				Object suppressed = method.invoke(throwable, (Object[]) null);
				if (suppressed != null) {
					// Arrays.asList gives a fixed-size view over the returned array.
					return Arrays.asList((Throwable[]) suppressed);
				}
			}
			return kotlin.collections.EmptyList.INSTANCE;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public void addSuppressed(Throwable throwable, Throwable suppressed) {
		try {
			Method method = SuppressedExceptions.SuppressedMethods.addSuppressedMethod;
			if (method != null) {
				method.invoke(throwable, suppressed);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// Resolved reflectively; each stays null when the runtime lacks the method.
	public static final class SuppressedMethods {
		public static final Method getSuppressedMethod;
		public static final Method addSuppressedMethod;

		static {
			// addSuppressed is matched by its name and a single Throwable parameter, and
			// getSuppressed by its name alone; in each loop the first match wins.
			Method[] methods = Throwable.class.getMethods();
			Method addMethod = null;
			for (Method method : methods) {
				if (CompareUtils.safeEquals(method.getName(), "addSuppressed")) {
					Class[] parameterTypes = method.getParameterTypes();
					Class parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
					if (CompareUtils.safeEquals(parameterType, Throwable.class)) {
						addMethod = method;
						break;
					}
				}
			}

			addSuppressedMethod = addMethod;
			Method getMethod = null;
			for (Method method : methods) {
				if (CompareUtils.safeEquals(method.getName(), "getSuppressed")) {
					getMethod = method;
					break;
				}
			}

			getSuppressedMethod = getMethod;
		}
	}
}

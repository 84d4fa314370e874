package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * The throwing steps shared by the compiled code: each one ends the caller with the exception its
 * name tells of.
 */
public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** A when over a closed set of cases met a value outside it. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}

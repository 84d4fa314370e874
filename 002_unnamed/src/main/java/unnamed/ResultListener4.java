package unnamed;

/**
 * Receives a result.
 */
public interface ResultListener4 {
    void onResult(ResultValue result);
}

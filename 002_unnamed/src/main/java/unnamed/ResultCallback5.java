/*
 * A value source that also receives a single result object through onResult.
 */
package unnamed;

public interface ResultCallback5 extends ValueSource2 {
    void onResult(Object result);
}

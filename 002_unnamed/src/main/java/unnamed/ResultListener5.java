/*
 * Single-method callback that receives a ResultInfo, so a lambda can implement it.
 */
package unnamed;

public interface ResultListener5 {
    void onResult(ResultInfo result);
}

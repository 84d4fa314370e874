/*
 * Single-method callback that receives one Result through accept.
 */
package unnamed;

public interface ResultCallback7 {
    void accept(Result result);
}

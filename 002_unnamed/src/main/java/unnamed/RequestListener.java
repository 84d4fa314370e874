/*
 * Callback with a single method, which receives a Request2.
 */
package unnamed;

public interface RequestListener {
    void onRequest(Request2 request2);
}

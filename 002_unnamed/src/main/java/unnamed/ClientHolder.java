/*
 * Wraps a single ConsentStore2 in a final field set at construction.
 */
package unnamed;

public final class ClientHolder {
    public final ConsentStore2 client;

    public ClientHolder(ConsentStore2 consentStore2) {
        this.client = consentStore2;
    }
}

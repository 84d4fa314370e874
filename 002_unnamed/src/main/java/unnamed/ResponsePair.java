/*
 * Mutable holder for two ResponseData values. Both stay null until a caller assigns them.
 */
package unnamed;

public final class ResponsePair {
    public ResponseData first;
    public ResponseData second;
}

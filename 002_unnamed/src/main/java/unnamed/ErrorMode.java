/*
 * Two-valued mode: OnErrorDiscard or OnErrorRecover.
 */
package unnamed;

public enum ErrorMode {
    OnErrorDiscard,
    OnErrorRecover
}

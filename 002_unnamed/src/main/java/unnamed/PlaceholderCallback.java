/*
 * Final ResultListener with an empty body, declaring no fields or methods.
 */
package unnamed;

public final class PlaceholderCallback implements ResultListener {
}

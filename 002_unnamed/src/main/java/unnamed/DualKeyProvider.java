/*
 * RequestFactory that also exposes two cvv values, a primary and a secondary.
 */
package unnamed;

public interface DualKeyProvider extends RequestFactory
{
    cvv getPrimaryKey();

    cvv getSecondaryKey();
}

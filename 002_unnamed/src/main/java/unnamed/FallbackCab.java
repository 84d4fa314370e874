/*
 * Empty BaseItem subclass; all of its behaviour comes from BaseItem.
 */
package unnamed;

public final class FallbackCab
        extends BaseItem
{
}

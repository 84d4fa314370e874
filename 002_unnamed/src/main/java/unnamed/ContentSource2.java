/*
 * Abstract BaseSelector whose subclasses supply a ByteString through createSource.
 */
package unnamed;

public abstract class ContentSource2 extends BaseSelector {

  public abstract ByteString createSource();
}

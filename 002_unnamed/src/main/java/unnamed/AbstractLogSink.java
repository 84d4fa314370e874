/*
 * Abstract sink whose constructor always calls the parent with null and false.
 */
package unnamed;

public abstract class AbstractLogSink extends dramerex.gf1 {
   public AbstractLogSink() {
      super(null, false);
   }
}

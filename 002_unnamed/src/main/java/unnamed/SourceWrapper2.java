/*
 * Adds nothing to AdLoaderBuilder and only passes the owner to the parent constructor.
 */
package unnamed;

import dramerex.AdLoaderOwner;

public final class SourceWrapper2 extends AdLoaderOwner.AdLoaderBuilder {
   public SourceWrapper2(AdLoaderOwner owner) {
      super(owner);
   }
}

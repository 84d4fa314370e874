/*
 * Builder for SignedKeyInfo: buildPartial returns the message held in currentConfig as it is, and
 * clone delegates to cloneBuilder.
 */
package unnamed;

public final class SignedKeyInfoBuilder extends ParagraphStyleBase implements MessageAccessor {
   @Override
   public final Object clone() {
      return this.cloneBuilder();
   }

   @Override
   public final Owner buildPartial() {
      return this.currentConfig;
   }

   public SignedKeyInfoBuilder(Owner defaultInstance) {
      super(defaultInstance);
   }
}

/*
 * Two-argument callback that takes a composer and an int of flag bits and shows one of the owner's
 * three feeds through Dialog2.show. Kind 0 uses the primary feed, 1 the secondary, and any other
 * value the tertiary. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ToggleHandler implements BinaryFunction {
   public final BinaryFunction delegate;
   public final byte kind;
   public final SessionSnapshot owner;

   public ToggleHandler(SessionSnapshot owner, BinaryFunction delegate, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.delegate = delegate;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int i = -1841257910 - 57561142;
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      bvq composer = (bvq)p1;
      int flags = (Integer)p2;
      if (kind != 0) {
         if (kind != 1) {
            // The composer is given bit 0 of the flags and whether the low two bits differ from 2.
            // When it answers false, the composer's other method runs instead of showing the feed.
            if (composer.艬(flags & 1, (flags & 3) != 2)) {
               Dialog2.show(this.owner.tertiaryFeed, this.delegate, composer, 0);
            } else {
               composer.鸔();
            }

            return unit;
         } else {
            if (composer.艬(flags & 1, (flags & 3) != 2)) {
               Dialog2.show(this.owner.secondaryFeed, this.delegate, composer, 0);
            } else {
               composer.鸔();
            }

            return unit;
         }
      } else {
         if (composer.艬(flags & 1, (flags & 3) != 2)) {
            Dialog2.show(this.owner.primaryFeed, this.delegate, composer, 0);
         } else {
            composer.鸔();
         }

         return unit;
      }
   }
}

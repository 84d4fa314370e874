/*
 * Holds one immutable set of enter/exit transition settings: optional fade, slide, scale and veil
 * parts, a hold flag and a map of extra effects. The mask constructor fills in defaults and
 * delegates to the full constructor. equals, hashCode and toString all work over the same six
 * fields.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EnterExitTransitionConfig {
   public final FadeConfig fade;
   public final SlideConfig slide;
   public final ScaleConfig scale;
   public final VeilConfig veil;
   public final boolean hold;
   public final Map effectsMap;

   // Each set bit of mask replaces the matching argument with its default.
   public EnterExitTransitionConfig(FadeConfig fade, SlideConfig slide, ScaleConfig scale, VeilConfig veil, LinkedHashMap effectsMap, int mask) {
      // Bit 1 clears fade, bit 2 slide, bit 8 scale and bit 16 veil, and bit 4 is not read. Bit 32
      // has no argument to replace, so it turns hold off instead, and bit 64 swaps effectsMap for
      // Alignment.currentConfig. Example: mask 65 gives a null fade, hold true and
      // Alignment.currentConfig as the map.
      this((mask & 1) != 0 ? null : fade, (mask & 2) != 0 ? null : slide, (mask & 8) != 0 ? null : scale,
            (mask & 16) != 0 ? null : veil, (mask & 32) == 0, (mask & 64) != 0 ? Alignment.currentConfig : effectsMap);
   }

   public EnterExitTransitionConfig(FadeConfig fade, SlideConfig slide, ScaleConfig scale, VeilConfig veil, boolean hold, Map effectsMap) {
      this.fade = fade;
      this.slide = slide;
      this.scale = scale;
      this.veil = veil;
      this.hold = hold;
      this.effectsMap = effectsMap;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EnterExitTransitionConfig)) {
         return false;
      } else {
         EnterExitTransitionConfig config = (EnterExitTransitionConfig)other;
         FadeConfig otherFade = config.fade;
         // An absent part equals only another absent part, through the null-safe helper, while
         // hold is compared directly.
         return CommonUtils.equalsNullSafe(this.fade, otherFade)
               && CommonUtils.equalsNullSafe(this.slide, config.slide)
               && CommonUtils.equalsNullSafe(this.scale, config.scale)
               && CommonUtils.equalsNullSafe(this.veil, config.veil)
               && this.hold == config.hold
               && CommonUtils.equalsNullSafe(this.effectsMap, config.effectsMap);
      }
   }

   @Override
   public final int hashCode() {
      FadeConfig fadeConfig = this.fade;
      int result = (fadeConfig != null ? fadeConfig.hashCode() : 0) * 31;
      SlideConfig slideConfig = this.slide;
      // 961 is 31 squared, so slide's term is shifted one extra step, as if a further zero-hashed
      // field followed it.
      result = (result + (slideConfig != null ? slideConfig.hashCode() : 0)) * 961;
      ScaleConfig scaleConfig = this.scale;
      result = (result + (scaleConfig != null ? scaleConfig.hashCode() : 0)) * 31;
      VeilConfig veilConfig = this.veil;
      result = AnchorTypeUtil.hashCombine((result + (veilConfig != null ? veilConfig.hashCode() : 0)) * 31, this.hold, 31);
      // effectsMap is hashed without a null check, so hashCode needs a non-null map even though
      // equals accepts null.
      return this.effectsMap.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // changeSize is always printed as null because no such field exists here.
      builder.append("EnterExitTransitionConfig(fade=").append(this.fade).append(", slide=").append(this.slide).append(", changeSize=null, scale=").append(this.scale).append(", veil=").append(this.veil).append(", hold=").append(this.hold).append(", effectsMap=").append(this.effectsMap).append(')');
      return builder.toString();
   }
}

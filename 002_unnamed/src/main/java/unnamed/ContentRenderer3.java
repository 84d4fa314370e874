/*
 * Adapts a three-argument composable lambda call into a call to
 * MutationPolicies.TYPED_EQUAL.renderAboutItem. It forwards the item together with the eight
 * values captured at construction. Before rendering it fills in the item's change bits, then lets
 * the composer choose between rendering and skipping.
 */
package unnamed;

public final class ContentRenderer3 implements ActionHandler {
   public final String key;
   public final boolean enabled;
   public final boolean visible;
   public final KeyDispatcher content;
   public final ColorState theme;
   public final ComposableLambda2 modifier;
   public final edu layoutState;
   public final Registrar callbacks;

   public ContentRenderer3(String key, boolean enabled, boolean visible, KeyDispatcher content, ColorState theme, ComposableLambda2 modifier, edu layoutState, Registrar callbacks) {
      this.key = key;
      this.enabled = enabled;
      this.visible = visible;
      this.content = content;
      this.theme = theme;
      this.modifier = modifier;
      this.layoutState = layoutState;
      this.callbacks = callbacks;
   }

   @Override
    public final Object invoke(Object itemArg, Object composerArg, Object changedArg) {
      BinaryFunction item = (BinaryFunction)itemArg;
      bvq composer = (bvq)composerArg;
      int changedIn = (Integer)changedArg;
      int changed = changedIn;
      // When bits 1 and 2 say nothing about the item, composer.矘 settles it: true adds 4 and false
      // adds 2. For example, changedIn 0 becomes 4.
      if ((changedIn & 6) == 0) {
         changed = changedIn | (composer.矘(item) ? 4 : 2);
      }

      boolean parametersChanged = true;
      // The content is treated as unchanged only when bits 0, 1 and 4 together equal exactly 18. A
      // changed value of 18 gives false, while 4 gives true.
      if ((changed & 19) == 18) {
         parametersChanged = false;
      }

      if (composer.艬(changed & 1, parametersChanged)) {
         // Shifting by 3 and masking with 112 moves bits 1 to 3 of changed into bits 4 to 6 and
         // drops every other bit. So 4 is passed as 32, and 18 is passed as 16.
         MutationPolicies.TYPED_EQUAL.renderAboutItem(this.key, item, this.enabled, this.visible, this.content, this.theme, this.modifier, this.layoutState, this.callbacks, null, null, composer, changed << 3 & 112);
      } else {
         composer.鸔();
      }

      return KotlinUnit.INSTANCE;
   }
}

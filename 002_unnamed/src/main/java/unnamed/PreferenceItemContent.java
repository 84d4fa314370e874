/*
 * Renders the body of a preference screen as a column. The padding's start, top and end go on the
 * column, its bottom goes to whichever part sits lowest, and a weighted PrefsListContent fills the
 * rest. The type byte decides the owner window: 0 is treated as a batch-task window, and any other
 * value as the general window, which also shows a banner above or below the list. Each branch
 * folds per-argument change flags into one dirty mask and skips the body when nothing changed.
 * Otherwise it emits a layout node and remembers click actions keyed on the window instance.
 */
package unnamed;

import com.lorsaza.gphone.acc.pref.BatchTask.BatchTaskPrefsWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

public final class PreferenceItemContent implements PreferenceRenderer {
   public final byte type;
   public final ComposeFlags flags;

   public PreferenceItemContent(ComposeFlags owner, byte type) {
      this.type = type;
      this.flags = owner;
   }

   @Override
   public final Object invoke(MetricProvider padding, Object content, String title, ClickHandler onClick, Boolean enabled, UiComposer composer, Integer changedFlags) {
      byte type = this.type;
      ComposeFlags owner = this.flags;
      // Both branches share the flag folding and column setup; they differ only in owner type, the
      // remembered action and the banner.
      switch (type) {
         case 0: {
            BatchTaskPrefsWnd wnd = (BatchTaskPrefsWnd) owner;
            ModifierChain modifier = (ModifierChain) content;
            boolean checked = enabled;
            int changed = changedFlags;
            int dirty;
            // Each argument has a two-bit slot: padding 6, modifier 0x30, title 0x180, onClick
            // 0xc00, checked 0x6000. A slot the caller left at zero is filled by asking the
            // composer, with the higher bit meaning changed, e.g. an unchanged padding turns
            // changed 0 into dirty 2.
            if ((changed & 6) == 0) {
               dirty = (!composer.changed(padding) ? 2 : 4) | changed;
            } else {
               dirty = changed;
            }
            if ((changed & 0x30) == 0) {
               dirty |= composer.changed(modifier) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
               dirty |= composer.changed(title) ? 256 : 128;
            }
            if ((changed & 0xc00) == 0) {
               dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
            }
            if ((changed & 0x6000) == 0) {
               dirty |= composer.changedBoolean(checked) ? 16384 : 8192;
            }
            // The second argument is false only when the masked bits equal 0x12492, that is, bit 0
            // clear, bit 16 set, and every slot reading unchanged (2, 16, 128, 1024, 8192).
            if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
               LayoutDir direction = (LayoutDir) composer.consume(CompositionLocals.layoutDirection);
               float top = padding.getTop();
               // Start and end are resolved through the layout direction, so they swap sides in
               // right-to-left layouts.
               float start = PaddingUtils.startPadding(padding, direction);
               float end = PaddingUtils.endPadding(padding, direction);
               float bottom = padding.getBottom();
               ModifierBase base = Modifiers.EMPTY;
               // Bottom is left at 0 on the column because it is applied further down, to the
               // lowest element.
               ModifierElement padded = PaddingUtils.withPadding(base, start, top, end, 0.0F, 8);
               LayoutPolicy policy = LayoutPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
               // The long compound key hash is folded to an int before it is stored on the node.
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap locals = composer.currentLocalMap();
               ModifierElement materialized = FocusUtils.materialize(composer, padded);
               // A new layout node is created only while inserting; otherwise the node already in
               // place is reused and its setters are reapplied.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(NodeFactories.LAYOUT_NODE);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer, policy);
               NodeUpdater.set(NodeSetters.LOCAL_MAP, composer, locals);
               Integer boxedKeyHash = keyHash;
               NodeUpdater.set(NodeSetters.KEY_HASH, composer, boxedKeyHash);
               NodeUpdater.finishUpdate(composer);
               NodeUpdater.set(NodeSetters.MODIFIER, composer, materialized);
               PaddingSpec contentPadding = PaddingUtils.paddingOf(0.0F, 0.0F, bottom, 7);
               // Weight 1 with fill true lets the list take the column's remaining height.
               ModifierElement weighted = new WeightModifier(1.0F, true).appendTo(base);
               // The click action is rebuilt only when the window instance changed or nothing is
               // remembered yet, so recompositions reuse the same object.
               boolean wndChanged = composer.changedInstance(wnd);
               Object action = composer.rememberedValue();
               if (wndChanged || action == Slots.EMPTY) {
                  action = new WndLambda(wnd, (byte) 19);
                  composer.updateRememberedValue(action);
               }
               // Remaps slots for PrefsListContent. The modifier bits 4-6 shift down into bits 1-3
               // (e.g. 32 becomes 4), the title, onClick and checked slots pass through, and
               // padding's slot is dropped.
               PrefsListContent.render(modifier, weighted, title, onClick, checked, contentPadding, (ClickHandler) action, composer,
                       dirty >> 3 & 0xe | dirty & 0x380 | dirty & 0x1c00 | dirty & 0xe000);
               composer.end(true);
            } else {
               // Nothing relevant changed, so the content already emitted is kept as is.
               composer.skipToGroupEnd();
            }
            return VoidResult.INSTANCE;
         }
         default: {
            PrefsWnd wnd = (PrefsWnd) owner;
            ModifierChain modifier = (ModifierChain) content;
            boolean checked = enabled;
            int changed = changedFlags;
            int dirty;
            // Same flag folding as type 0.
            if ((changed & 6) == 0) {
               dirty = (!composer.changed(padding) ? 2 : 4) | changed;
            } else {
               dirty = changed;
            }
            if ((changed & 0x30) == 0) {
               dirty |= composer.changed(modifier) ? 32 : 16;
            }
            if ((changed & 0x180) == 0) {
               dirty |= composer.changed(title) ? 256 : 128;
            }
            if ((changed & 0xc00) == 0) {
               dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
            }
            if ((changed & 0x6000) == 0) {
               dirty |= composer.changedBoolean(checked) ? 16384 : 8192;
            }
            if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
               LayoutDir direction = (LayoutDir) composer.consume(CompositionLocals.layoutDirection);
               float top = padding.getTop();
               float start = PaddingUtils.startPadding(padding, direction);
               float end = PaddingUtils.endPadding(padding, direction);
               float bottom = padding.getBottom();
               ModifierBase base = Modifiers.EMPTY;
               ModifierElement padded = PaddingUtils.withPadding(base, start, top, end, 0.0F, 8);
               LayoutPolicy policy = LayoutPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap locals = composer.currentLocalMap();
               ModifierElement materialized = FocusUtils.materialize(composer, padded);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(NodeFactories.LAYOUT_NODE);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer, policy);
               NodeUpdater.set(NodeSetters.LOCAL_MAP, composer, locals);
               Integer boxedKeyHash = keyHash;
               NodeUpdater.set(NodeSetters.KEY_HASH, composer, boxedKeyHash);
               NodeUpdater.finishUpdate(composer);
               NodeUpdater.set(NodeSetters.MODIFIER, composer, materialized);
               Object remembered = composer.rememberedValue();
               EmptyMarker empty = Slots.EMPTY;
               if (remembered == empty) {
                  // picked once per composition: always on top when the flag is off, else at random
                  remembered = !FeatureFlags.isEnabled() || (int) (Math.random() * 2.0) == 0;
                  composer.updateRememberedValue(remembered);
               }
               // The remembered choice stays fixed while this slot lives, so the banner does not
               // move between top and bottom on recomposition.
               boolean bannerOnTop = (Boolean) remembered;
               if (bannerOnTop) {
                  // Each branch opens and closes a group under its own key, so the top and bottom
                  // cases keep separate slot layouts.
                  composer.startGroup(435865185);
                  // The top banner's action is remembered like the click action and rebuilt only
                  // when the window instance changes.
                  boolean wndChanged = composer.changedInstance(wnd);
                  Object topAction = composer.rememberedValue();
                  if (wndChanged || topAction == empty) {
                     topAction = new PrefsWndAction(wnd, (byte) 2);
                     composer.updateRememberedValue(topAction);
                  }
                  CommonUtils.renderBanner(true, (Producer) topAction, null, composer, 6, 4);
                  composer.end(false);
               } else {
                  composer.startGroup(436043931);
                  composer.end(false);
               }
               // The list gets the bottom padding only when the banner sits on top; with the
               // banner below, the banner carries that padding instead.
               PaddingSpec contentPadding = PaddingUtils.paddingOf(0.0F, 0.0F, bannerOnTop ? bottom : 0.0F, 7);
               ModifierElement weighted = new WeightModifier(1.0F, true).appendTo(base);
               boolean wndChanged = composer.changedInstance(wnd);
               Object action = composer.rememberedValue();
               if (wndChanged || action == empty) {
                  action = new PrefsWndCallback(wnd, (byte) 7);
                  composer.updateRememberedValue(action);
               }
               PrefsListContent.render(modifier, weighted, title, onClick, checked, contentPadding, (ClickHandler) action, composer,
                       dirty >> 3 & 0xe | dirty & 0x380 | dirty & 0x1c00 | dirty & 0xe000);
               if (!bannerOnTop) {
                  composer.startGroup(436744407);
                  boolean wndChangedBottom = composer.changedInstance(wnd);
                  Object bottomAction = composer.rememberedValue();
                  if (wndChangedBottom || bottomAction == empty) {
                     bottomAction = new PrefsWndAction(wnd, (byte) 3);
                     composer.updateRememberedValue(bottomAction);
                  }
                  CommonUtils.renderBanner(false, (Producer) bottomAction,
                          PaddingUtils.withPadding(BaseModifiers.NONE, 0.0F, 0.0F, 0.0F, bottom, 7), composer, 6, 0);
                  composer.end(false);
               } else {
                  composer.startGroup(436994267);
                  composer.end(false);
               }
               // Closes the layout node; the banner groups were already closed by their own
               // end(false) calls.
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }
            return VoidResult.INSTANCE;
         }
      }
   }
}

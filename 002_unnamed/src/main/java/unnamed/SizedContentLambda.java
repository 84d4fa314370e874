/*
 * Composable content lambda that places content under an optional size. When a packed size is
 * present, it emits a layout node sized with sizeIn and a top-center row policy, and renders the
 * content inside that node. Otherwise it renders the content directly with the given modifier. The
 * two branches use different replace-group keys, so switching between them replaces the group
 * instead of reusing mismatched slots.
 */
package unnamed;

public final class SizedContentLambda implements TwoArgFunction {
   public final long size;
   public final Bounds2 modifier;

   public SizedContentLambda(long size, Bounds2 modifier) {
      this.size = size;
      this.modifier = modifier;
   }

   @Override
   public Object invoke(Object obj, Object obj2) {
      Composer it = (Composer) obj;
      int flag = (Integer) obj2;
      // The low two bits of the flag tell shouldExecute whether to run. If not, the group is
      // skipped.
      if (it.shouldExecute(flag & 1, (flag & 3) != 2)) {
         long size = this.size;
         Bounds2 m = this.modifier;
         // both packed halves NaN: no size given
         if (size != 9205357640488583168L) {
            it.startReplaceGroup(-1244013944);
            // The packed size is split into width and height, which become minimum constraints on
            // the modifier.
            Bounds2 mod = BoundsFactory.sizeIn(m, SizeUtils.width(size), SizeUtils.height(size), 0.0F, 0.0F, 12);
            LayoutPolicy painter = RowPainter.create(TagConstants.TOP_CENTER, false);
            int keyHash = Long.hashCode(it.compoundKey);
            Request locals = it.currentLocals();
            Bounds2 materialized = FocusUtils.materialize(it, mod);
            ConfigHolder2.instance.getClass();
            // Starting a reusable node must come before create or use, and it is closed by
            // end(true) below.
            it.startReusableNode();
            if (it.inserting) {
               it.createNode(LayoutNode.CONSTRUCTOR);
            } else {
               it.useNode();
            }
            // The policy, locals, key hash and modifier are written into the current node in this
            // order before the child content is emitted.
            NodeUpdater.set(ValuePolicy.SET_POLICY, it, painter);
            NodeUpdater.set(ValuePolicy.SET_LOCALS, it, locals);
            Integer boxedHash = keyHash;
            NodeUpdater.set(ValuePolicy.SET_KEY_HASH, it, boxedHash);
            NodeUpdater.updateKeyHash(it);
            NodeUpdater.set(ValuePolicy.SET_MODIFIER, it, materialized);
            WorkTagger.content(null, it, 0, 1);
            it.end(true);
            // end(true) closes the layout node, and end(false) then closes the replace group
            // opened for this branch.
            it.end(false);
         } else {
            it.startReplaceGroup(-1243644858);
            WorkTagger.content(m, it, 0, 0);
            it.end(false);
         }
      } else {
         it.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}

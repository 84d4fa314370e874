/*
 * Composable body for a layout node, in two modes. Mode 0 builds a modifier from remembered config
 * and position functions, then emits a node carrying local state, performance state, a hash and
 * the content, and runs the content lambda inside the node's group. Other modes provide LOCAL as
 * true around a mode-0 instance with the same element and content.
 */
package unnamed;

public final class ComposeFunction
  implements BinaryFunction
{
  public final byte mode;
  public final LayoutNode2 element;
  public final ResultCallback5 content;
  
  public ComposeFunction(LayoutNode2 element, ResultCallback5 content, byte mode)
  {
    this.mode = mode;
    this.element = element;
    this.content = content;
  }
  
  @Override
  public final Object invoke(Object first, Object second)
  {
    byte b = mode;
    Unit unit = Unit.INSTANCE;
    ResultCallback5 callback = content;
    LayoutNode2 node = element;
    Composer composer = (Composer)first;
    int changedFlags = (Integer)second;
    switch (b)
    {
    case 0: 
      // Bit 0 of changedFlags and whether its low two bits differ from 2 go to shouldExecute;
      // flags 2 pass 0 and false, flags 3 pass 1 and true. A false result skips the whole group.
      if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2))
      {
        // Remembered slots are read in a fixed order: config, then position function, then local
        // state. That order must hold on every recomposition, or values land in the wrong slot.
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerConstants.EMPTY;
        if (remembered == empty)
        {
          remembered = new LayoutConfig((byte)13);
          composer.updateValue(remembered);
        }
        ObjectFunction configFunction = (ObjectFunction)remembered;
        Composable modifier = Fetch.create(NoOpModifier.INSTANCE, false, configFunction);
        boolean nodeChanged = composer.changed(node);
        Object positionFunction = composer.rememberedValue();
        // Rebuilt whenever the node changed, not only on first composition, so it never holds an
        // earlier node.
        if ((nodeChanged) || (positionFunction == empty))
        {
          positionFunction = new ElementPositionFunction(node, (byte)0);
          composer.updateValue(positionFunction);
        }
        Composable positioned = ArrangementMeasure.layout(modifier, (ObjectFunction)positionFunction);
        float f;
        if (node.getCanCalculatePosition()) {
          f = 1.0F;
        } else {
          f = 0.0F;
        }
        // f is only ever 1 or 0, so scaling applies only when the node cannot calculate its
        // position, and then with scale 0.
        if (f != 1.0F) {
          positioned = Preconditions5.applyScale(positioned, f, 0.0F, null, true, 1044475);
        }
        BinaryFunction value = (BinaryFunction)callback.getValue();
        Object state = composer.rememberedValue();
        if (state == empty)
        {
          state = LocalStateFactory.DEFAULT;
          composer.updateValue(state);
        }
        LocalState localState = (LocalState)state;
        int hashCode = Long.hashCode(composer.compositeKeyHash);
        PerformanceState performanceState = composer.getPerformanceState();
        Composable wrapped = AdSdkInitializer.wrapWith(composer, positioned);
        composer.startGroup();
        // A new node is inserted on first composition; on recomposition the existing one is
        // reused.
        if (composer.inserting) {
          composer.insertNode(Direction.START);
        } else {
          composer.useNode();
        }
        ComposerOps.set(MutationPolicies.LOCAL_STATE, composer, localState);
        ComposerOps.set(MutationPolicies.PERFORMANCE, composer, performanceState);
        Integer hash = hashCode;
        ComposerOps.set(MutationPolicies.HASH, composer, hash);
        ComposerOps.end(composer);
        ComposerOps.set(MutationPolicies.CONTENT, composer, wrapped);
        value.invoke(composer, 0);
        composer.endGroup(true);
      }
      else
      {
        composer.skipToGroupEnd();
      }
      return unit;
    default: 
      if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
        SharedHelpers.provideValue(CompositionLocals.LOCAL.provides(Boolean.TRUE), ComposableLambdas.composableLambda(1022273628, new ComposeFunction(node, callback, (byte)0), composer), composer, 56);
      } else {
        composer.skipToGroupEnd();
      }
      return unit;
    }
  }
}

/*
 * Holds one host and a type byte that chooses which block invoke runs. Each block casts its
 * argument to the builder or scope it expects, registers titles, actions, buttons or content on
 * it, and returns KotlinUnit.INSTANCE. Blocks build further DialogContentRenderer instances of
 * other types: type 0 passes a type 1 renderer, and type 1 wires up types 4, 2 and 3, forming one
 * chain of callbacks around the same host. Types 0 to 4 have their own cases, and any other value
 * falls to the default block.
 */
package unnamed;

import java.util.Random;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DialogContentRenderer implements Function1 {
   public final byte type;
   public final androidx.fragment.app.FragmentActivity host;

   public DialogContentRenderer(androidx.fragment.app.FragmentActivity host, byte type) {
      this.type = type;
      this.host = host;
   }

    @Override
    public final Object invoke(Object value) {

      byte type = this.type;
      Unit unit = Unit.INSTANCE;
      androidx.fragment.app.FragmentActivity host = this.host;

      switch (type) {
         case 0:
            {
                DialogBuilder dialogBuilder = (DialogBuilder) value;
                RenderAction action = new RenderAction(host, (byte) 0);
                DialogHelpers.dialogWithContent(dialogBuilder, 2131886234, new ComposableLambda2(-1057456757, true, action), new LambdaDispatcher2(host, (byte) 8), new DialogContentRenderer(host, (byte) 1), 365);
                return unit;
            }
         case 1:
            {
                DialogScope scope = (DialogScope) value;
                // Items are added in this order: a button with a type 4 renderer, the content row
                // with a type 2 action, then a button with a type 3 renderer.
                DialogScope.addButton(scope, 2131886129, new DialogContentRenderer(host, (byte) 4));
                // The label joins two host strings as "first (second)", and the same string is
                // given to both the ContentLambda5 and the WorkSpecRunner.
                String string = host.getString(2131886469) + " (" + host.getString(2131886881) + ")";
                DialogContentRenderer action = new DialogContentRenderer(host, (byte) 2);
                ContentLambda5 content = new ContentLambda5(string, (byte) 8);
                ComposableLambda2 lambda = new ComposableLambda2(-2035699307, true, content);
                scope.addContent(new WorkSpecRunner(string, lambda, action, (byte) 21));
                DialogScope.addButton(scope, 2131886164, new DialogContentRenderer(host, (byte) 3));
                return unit;
            }
         case 2:
            {
                DialogBuilder dialog = (DialogBuilder) value;
                // Types 2 and 4 share one shape, two actions with the same resource ids, and
                // differ only in their ActionDispatcher types: 3 and 4 here, 0 and 1 there.
                DialogHelpers.dialogAction(dialog, 2131886220, null, new ActionDispatcher(host, (byte) 3), 62);
                DialogHelpers.dialogAction(dialog, 2131886233, null, new ActionDispatcher(host, (byte) 4), 62);
                return unit;
            }
         case 3:
            {
                DialogBuilder dialog = (DialogBuilder) value;
                RenderAction action = new RenderAction(host, (byte) 1);
                DialogHelpers.dialogAction(dialog, 2131886164, new ComposableLambda2(140085613, true, action), new ActionDispatcher(host, (byte) 2), 54);
                return unit;
            }
         case 4:
            {
                DialogBuilder dialog = (DialogBuilder) value;
                DialogHelpers.dialogAction(dialog, 2131886220, null, new ActionDispatcher(host, (byte) 0), 62);
                DialogHelpers.dialogAction(dialog, 2131886233, null, new ActionDispatcher(host, (byte) 1), 62);
                return unit;
            }
         default:
            {
                DialogBuilder dialog = (DialogBuilder) value;
                Random random = AppBase.random;

                StringArrayAdapter adapter = ServiceLocator.getCurrent().localeContext;
                // A null localeContext passes through to ComposeLambda as null.
                StringArrayAdapter adapter2 = adapter == null ? null : adapter;
                Integer idx = 2131886279;
                ComposeLambda lambda = new ComposeLambda(adapter2, (byte) 8);
                DialogBuilder.dialogTitle(dialog, idx, new ComposableLambda2(-186976691, true, lambda), 29);
                DialogHelpers.dialogAction(dialog, 2131886275, AbstractWriter.DEFAULT, new ActionDispatcher(host, (byte) 5), 54);
                DialogHelpers.dialogAction(dialog, 2131886280, null, new ActionDispatcher(host, (byte) 6), 62);
                DialogHelpers.dialogAction(dialog, 2131886276, null, new ActionDispatcher(host, (byte) 7), 62);
                return unit;
            }
      }
   }
}

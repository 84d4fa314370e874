/*
 * Wraps seven captured values and a kind byte as a Kotlin Function1, so one class can serve two
 * different callbacks. When invoked with kind 0, it inserts a row view into its container and
 * binds it, returning an ActionResult. With any other kind, it paints each item of an array,
 * paired with the list element at the same index, and returns Unit. The fields are untyped, so the
 * creator must pass objects that match the casts of the branch its kind selects.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionTask implements Function1 {
   public final Object target;
   public final Object source;
   public final Object owner;
   public final java.io.Serializable extraA;
   public final java.io.Serializable extraB;
   public final Object param;
   /**
    * Selects the branch in invoke: 0 for row insertion and binding; every other value for
    * painting.
    */
   public final byte kind;

   public ActionTask(Object target, Object source, Object owner, java.io.Serializable extraA, java.io.Serializable extraB, Object param, byte kind) {
      this.kind = kind;
      this.target = target;
      this.source = source;
      this.owner = owner;
      this.extraA = extraA;
      this.extraB = extraB;
      this.param = param;
   }

   @Override
   public final Object invoke(Object arg) {
      byte kind = this.kind;
      Object param = this.param;
      java.io.Serializable extraB = this.extraB;
      java.io.Serializable extraA = this.extraA;
      Object owner = this.owner;
      Object source = this.source;
      Object target = this.target;
      int index = 0;
      byte resultKind;
      // Each branch reinterprets the same seven fields plus the argument as different types; a
      // mismatched kind fails with a ClassCastException at the first cast.
      switch (kind) {
      case 0:
         PackageRow row = (PackageRow)target;
         ClickAction action = (ClickAction)source;
         WindowOptions wre = (WindowOptions)owner;
         String title = (String)extraA;
         Density3 host = (Density3)extraB;
         Density dns = (Density)param;
         Host hst = (Host)arg;
         // The row is attached at its stored insert position before bind hands it the action,
         // window options, title and both density objects.
         row.container.addView(row, row.insertIndex);
         row.bind(action, wre, title, host, dns);
         // Result tag 2 is fixed for this branch; the ActionResult carries the bound row back to
         // the caller.
         resultKind = 2;
         return new ActionResult(row, resultKind);
      default:
         RowItem[] items = (RowItem[])target;
         List rews = (List)source;
         LayoutProvider lpe = (LayoutOwner)owner;
         IntHolder2 ihd1 = (IntHolder2)extraA;
         IntHolder2 ihd2 = (IntHolder2)extraB;
         ItemParams trc = (ItemParams)param;
         DrawContext dctx = (DrawContext)arg;
         RowItem[] itemArray = items;
         int position = 0;
         int count = items.length;

         // Items and list are walked in step: item i is painted with list element i, so the list
         // needs at least items.length elements or get throws.
         for(; position < count; ++position) {
            RowItem item = itemArray[position];
            int next = index + 1;
            Object rowObject = rews.get(index);
            RowData rowData = (RowData)rowObject;
            // Layout direction, both holder values and spacing are reread for every item, so each
            // paint call sees their current values.
            int direction = lpe.getLayoutDirection();
            int firstValue = ihd1.value;
            int secondValue = ihd2.value;
            float spacing = trc.spacing;
            RowPainter.paint(dctx, item, rowData, direction, firstValue, secondValue, spacing);
            index = next;
         }

         return Unit.INSTANCE;
      }
   }
}

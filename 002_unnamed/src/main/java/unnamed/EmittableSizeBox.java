/*
 * A list node that holds a packed size, a size mode and child nodes, and whose modifier is always
 * derived from its children rather than stored. toString and copy both carry the size, the mode
 * and every child.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableSizeBox extends EmittableList {
   // Packed pair of NaN floats: the size is unspecified.
   public long size = 9205357640488583168L;
   public SizeMode sizeMode = SingleSizeMode.INSTANCE;

   public EmittableSizeBox() {
      super(3);
   }

   @Override
   public void setModifier(ChainableFunction modifier) {
      // Always throws, so getModifier never reads a stored value.
      throw new IllegalAccessError("You cannot set the modifier of an EmittableSizeBox");
   }

   @Override
   public ChainableFunction getModifier() {
      ArrayList children = this.children;
      // Only exactly one child supplies the modifier; with zero or several children, or a child
      // whose modifier is null, a wrapped BlankModifier is returned.
      Stateful child = (Stateful) (children.size() == 1 ? children.get(0) : null);
      ChainableFunction modifier;
      return child != null && (modifier = child.getModifier()) != null ? modifier : UiHelpers.wrap(BlankModifier.INSTANCE);
   }

   @Override
   public String toString() {
      Object sizeText = PointerEvent.formatSize(this.size);
      return "EmittableSizeBox(size=" + sizeText + ", sizeMode=" + this.sizeMode + ", children=[\n" + this.childrenString() + "\n])";
   }

   @Override
   public Stateful copy() {
      EmittableSizeBox copy = new EmittableSizeBox();
      copy.size = this.size;
      copy.sizeMode = this.sizeMode;
      ArrayList source = this.children;
      // The new list's capacity is taken from the source list through sizeOrDefault, with 10 as
      // the fallback argument.
      ArrayList copiedChildren = new ArrayList(CollectionSizes.sizeOrDefault(source, 10));
      int count = source.size();
      int i = 0;

      while (i < count) {
         Object item = source.get(i);
         i++;
         // Each child's own copy() result is added instead of the child itself, so the copy is
         // built from copied children.
         copiedChildren.add(((Stateful) item).copy());
      }

      copy.children.addAll(copiedChildren);
      return copy;
   }
}

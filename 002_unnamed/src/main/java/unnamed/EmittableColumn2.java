/*
 * Column node in an emittable tree that holds a modifier, two alignment codes and child nodes,
 * prints itself with readable alignment names, and copies its subtree. A copy shares the modifier
 * reference but fills its children list with the objects returned by each child's own copy call.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableColumn2 extends EmittableList {
        public ChainableFunction modifier;
        public byte verticalAlignment;
        public int horizontalAlignment;

        /**
         * Starts with the empty modifier and both alignment codes at zero.
         */
        public EmittableColumn2() {
            super(3);
            this.modifier = EmptyModifier.INSTANCE;
            this.verticalAlignment = 0;
            this.horizontalAlignment = 0;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("EmittableColumn(modifier=");
            builder.append(this.modifier);
            builder.append(", verticalAlignment=");
            // The alignment bytes are turned into names through helper lookups rather than printed
            // as raw numbers.
            builder.append(Source2.getName(this.verticalAlignment));
            builder.append(", horizontalAlignment=");
            builder.append(Wrapper.getName(this.horizontalAlignment));
            builder.append(", children=[\n");
            builder.append(this.childrenText());
            builder.append("\n])");
            return builder.toString();
        }

        @Override
        public final Stateful copy() {
            EmittableColumn2 column = new EmittableColumn2();
            column.modifier = this.modifier;
            column.verticalAlignment = this.verticalAlignment;
            column.horizontalAlignment = this.horizontalAlignment;
            // Each child must be Stateful, or the cast below fails; an empty child list yields a
            // column with no children.
            ArrayList children = this.children;
            ArrayList copies = new ArrayList<>(CollectionSizes.sizeOrDefault(children, 10));
            int size = children.size();
            int index = 0;
            while(index < size) {
                Object child = children.get(index);
                index++;
                copies.add(((Stateful)child).copy());
            }

            // The copies are collected first and then added in one call, which keeps the original
            // child order.
            column.children.addAll(copies);
            return column;
        }

        @Override  // unnamed.EmittableList
        public final ChainableFunction getModifier() {
            return this.modifier;
        }

        @Override  // unnamed.EmittableList
        public final void setModifier(ChainableFunction modifier) {
            int i = 134217750 - -3;
            this.modifier = modifier;
        }
    }

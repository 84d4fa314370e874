/*
 * Records a float weight per node in a weight table owned by the shared graph scope, and collects
 * every node other than the anchor into a pending buffer. The table keeps parallel node, weight
 * and flag arrays plus a count, and a node's index is the same in all three. Density and font
 * scale are read straight from the graph.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class NodeWeightMap implements DensityScope {
   public final IntrinsicScope graph;
   public final Node anchor;
   public long maxKey;
   public ItemBuffer pending;
   public long minKey;
   public boolean dirty;

   public NodeWeightMap(IntrinsicScope graph, Node anchor) {
      this.graph = graph;
      this.anchor = anchor;
      this.minKey = 9223372034707292159L;
      this.maxKey = 0L;
   }

   public final void recordWeight(Node node, float weight) {
      IntrinsicScope scope = this.graph;
      WeightTable table = scope.weightTable;
      // The table is created lazily and stored back on the scope, so every map sharing this scope
      // writes into the same table.
      if (table == null) {
         table = new WeightTable((byte)3);
         scope.weightTable = table;
      }

      int index = ArrayUtils.indexOf((Node[])table.nodes, node);
      if (index < 0) {
         // Not present yet: append, doubling the backing arrays when full
         index = table.count;
         Object currentNodes = table.nodes;
         // The table is full when count equals the array length. All three arrays grow together to
         // keep indices aligned, for example from 4 entries to 8.
         if (index == ((Node[])currentNodes).length) {
            int capacity = index << 1;
            table.nodes = (Node[])Arrays.copyOf((Node[])currentNodes, capacity);
            table.weights = Arrays.copyOf((float[])table.weights, capacity);
            table.flags = Arrays.copyOf((byte[])table.flags, capacity);
         }

         ((Node[])table.nodes)[index] = node;
         ((byte[])table.flags)[index] = 3;
         ((float[])table.weights)[index] = weight;
         ++table.count;
      } else if (((float[])table.weights)[index] == weight) {
         // When the weight is unchanged, a flag of 2 is reset to 0 and any other flag is left
         // alone; a changed weight is overwritten and its flag set to 1.
         byte[] flags = (byte[])table.flags;
         if (flags[index] == 2) {
            flags[index] = 0;
         }
      } else {
         ((float[])table.weights)[index] = weight;
         ((byte[])table.flags)[index] = 1;
      }

      Node anchorNode = this.anchor;
      // The anchor itself is never buffered, and without an anchor nothing is. Any other node
      // enters the buffer at most once.
      if (anchorNode != null && !Intrinsics.areEqual(node, anchorNode)) {
         ItemBuffer buffer = this.pending;
         if (buffer == null) {
            buffer = new ItemBuffer(2);
            this.pending = buffer;
         }

         if (!buffer.contains(node)) {
            buffer.add(node);
         }
      }

   }

   @Override
   public final float getDensity() {
      return this.graph.getDensity();
   }

   @Override
   public final float getFontScale() {
      return this.graph.getFontScale();
   }
}

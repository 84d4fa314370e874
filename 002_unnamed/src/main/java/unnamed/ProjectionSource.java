/*
 * Supplier whose kind byte picks how it projects source.query with selector when get() is called.
 */
package unnamed;

public final class ProjectionSource implements Supplier2 {
   public final byte kind;
   public final ConsentExecutor source;
   public final Selector selector;

   public ProjectionSource(ConsentExecutor source, Selector selector, byte kind) {
      super();
      this.kind = kind;
      this.source = source;
      this.selector = selector;
      int unused = 0x25f ^ 0xffffcc7f;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      Selector selector = this.selector;
      ConsentExecutor source = this.source;
      switch(kind) {
         // Kind 0 returns the query's select(selector) result directly.
         case 0:
            return ((Query)source.query).select(selector);
         default:
            // Every other kind transforms the query through a Listener2 built from the same query
            // and selector, and casts the result to Iterable.
            Query query = (Query)source.query;
            return (Iterable)query.transform(new Listener2(query, selector, (byte)13));
      }
   }
}

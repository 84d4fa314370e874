package unnamed;

public interface SpecFactory extends CollectableFlow {
     CollectableFlow compile(Context2 context2, int i, int i2);

    // Applies the defaults for the arguments whose bit is set in i3
    static CollectableFlow compileDefault(SpecFactory specFactory, Request request, int i, int i2, int i3) {
        // The bits are independent. For example, i3 = 6 keeps the request but sets i to -3 and i2
        // to 1.
        Context2 context2 = request;
        if ((i3 & 1) != 0) {
            context2 = EmptyContext.INSTANCE;
        }
        if ((i3 & 2) != 0) {
            i = -3;
        }
        if ((i3 & 4) != 0) {
            i2 = 1;
        }
        return specFactory.compile(context2, i, i2);
    }
}

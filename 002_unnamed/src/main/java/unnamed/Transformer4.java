package unnamed;

public interface Transformer4 {
    Object apply(Continuation3 continuation);
}

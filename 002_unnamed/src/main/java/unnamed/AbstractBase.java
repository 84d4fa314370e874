package unnamed;

public abstract class AbstractBase extends ListPartitioner {
}

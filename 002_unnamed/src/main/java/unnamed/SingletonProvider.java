package unnamed;

public final class SingletonProvider implements ResultProvider {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    @Override
    public final CancellableJob provide() {
        return fpl.ギ;
    }
}

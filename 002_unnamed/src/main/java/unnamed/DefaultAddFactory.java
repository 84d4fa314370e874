package unnamed;

public abstract class DefaultAddFactory {
    public static AddAction getDefaultAdd() {
        return new AddAction(AddDefaults.DEFAULT_VALUE);
    }
}

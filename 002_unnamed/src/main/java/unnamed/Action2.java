package unnamed;

public interface Action2 {
    /**
     * Executes the action
     */
    void execute();
}

/*
 * Stateless singleton MatchState that stays itself when idle and yields a new ConfiguredMatchState
 * when given a config.
 */
package unnamed;

public final class EmptyFactory extends MatchState {
    public static final EmptyFactory INSTANCE = new EmptyFactory();

    @Override
    public final MatchState idleState() {
        return this;
    }

    @Override
    public final MatchState withConfig(MatchConfig config) {
        int i = 0x914f9ba0 ^ 0xb50b0000;
        return new ConfiguredMatchState(config, null);
    }
}

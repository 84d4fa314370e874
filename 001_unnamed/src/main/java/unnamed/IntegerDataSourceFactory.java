/*
 * Keeps a list of integer keyframes and builds a new IntegerKeyframeEvaluator over it on each
 * create call.
 */
package unnamed;

import java.util.List;

public final class IntegerDataSourceFactory extends DataSourceFactory<Integer, Integer> {

    @Override
    public final BaseKeyframeAnimation<Integer, Integer> create() {
        return new IntegerKeyframeEvaluator(this.items);
    }

    public IntegerDataSourceFactory(List<Keyframe<Integer>> items) {
        super(items);
    }
}

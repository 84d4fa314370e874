/*
 * Abstract generic base that adds no members to WindowHost2's parameter, progress and result
 * types.
 */
package unnamed;

public abstract class BackgroundTask2<Params, Progress, Result> extends WindowHost2<Params, Progress, Result> {

}

/*
 * A marker interface that extends BaseEvent without adding any members.
 */
package unnamed;

public interface JobHandle extends BaseEvent {
}

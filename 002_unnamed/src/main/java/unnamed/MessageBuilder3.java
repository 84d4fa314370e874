/*
 * Builder contract producing an AdSource, with two mergeFrom overloads that return the builder for
 * chaining.
 */
package unnamed;

public interface MessageBuilder3 extends BuilderBase {
    AdSource build();

    MessageBuilder3 mergeFrom(MergeSource message);

    MessageBuilder3 mergeFrom(MergeOptions options);
}

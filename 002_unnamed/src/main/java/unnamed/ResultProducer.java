/*
 * Contract for producing a result object from a given ChannelHolder2.
 */
package unnamed;

public interface ResultProducer {
    Object produce(ChannelHolder2 channel);
}

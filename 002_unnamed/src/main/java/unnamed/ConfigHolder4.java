/*
 * Pairs the given RoomDatabase with a fresh ChannelBuffer created for each holder.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class ConfigHolder4 {
    public final ChannelBuffer buffer;
    public final RoomDatabase config;

    public ConfigHolder4(RoomDatabase flowTransform) {
        this.config = flowTransform;
        this.buffer = new ChannelBuffer((byte) 8);
    }
}

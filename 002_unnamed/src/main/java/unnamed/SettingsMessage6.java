/*
 * Protobuf-lite style message holding two strings, a long, a float, a double and a list of nested
 * SettingsMessage6 children. Each scalar setter stores the value and sets one presence bit, each
 * clear resets both, and each has-method reads only the bit. The children list is copy-on-write
 * from a shared empty list. dynamicMethod serves the base class's numbered requests from the
 * registered default instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SettingsMessage6 extends GeneratedMessageLite {
    private static final SettingsMessage6 DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 usbPort_, 2 tcpPort_, 4 usbAdbEnabled_, 8 rmMode_ and 16 rm_mode_. A
     * field explicitly set to its default value still reports as present.
     */
    private int bitField0_;
    private double rm_mode_;
    private String usbPort_ = "";
    private String tcpPort_ = "";
    private long usbAdbEnabled_;
    private float rmMode_;
    /**
     * Starts as the shared immutable ProtoArrayList.EMPTY. The add methods swap in a mutable copy
     * before the first write.
     */
    private ProtoFieldList children_ = ProtoArrayList.EMPTY;

    static {
        SettingsMessage6 defaultInstance = new SettingsMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage6.class, defaultInstance);
    }

    public static StateForwarder newBuilder() {
        return (StateForwarder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final boolean hasRmMode() {
        return (this.bitField0_ & 16) != 0;
    }

    public final double getRmMode() {
        return this.rm_mode_;
    }

    public final boolean hasUsbPort() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public final void clearRmMode() {
        // -17 is every bit except 16, so only rm_mode_'s bit is cleared; for example, 0b10011
        // becomes 0b00011.
        this.bitField0_ &= -17;
        this.rm_mode_ = 0;
    }

    public final String getUsbPort() {
        return this.usbPort_;
    }

    public final boolean hasTcpPort() {
        if ((this.bitField0_ & 2) != 0) {
            return true;
        }
        return false;
    }

    public final void setUsbPort(String str) {
        // Null is rejected before the bit is set, so a failed call leaves the message unchanged.
        Objects.requireNonNull(str);
        this.bitField0_ |= 1;
        this.usbPort_ = str;
    }

    public final void setRmMode(double d) {
        this.bitField0_ |= 16;
        this.rm_mode_ = d;
    }

    public final long getTimestamp() {
        return this.usbAdbEnabled_;
    }

    public final void clearTimestamp() {
        // -5 clears only bit 4 and leaves the other presence bits intact.
        this.bitField0_ &= -5;
        this.usbAdbEnabled_ = 0;
    }

    public final boolean hasScale() {
        if ((this.bitField0_ & 8) != 0) {
            return true;
        }
        return false;
    }

    public final float getScale() {
        return this.rmMode_;
    }

    public final String getTcpPort() {
        return this.tcpPort_;
    }

    public final void setTcpPort(String str) {
        Objects.requireNonNull(str);
        this.bitField0_ |= 2;
        this.tcpPort_ = str;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Uses the same shift by one, but 7 returns a parser and every unlisted value, including
        // 1, returns null instead of throwing.
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", SettingsMessage6.class};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage6();
            case 4:
                return new StateForwarder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageLite.getParserFor(SettingsMessage6.class);
            default:
                return null;
        }
    }

    public final void setTimestamp(long j) {
        this.bitField0_ |= 4;
        this.usbAdbEnabled_ = j;
    }

    public final void clearTcpPort() {
        this.bitField0_ &= -3;
        // Restores the default instance's value, so a cleared field reads the same as one never
        // set.
        this.tcpPort_ = DEFAULT_INSTANCE.tcpPort_;
    }

    public final boolean hasTimestamp() {
        int bitField0 = this.bitField0_;
        int unused = 0xffffe277 ^ 0x2a;
        return (bitField0 & 4) != 0;
    }

    public final List getChildrenList() {
        return this.children_;
    }

    public final void addChildren(SettingsMessage6 value) {
        ProtoFieldList children = this.children_;
        // Copy the shared immutable list before the first write
        if (!((BaseProtoFieldList) children).isMutable) {
            // The new capacity is twice the current size; for example, 3 existing children give a
            // capacity of 6.
            children = children.mutableCopyWithCapacity(children.size() << 1);
            this.children_ = children;
        }
        children.add(value);
    }

    public final void addAllChildren(ArrayList values) {
        ProtoFieldList children = this.children_;
        if (!((BaseProtoFieldList) children).isMutable) {
            children = children.mutableCopyWithCapacity(children.size() << 1);
            this.children_ = children;
        }
        // Appends the values in order after the same copy-on-write step as addChildren.
        MessageBuilderBase.addAll(values, children);
    }

    public final void clearChildren() {
        // Points back at the shared empty list rather than emptying the current one, so any list
        // handed out earlier keeps its elements and the next add makes a fresh copy.
        this.children_ = ProtoArrayList.EMPTY;
        int unused = -2038235136 - -3035;
    }

    public final int getChildrenCount() {
        return this.children_.size();
    }
}

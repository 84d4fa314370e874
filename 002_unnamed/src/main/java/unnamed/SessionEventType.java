/*
 * Two session event types whose number is kept only as a non-zero flag, so getNumber yields 0 for
 * EVENT_TYPE_UNKNOWN and 1 for SESSION_START.
 */
package unnamed;

import com.google.firebase.encoders.json.NumberedEnum;

public enum SessionEventType implements NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final boolean enabled;

    SessionEventType(int i) {
        this.enabled = i != 0;
    }

    @Override // com.google.firebase.encoders.json.NumberedEnum
    public final int getNumber() {
        return this.enabled ? 1 : 0;
    }
}

/*
 * Lite protobuf builder that hands the given message to the library's builder base.
 */
package unnamed;

public final class PolicyAdapter extends com.google.protobuf.GeneratedMessageLite.Builder {
    public PolicyAdapter(com.google.protobuf.GeneratedMessageLite overlay) {
        super(overlay);
    }

}

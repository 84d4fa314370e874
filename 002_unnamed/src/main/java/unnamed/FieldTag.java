/*
 * Annotation carrying a required int tag and an intEncoding defaulting to DEFAULT.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public @interface FieldTag {
    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    int tag();
}

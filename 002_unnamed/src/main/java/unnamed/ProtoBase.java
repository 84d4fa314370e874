/*
 * Final subclass of BytesUtil that declares no members of its own.
 */
package unnamed;

public final class ProtoBase extends BytesUtil {
}

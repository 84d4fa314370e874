/*
 * Abstract Collection base that carries Kotlin's KMappedMarker and declares no members of its own.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class PersistentCollection implements Collection, KMappedMarker {}

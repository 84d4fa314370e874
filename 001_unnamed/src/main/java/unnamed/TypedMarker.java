package unnamed;

public interface TypedMarker extends Marker2 {
    Class<?> getTypeClass();
}

/*
 * Holds one shared map-entry descriptor, with STRING keys and INT64 values, created once at class
 * load.
 */
package unnamed;

public abstract class MapFieldTypes {
  public static final MapEntryInfo STRING_INT64_MAP_TYPE;

  static {
    FieldType fieldType = FieldType.STRING;
    FieldType valueType = FieldType.INT64;
    STRING_INT64_MAP_TYPE = new MapEntryInfo(fieldType, valueType);
  }
}

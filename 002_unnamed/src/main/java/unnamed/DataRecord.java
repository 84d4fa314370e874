/*
 * Immutable record of an integer id and count with a title and summary, all set once in the
 * constructor.
 */
package unnamed;

public final class DataRecord extends BaseRecord {

  public final int id;
  public final int count;
  public final String title;
  public final String summary;

  public DataRecord(int id, int count, String title, String summary) {
    this.id = id;
    this.count = count;
    this.title = title;
    this.summary = summary;
  }
}

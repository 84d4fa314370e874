/*
 * Immutable record holding a string and two int values, start and end.
 */
package unnamed;

public final class TextSpan {
  public final String text;
  public final int start;
  public final int end;
  
  public TextSpan(String s, int i, int i2) {
    super();
    this.text=s;
    this.start=i;
    this.end=i2;
  }
}

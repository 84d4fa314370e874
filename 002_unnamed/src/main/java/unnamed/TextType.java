/*
 * Two text kinds, editable and static, with no other state.
 */
package unnamed;

public enum TextType {
    EditableText, StaticText;

    private TextType() {
    }
}

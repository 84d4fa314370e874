/*
 * One TextWatcher class is shared by several screens: the id byte picks the type the untyped owner
 * is cast to and the reaction that runs. Ids 0 and 1 parse hex text into a color picker's color, 2
 * reloads a groups dialog, 3 brackets each edit with the editor's beginChange() before and
 * commit() after, 4 refreshes a SearchView and notifies its query listener, and 5 stores a circle
 * label color and redraws the preview. Any other id refreshes the group configuration window from
 * onTextChanged. If the id and the owner's type don't match, the first event throws
 * ClassCastException.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.lorsaza.gphone.acc.widget.circle.WidgetCircleConfWnd;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;

public final class ConfigTextWatcher implements TextWatcher {
    /**
     * Selects the branch in every callback and must match the owner's type; for example, 0 needs a
     * ColorPickerDialogFragment.
     */
    public final byte id;
    public final Object owner;

    public ConfigTextWatcher(Object obj, byte id) {
        this.id = id;
        this.owner = obj;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (id) {
            case 0:
                ColorPickerDialogFragment colorPickerDialogFragment = (ColorPickerDialogFragment) owner;
                String text = s.toString();
                // Empty text, such as a cleared field, leaves the color unchanged.
                if (!TextUtils.isEmpty(text)) {
                    try {
                        int color;
                        if (colorPickerDialogFragment.colorPicker.alphaEnabled) {
                            // Parsed as a long so that eight hex digits fit, then cast to int:
                            // "80FF0000" keeps its alpha byte 0x80.
                            color = (int) Long.parseLong(text, 16);
                            // Six digits or fewer carry no alpha, so full opacity is forced:
                            // "FF0000" becomes 0xFFFF0000.
                            if (text.length() <= 6) {
                                color |= -16777216;
                            }
                        } else {
                            // Without alpha editing, only the low 24 bits of the text are used and
                            // the picker's current alpha byte is kept; text "12345678" with
                            // current alpha 0x40 gives 0x40345678.
                            color = (((int) (Long.parseLong(text, 16))) & 16777215) | (colorPickerDialogFragment.colorPicker.getColor() & -16777216);
                        }
                        // setColor is skipped when the parsed value equals the current color.
                        if (color != colorPickerDialogFragment.colorPicker.getColor()) {
                            colorPickerDialogFragment.colorPicker.setColor(color);
                        }
                        return;
                    } catch (NumberFormatException ignored) {
                        // Non-hex text is ignored until it parses, and text beyond the signed long
                        // range also lands here.
                        return;
                    }
                }
                return;
            case 1:
                // Same parsing as case 0, applied to a ColorPickerFragment's picker.
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) owner;
                String text2 = s.toString();
                if (!TextUtils.isEmpty(text2)) {
                    try {
                        int color;
                        if (colorPickerFragment.colorPicker.alphaEnabled) {
                            color = (int) Long.parseLong(text2, 16);
                            if (text2.length() <= 6) {
                                color |= -16777216;
                            }
                        } else {
                            color = (((int) (Long.parseLong(text2, 16))) & 16777215) | (colorPickerFragment.colorPicker.getColor() & -16777216);
                        }
                        if (color != colorPickerFragment.colorPicker.getColor()) {
                            colorPickerFragment.colorPicker.setColor(color);
                            return;
                        }
                        return;
                    } catch (NumberFormatException ignored2) {
                        return;
                    }
                }
                return;
            case 2:
                ManageGroupsDialog dialog = (ManageGroupsDialog) owner;
                WidgetCacheUpdater cacheUpdater = ManageGroupsDialog.cacheUpdater;
                // Every text change reloads the dialog.
                dialog.reload();
                return;
            case 3:
                ((ConfigDelegate) owner).getEditor().commit();
                return;
            case 4:
                // The SearchView does its work in onTextChanged, so nothing runs after the change.
                return;
            case 5:
                WidgetCircleConfWnd wnd = (WidgetCircleConfWnd) owner;
                // The raw text is stored unparsed, and the preview is invalidated so it redraws
                // with the new value.
                wnd.config.labelCircleColor = s.toString();
                wnd.preview.invalidate();
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (id) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
                break;
            // Pairs with commit() in afterTextChanged, so each edit is bracketed by one begin and
            // one commit.
            case 3:
                ((ConfigDelegate) owner).getEditor().beginChange();
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (id) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                SearchView query = (SearchView) owner;
                // Stores the current text as the user query and tests it for emptiness in one
                // step.
                boolean empty = TextUtils.isEmpty(query.mUserQuery = query.mSearchSrcTextView.getText());
                query.updateSubmitButton(!empty);
                boolean voiceEnabled = query.mVoiceButtonEnabled;
                // 8 and 0 are View.GONE and View.VISIBLE; the voice button shows only when voice
                // is enabled, the view is expanded and the query is empty, and in that case the go
                // button is hidden.
                int i = 8;
                if (voiceEnabled && !query.mIconified && empty) {
                    query.mGoButton.setVisibility(8);
                    i = 0;
                }
                query.mVoiceButton.setVisibility(i);
                query.updateCloseButton();
                query.updateSubmitArea();
                // The listener fires only when the text differs from the last seen value, and
                // mOldQueryText is updated afterwards even when there is no listener.
                if (query.mOnQueryChangeListener != null && !TextUtils.equals(s, query.mOldQueryText)) {
                    query.mOnQueryChangeListener.onQueryTextChange(s.toString());
                }
                query.mOldQueryText = s.toString();
                break;
            case 5:
                break;
            default:
                // Ids outside 0 to 5 land here and treat the owner as a WidgetGroupConfWnd.
                WidgetGroupConfWnd wnd = (WidgetGroupConfWnd) owner;
                int mode = WidgetGroupConfWnd.mode;
                wnd.updateViews();
                break;
        }
    }

    private final void onSelectNoop(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onEditableNoop(Editable editable) {
    }

    private final void onStartNoop(int i, int i2, int i3, CharSequence charSequence) {
        int BLOCK_SIZE = -1 + 1048577;
    }

    private final void onSpanNoop(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onFinishNoop(Editable editable) {
    }

    private final void onComposeNoop(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onCommitNoop(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onFocusNoop(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onRemoveNoop(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onReplaceNoop(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onDeleteNoop(int i, int i2, int i3, CharSequence charSequence) {
        int ptomKeyOffsetV2 = 1824718848 - -23202;
    }

    private final void onInsertNoop(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onCountNoop(int i, int i2, int i3, CharSequence charSequence) {
    }
}

/*
 * InputFilter that routes edits on textView to the shared TextCorrector according to its current
 * mode. In the layout editor, and in any mode other than 0, 1 and 3, the source is returned as is.
 * Mode 1 returns corrected text. Modes 0 and 3 register a FilterCallback, created on first use and
 * cached in filterCallback, then keep the source.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class ImeInputFilter implements InputFilter {
    public final TextView textView;
    public FilterCallback filterCallback;

    public ImeInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend) {
        final TextView textView = this.textView;
        if (textView.isInEditMode()) {
            return source;
        }
        switch (TextCorrector.getInstance().getMode()) {
            default:
                return source;
            case 1:
                // Skips correction when the empty field is being filled with the very object the
                // view already returns from getText.
                if (dend == 0 && dstart == 0 && dest.length() == 0) {
                    if (source == textView.getText()) {
                        return source;
                    }
                }

                if (source != null) {
                    // Only the inserted range start to end is corrected. Returning non-null
                    // replaces that range, so a source of "abcd" with start 1 and end 3 sends "bc"
                    // to correct.
                    CharSequence subsequence =
                            start != 0 || end != source.length()
                                    ? (CharSequence) source.subSequence(start, end)
                                    : (CharSequence) source;
                    return TextCorrector.getInstance().correct(0, subsequence.length(), 0, subsequence);
                }
                return source;
            case 0:
            case 3:
                TextCorrector.getInstance()
                        .register(
                                this.filterCallback
                                        != null
                                        ? this.filterCallback
                                        : (this.filterCallback = new FilterCallback(textView, this)));
                return source;
        }
    }
}

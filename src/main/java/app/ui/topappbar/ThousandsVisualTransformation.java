/*
 * Shows a digit field in thousand groups via ThousandsFormatter.format and pairs the result with a
 * ThousandsOffsetMapping built from that same string, so cursor moves follow digits across
 * separators. Because the mapping counts only digits, raw text holding other characters would
 * shift the cursor.
 */
package app.ui.topappbar;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.internal.Intrinsics;

public final class ThousandsVisualTransformation implements VisualTransformation {
    private final ThousandsFormatter formatter;

    public ThousandsVisualTransformation(ThousandsFormatter formatter) {
        Intrinsics.checkNotNullParameter(formatter, "formatter");
        this.formatter = formatter;
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        Intrinsics.checkNotNullParameter(text, "text");

        String raw = text.getText();

        // Format to display with spaces
        String formatted = this.formatter.format(raw);

        // Smarter-than-identity mapping
        OffsetMapping mapping = new ThousandsOffsetMapping(formatted);

        // The display text carries no span or paragraph styles, and any styles on the input are
        // dropped.
        return new TransformedText(new AnnotatedString(formatted, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()), mapping);
    }
}

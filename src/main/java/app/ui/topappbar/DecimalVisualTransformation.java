/*
 * Compose visual transformation that shows the stored numeric text through DecimalFormatter.format
 * and keeps the source's span and paragraph styles, while the field value itself stays
 * unformatted.
 */
package app.ui.topappbar;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalVisualTransformation implements VisualTransformation {
    private final DecimalFormatter formatter;

    public DecimalVisualTransformation(DecimalFormatter decimalFormatter) {
        Intrinsics.checkNotNullParameter(decimalFormatter, "decimalFormatter");
        this.formatter = decimalFormatter;
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String old = text.getText();
        String formatted = this.formatter.format(old);
        // FixedOffsetMapping sends every offset to the end of the other text, so the cursor always
        // appears at the end.
        return new TransformedText(new AnnotatedString(formatted, text.getSpanStyles(), text.getParagraphStyles()), new FixedOffsetMapping(old.length(), formatted.length()));
    }
}

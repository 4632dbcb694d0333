/*
 * Maps cursor positions between a raw digit string and its grouped display by counting digits in
 * the formatted text, treating any non-digit as a separator.
 */
package app.ui.topappbar;

import androidx.compose.ui.text.input.OffsetMapping;

public final class ThousandsOffsetMapping implements OffsetMapping {
    final String formattedText;

    ThousandsOffsetMapping(String formattedText) {
        this.formattedText = formattedText;
    }

    @Override
    public int transformedToOriginal(int transformedOffset) {
        int digitCount = 0;
        for (int i = 0; i < transformedOffset && i < this.formattedText.length(); i++) {
            char c = this.formattedText.charAt(i);
            if (Character.isDigit(c)) {
                digitCount++;
            }
        }
        return digitCount;
    }

    @Override
    public int originalToTransformed(int originalOffset) {
        int digitCount = 0;
        int i = 0;
        // Stops just past the digit numbered originalOffset: for "1 234", offset 2 gives 3, after
        // '2'; offset 0 gives 0.
        while (digitCount < originalOffset && i < this.formattedText.length()) {
            char c = this.formattedText.charAt(i);
            if (Character.isDigit(c)) {
                digitCount++;
            }
            i++;
        }
        return i;
    }
}

/*
 * Offset mapping that ignores the offset it is given and returns the full length of the other text
 * in both directions, which keeps the cursor at the end.
 */
package app.ui.topappbar;

import androidx.compose.ui.text.input.OffsetMapping;

final class FixedOffsetMapping implements OffsetMapping {
    private final int originalLength;
    private final int transformedLength;

    public FixedOffsetMapping(int originalLength, int transformedLength) {
        this.originalLength = originalLength;
        this.transformedLength = transformedLength;
    }

    @Override
    public int transformedToOriginal(int offset) {
        return this.originalLength;
    }

    @Override
    public int originalToTransformed(int offset) {
        return this.transformedLength;
    }
}

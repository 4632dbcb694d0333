/*
 * Reduces input to digits and shows a digit string in groups of three. digitsOnly produces the
 * stored value. format inserts a no-break space between groups, and ThousandsOffsetMapping depends
 * on that separator being a non-digit.
 */
package app.ui.topappbar;

import java.text.DecimalFormatSymbols;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ThousandsFormatter {
    private final char groupingSeparator;

    public ThousandsFormatter(DecimalFormatSymbols symbols) {
        Intrinsics.checkNotNullParameter(symbols, "symbols");
        // The separator is fixed to the no-break space, and symbols is only null-checked, so the
        // locale never changes the grouping.
        this.groupingSeparator = '\u00a0';
    }

    /**
     * With bit 0 of mask set, the default-locale symbols replace the argument, which is unused
     * either way.
     */
    public ThousandsFormatter(DecimalFormatSymbols symbols, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? DecimalFormatSymbols.getInstance() : symbols);
    }

    public final String digitsOnly(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        StringBuilder sb = new StringBuilder();
        int length = input.length();
        for (int i = 0; i < length; i++) {
            char c = input.charAt(i);
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public final String format(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Reverse, chunk by three, join, reverse back: "1234567" gives "1 234 567"; the leading
        // group holds one to three digits.
        return input.length() == 0 ? "" : StringsKt.reversed(
                CollectionsKt.joinToString(
                        StringsKt.chunked(StringsKt.reversed(input).toString(), 3),
                        String.valueOf(this.groupingSeparator),
                        "",
                        "",
                        -1,
                        "...",
                        null))
                .toString();
    }
}

/*
 * Turns typed text into a plain numeric string and renders that string for display. sanitize keeps
 * digits and at most one decimal mark, stored as '.', accepting the locale's mark as input too.
 * format splits on '.', groups the integer part with the locale's grouping separator and rejoins
 * the fraction with the locale's mark, so it expects text in sanitize's form.
 */
package app.ui.topappbar;

import java.text.DecimalFormatSymbols;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.text.Regex;

public final class DecimalFormatter {
    private final char decimalSeparator;
    private final char groupingSeparator;
    private final char shownDecimalSeparator;

    public DecimalFormatter(DecimalFormatSymbols symbols) {
        Intrinsics.checkNotNullParameter(symbols, "symbols");
        // The value always keeps '.', which its readers parse. The locale's own decimal mark is
        // taken in input and shown in its place, beside the locale's grouping separator.
        this.decimalSeparator = '.';
        this.groupingSeparator = symbols.getGroupingSeparator();
        this.shownDecimalSeparator = symbols.getDecimalSeparator();
    }

    /**
     * With bit 0 of mask set, DecimalFormatSymbols.getInstance() is used in place of the argument.
     */
    public DecimalFormatter(DecimalFormatSymbols symbols, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? DecimalFormatSymbols.getInstance() : symbols);
    }

    public final String sanitize(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Kotlin's Regex.matches tests the whole string, so this returns empty only when the input
        // is exactly one non-digit character, such as "a".
        if (new Regex("\\D").matches(input)) {
            return "";
        }
        // All-zero input collapses to a single zero: "000" gives "0".
        if (new Regex("0+").matches(input)) {
            return "0";
        }
        StringBuilder sb = new StringBuilder();
        int length = input.length();
        // Only the first separator after at least one digit is kept
        boolean hasSeparator = false;
        for (int i = 0; i < length; i++) {
            char c = input.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            } else if ((c == this.decimalSeparator || c == this.shownDecimalSeparator) && !hasSeparator && sb.length() > 0) {
                sb.append(this.decimalSeparator);
                hasSeparator = true;
            }
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public final String format(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        List list = StringsKt.split(input, new char[]{this.decimalSeparator}, false, 0);
        // Group the integer part in threes from the right
        String grouped = StringsKt.reversed(CollectionsKt.joinToString(StringsKt.chunked(StringsKt.reversed((String) list.get(0)).toString(), 3), String.valueOf(this.groupingSeparator), "", "", -1, "...", null)).toString();
        // "12." splits into "12" and "", so the shown mark stays at the end; any parts after the
        // second are ignored.
        String fraction = (String) CollectionsKt.getOrNull(list, 1);
        if (fraction != null) {
            return grouped + this.shownDecimalSeparator + fraction;
        }
        return grouped;
    }
}

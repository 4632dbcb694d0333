/*
 * Text fields for numbers that format what is drawn and report plain strings upward.
 * DecimalInputField is fully controlled by its text parameter and relies on the formatter's
 * sanitize and on the visual transformation. IntInputFieldBest keeps its own TextFieldValue so it
 * can place the caret after reformatting, while still sending only digits to the parent.
 */
package app.ui.topappbar

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Stateless field. It shows text through DecimalVisualTransformation and passes every edit to
 * onValueChanged, sanitized.
 */
@Composable
fun DecimalInputField(
    modifier: Modifier = Modifier,
    decimalFormatter: DecimalFormatter,
    text: String,
    onValueChanged: (String) -> Unit,
    label: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Created anew on every composition. It holds nothing but the formatter.
    val visualTransformation = DecimalVisualTransformation(decimalFormatter)
    // Because value is the text argument, the field changes only once the parent stores the
    // sanitized string and recomposes. The visual transformation alters what is drawn, not the
    // string that onValueChange receives.
    TextField(
        value = text,
        onValueChange = {
            // The parent always receives the sanitized string, never the raw edit.
            onValueChanged(decimalFormatter.sanitize(it))
        },
        modifier = modifier,
        label = { Text(label) },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true
    )
}

/**
 * Same parameter protocol as DecimalInputField. It keeps a remembered field value holding the
 * grouped text and reports only digits upward.
 */
@Composable
fun IntInputFieldBest(
    modifier: Modifier = Modifier,
    thousandsFormatter: ThousandsFormatter,
    text: String,
    onValueChanged: (String) -> Unit,
    label: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // The remembered value is recreated only when text is reported different. It then
    // holds the grouped text with the caret at its end: "1234" gives length 5 and caret 5.
    var textFieldValue by remember(text) {
        // Once the parent stores cleaned, text changes and this block builds a fresh value. If the
        // digits are unchanged, as when only a separator was deleted, text stays the same,
        // remember keeps the old state, and the assignment in onValueChange restores the grouped
        // form.
        mutableStateOf(TextFieldValue(thousandsFormatter.format(text), TextRange(thousandsFormatter.format(text).length)))
    }

    // TextField
    TextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            // Separators drop out here, so typing or deleting one reduces to the digit
            // string. The parent is notified before the local value is replaced.
            val cleaned = thousandsFormatter.digitsOnly(newValue.text)

            // Notify parent
            onValueChanged(cleaned)

            // Reformat and preserve caret at end
            val formatted = thousandsFormatter.format(cleaned)
            textFieldValue = newValue.copy(formatted, TextRange(formatted.length))
        },
        modifier = modifier,
        label = { Text(label) },
        visualTransformation = ThousandsVisualTransformation(thousandsFormatter),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true
    )
}

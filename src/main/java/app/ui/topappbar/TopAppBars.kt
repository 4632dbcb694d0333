/*
 * Builds the Compose bars for the lumber screens: a main bar with a drawer button and two
 * dropdowns, detail and edit bars with back buttons, and a bottom bar with a two-segment wood-kind
 * selector. ValueDropdown is the shared read-only picker. Its parent owns the shown value and
 * updates it from the callback, because the field never edits its own text. The segmented selector
 * only reports taps, so the caller must pass the chosen WoodKind back as selectedTab before the
 * highlight moves.
 */
package app.ui.topappbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.Drawables

/*
 * Compose app bars for the lumber screens.
 */

/**
 * Main top bar: a drawer button, then a row with two equal dropdowns. One selects among
 * listOfValues, the other shows the user name and offers logout.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LumberTopAppBar(
    openDrawer: () -> Unit,
    modifier: Modifier,
    listOfValues: List<String>,
    onValueChangedCustom: (String) -> Unit,
    value: String,
    username: String,
    onLogout: () -> Unit
) {
    // Part of the username before '@', or the whole username if that part is blank.
    val name = username.substringBefore('@')
    // For example, "@host" gives a blank name, so the whole "@host" is shown.
    val displayName = if (name.isBlank()) username else name
    // The arguments are positional: an empty title, the modifier, the drawer button as the
    // navigation icon, then the dropdown row as actions.
    TopAppBar(
        {},
        Modifier.fillMaxWidth(),
        {
            // Pressing the menu button only calls openDrawer. Opening the drawer is left to the
            // caller.
            IconButton(openDrawer, Modifier) {
                // The Russian text is the content description that accessibility services read
                // aloud.
                Icon(Icons.Filled.Menu, "Меню")
            }
        },
        {
            // The dropdown row starts from the caller's modifier with 40 dp of padding
            // added.
            Row(modifier.padding(start = 40.dp)) {
                // Both children get weight 1.0f and 4 dp of horizontal padding, so they
                // split the remaining width in half.
                ValueDropdown(Modifier.weight(1.0f).padding(horizontal = 4.dp), listOfValues, onValueChangedCustom, value)
                // This menu has a single entry, and the name shown in its field is
                // displayName rather than an item from this list.
                ValueDropdown(
                    Modifier.weight(1.0f).padding(horizontal = 4.dp),
                    listOf("Выйти"),
                    // Any selected entry triggers onLogout.
                    { onLogout() },
                    displayName
                )
            }
        }
    )
}

/**
 * A read-only field showing value; a tap opens the options, and choosing one reports it through
 * onValueChanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ValueDropdown(
    modifier: Modifier,
    options: List<String>,
    onValueChanged: (String) -> Unit,
    value: String
) {
    // Open state is remembered at this call site, so each ValueDropdown tracks its own menu, and
    // the state resets to closed if the dropdown leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // A tap on the anchored field flips expanded through this callback.
    ExposedDropdownMenuBox(expanded, { expanded = it }, modifier) {
        // The field is read-only and ignores typing, so its text changes only when the caller
        // passes a new value.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
            singleLine = true
        )
        // Dismissing the menu by tapping outside closes it without calling onValueChanged.
        ExposedDropdownMenu(expanded, { expanded = false }) {
            // Items follow the list order. An empty list opens an empty menu, and duplicate
            // strings appear as separate items that report the same value.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        expanded = false
                        onValueChanged(option)
                    }
                )
            }
        }
    }
}

/**
 * Detail-screen top bar. The navigation button calls onBack and the single action button calls
 * onDelete.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TelvaRaTopAppBar(onBack: () -> Unit, onDelete: () -> Unit) {
    // The arguments are positional: title, modifier, navigation content, then action
    // content. Swapping the last two would move the delete button to the navigation slot.
    TopAppBar(
        { Text("Пиломатериал") },
        Modifier.fillMaxWidth(),
        {
            // The back arrow is auto-mirrored, so it points the other way in right-to-left
            // layouts.
            IconButton(onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
            }
        },
        {
            // onDelete runs as soon as the button is tapped, so any confirmation has to happen in
            // the caller.
            IconButton(onDelete) {
                Icon(Icons.Filled.Delete, "Удалить")
            }
        }
    )
}

/**
 * Top bar for the add/edit screen. The title is the int passed to stringResource, and the
 * navigation button calls onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WelbeTiaTopAppBar(titleRes: Int, onBack: () -> Unit) {
    // TopAppBar takes positional arguments: the title content first, then the modifier, then
    // the navigation content.
    TopAppBar(
        { Text(stringResource(titleRes)) },
        Modifier.fillMaxWidth(),
        {
            // This is the same back button as on the detail bar. This bar has no actions.
            IconButton(onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
            }
        }
    )
}

/**
 * Bottom bar holding the lumber/timber segmented selector, 64 dp high and full width, with
 * zero inner padding.
 */
@Composable
fun WoodKindTabs(selectedTab: WoodKind, onTabSelected: (WoodKind) -> Unit) {
    // The segmented selector is placed in the actions slot, which is the bar's only content.
    BottomAppBar(
        actions = {
            SingleChoiceSegmentedButton(selectedTab = selectedTab, onTabSelected = onTabSelected)
        },
        modifier = Modifier.fillMaxWidth().navigationBarsPadding().height(64.dp),
        // The content colour is read from MaterialTheme on every run of the body, so it follows
        // the current theme values.
        contentColor = MaterialTheme.colorScheme.primary,
        contentPadding = PaddingValues(0.dp)
    )
}

/**
 * A two-segment selector, LUMBER then TIMBER, where the selected segment equals selectedTab. A
 * tap reports the segment through onTabSelected.
 */
@Composable
fun SingleChoiceSegmentedButton(
    modifier: Modifier = Modifier,
    selectedTab: WoodKind,
    onTabSelected: (WoodKind) -> Unit
) {
    // The segment order is fixed here, and it drives both the index-based shape and the
    // left-to-right placement.
    val segments = listOf(WoodKind.LUMBER, WoodKind.TIMBER)
    // Zero horizontal padding lets the row span the full width of the bottom bar.
    SingleChoiceSegmentedButtonRow(modifier.fillMaxWidth().padding(horizontal = 0.dp)) {
        // index is passed to itemShape, so the first segment gets rounded start corners and the
        // last gets rounded end corners.
        segments.forEachIndexed { index, segment ->
            SegmentedButton(
                // Enum constants are compared by identity, so exactly one segment is
                // selected when selectedTab is one of the two.
                selected = segment == selectedTab,
                onClick = { onTabSelected(segment) },
                // The shape depends on the position out of segments.size. With two
                // entries, index 0 and index 1 are the only values.
                shape = SegmentedButtonDefaults.itemShape(index, segments.size),
                modifier = modifier.weight(1.0f),
                // Draws a segmented button's icon: lumberIcon labelled "Lumbers" for LUMBER and
                // timberIcon labelled "Timbers" for TIMBER.
                label = {
                    when (segment) {
                        // Each icon is loaded from a drawable resource id held in Drawables.
                        WoodKind.LUMBER -> Icon(painterResource(Drawables.lumberIcon), "Lumbers")
                        WoodKind.TIMBER -> Icon(painterResource(Drawables.timberIcon), "Timbers")
                    }
                }
            )
        }
    }
}

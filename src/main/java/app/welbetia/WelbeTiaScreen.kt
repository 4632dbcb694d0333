/*
 * Shows the add/edit form as a Scaffold with a title bar, a save button and a snackbar host around
 * a scrolling column of fields. State flows one way: the screen collects uiState from
 * LumberEditViewModel and passes each field down to WelbeTiaContent. Every edit goes back through
 * a view-model setter, and a field only changes when that setter emits a new uiState. Two effects
 * react to state: the saved flag triggers onLumberUpdate, and a userMessage is shown once and then
 * cleared through clearErrors.
 */
package app.welbetia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.di.Strings
import app.ui.topappbar.DecimalFormatter
import app.ui.topappbar.DecimalInputField
import app.ui.topappbar.IntInputFieldBest
import app.ui.topappbar.ThousandsFormatter
import app.ui.topappbar.ValueDropdown
import app.ui.topappbar.WelbeTiaTopAppBar
import java.text.DecimalFormatSymbols
import java.time.LocalDate

/**
 * Форма добавления и редактирования доски. Заголовок (AddEditTitle.ADD или EDIT) приходит строковым
 * ресурсом; кнопка сохраняет через view model, ошибки показываются снекбаром, а после сохранения
 * вызывается onLumberUpdate.
 */
@Composable
fun WelbeTiaScreen(
    topBarTitle: Int,
    onLumberUpdate: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LumberEditViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Collection follows the lifecycle, so updates pause while the screen is stopped and resume
    // with the latest state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        topBar = { WelbeTiaTopAppBar(topBarTitle, onBack) },
        floatingActionButton = {
            FloatingActionButton(onClick = viewModel::save) {
                // The button calls save directly. Success shows up later through isLumberSaved,
                // not through a return value.
                Icon(Icons.Filled.Done, stringResource(Strings.saveLabel))
            }
        }
    ) { paddingValues ->
        WelbeTiaContent(
            isLoading = uiState.isLoading,
            varietyId = uiState.varietyId,
            breedId = uiState.breedId,
            height = uiState.height,
            width = uiState.width,
            length = uiState.length,
            number = uiState.number,
            date = uiState.date,
            modifier = Modifier.padding(paddingValues),
            viewModel = viewModel
        )

        // Leaves the form once the record is written.
        LaunchedEffect(uiState.isLumberSaved) {
            // The effect is keyed on the flag, so it runs again only when the flag changes. A
            // state that stays saved does not call onLumberUpdate twice in this composition, and a
            // false value does nothing.
            if (uiState.isLumberSaved) onLumberUpdate()
        }

        // Show the validation message once, then let the view model clear it.
        uiState.userMessage?.let { userMessage ->
            val message = stringResource(userMessage)
            // The effect is keyed on the message id and its text. The block leaves composition
            // once the message is cleared, so the same id arriving again later starts a fresh
            // snackbar.
            LaunchedEffect(snackbarHostState, viewModel, userMessage, message) {
                snackbarHostState.showSnackbar(message)
                // clearErrors runs only after showSnackbar returns, which happens once the
                // snackbar is dismissed or times out. If the effect is cancelled before that, the
                // message is not cleared.
                viewModel.clearErrors()
            }
        }
    }
}

/**
 * Поля формы: порода и сорт (списки названий, в состояние идут id), толщина, ширина и длина
 * десятичными полями, количество целым полем с разрядами, дата, под ними индикатор загрузки записи.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WelbeTiaContent(
    isLoading: Boolean,
    varietyId: String,
    breedId: String,
    height: String,
    width: String,
    length: String,
    number: String,
    date: LocalDate,
    modifier: Modifier = Modifier,
    decimalFormatter: DecimalFormatter = remember { DecimalFormatter(DecimalFormatSymbols.getInstance()) },
    thousandsFormatter: ThousandsFormatter = remember { ThousandsFormatter(DecimalFormatSymbols.getInstance()) },
    viewModel: LumberEditViewModel
) {
    // The three decimal fields share this one options object.
    val decimalKeyboard = KeyboardOptions(keyboardType = KeyboardType.Decimal)
    // The column scrolls, so the lower fields can still be reached when the keyboard covers part
    // of the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(R.dimen.padding_horizontal), vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Порода", style = MaterialTheme.typography.labelLarge)
        // The menu lists titles while state holds ids. A chosen title is mapped to its id, and a
        // title with no id is ignored. An id with no title shows an empty field.
        ValueDropdown(
            Modifier.fillMaxWidth(),
            viewModel.getVarieties(),
            { title -> viewModel.getVarietyIdByTitle(title)?.let(viewModel::setVariety) },
            viewModel.getVarietyTitleById(varietyId) ?: ""
        )
        Text("Сорт", style = MaterialTheme.typography.labelLarge)
        // This uses the same title-to-id mapping as above, through the breed lookups.
        ValueDropdown(
            Modifier.fillMaxWidth(),
            viewModel.getBreeds(),
            { title -> viewModel.getBreedIdByTitle(title)?.let(viewModel::setBreed) },
            viewModel.getBreedTitleById(breedId) ?: ""
        )
        // Each decimal field gets the raw string from state and reports edits to its own setter.
        // The shared formatter is built from the device locale's symbols.
        DecimalInputField(
            modifier = Modifier.fillMaxWidth(),
            decimalFormatter = decimalFormatter,
            text = height,
            onValueChanged = viewModel::setHeight,
            label = "Толщина, мм",
            keyboardOptions = decimalKeyboard
        )
        DecimalInputField(
            modifier = Modifier.fillMaxWidth(),
            decimalFormatter = decimalFormatter,
            text = width,
            onValueChanged = viewModel::setWidth,
            label = "Ширина, мм",
            keyboardOptions = decimalKeyboard
        )
        // Length is entered in metres, while the two fields above it are in millimetres.
        DecimalInputField(
            modifier = Modifier.fillMaxWidth(),
            decimalFormatter = decimalFormatter,
            text = length,
            onValueChanged = viewModel::setLength,
            label = "Длина, м",
            keyboardOptions = decimalKeyboard
        )
        // The count uses a number keyboard and its own formatter, built from the same locale
        // symbols.
        IntInputFieldBest(
            modifier = Modifier.fillMaxWidth(),
            thousandsFormatter = thousandsFormatter,
            text = number,
            onValueChanged = viewModel::setNumber,
            label = "Количество, шт",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        // The date cannot be edited here. LocalDate prints in ISO year-month-day form.
        Text("Дата: $date", style = MaterialTheme.typography.bodyLarge)
        // The box has no content of its own: it only shows the indicator while a record loads.
        PullToRefreshBox(
            isRefreshing = isLoading,
            onRefresh = {},
            modifier = Modifier.fillMaxWidth()
        ) {
        }
    }
}

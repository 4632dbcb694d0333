/*
 * Login form bound to the view model's uiState. Each field edit goes to a setter, the button calls
 * login, and a loading flag swaps the button for a spinner. The screen leaves only through
 * onLoginSuccess, which an effect calls once isLoggedIn turns true. Every value shown comes from
 * uiState, so the fields change only after the view model updates them.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import settings.SettingsViewModel

/** Sign-in form: username, password and "remember me"; a successful login calls onLoginSuccess. */
@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so state is not read while the
    // screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on isLoggedIn, so the effect restarts on each change of the flag. If the state is
    // already logged in at first composition, onLoginSuccess runs at once.
    LaunchedEffect(uiState.isLoggedIn) {
        if (uiState.isLoggedIn) onLoginSuccess()
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
    ) {
        Text(text = "Вход", style = MaterialTheme.typography.headlineMedium)
        OutlinedTextField(
            value = uiState.username,
            onValueChange = viewModel::setUsername,
            label = { Text("Имя пользователя") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        // The password transformation masks the text on screen only; the real characters stay in
        // uiState.password.
        OutlinedTextField(
            value = uiState.password,
            onValueChange = viewModel::setPassword,
            label = { Text("Пароль") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth()
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = uiState.rememberMe, onCheckedChange = viewModel::setRememberMe)
            Text("Запомнить меня")
        }
        // Shown only while errorMessage is non-null.
        uiState.errorMessage?.let {
            Text(text = it, color = MaterialTheme.colorScheme.error)
        }
        // While loading, the button is not composed at all, so login cannot be triggered again
        // until isLoading turns false.
        if (uiState.isLoading) {
            CircularProgressIndicator()
        } else {
            // Enabled needs a username with at least one non-space character and any non-empty
            // password. A username of "  " disables the button, while " " as the password is
            // enough.
            Button(
                onClick = viewModel::login,
                enabled = uiState.username.isNotBlank() && uiState.password.isNotEmpty(),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Войти")
            }
        }
    }
}

/*
 * Holds the login form in one StateFlow, seeded from the stored session, and signs in through
 * AuthRepository. The setters replace single fields by copy. Editing either text field also clears
 * any shown error. login sets the loading flag at once, then awaits the repository in
 * viewModelScope and settles the outcome in a second update.
 */
package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.AuthRepository
import app.sync.CatalogRepository
import app.ui.topappbar.Feedback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the login form shows. */
data class LoginUiState(
    val username: String = "",
    val password: String = "",
    val rememberMe: Boolean = true,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isLoggedIn: Boolean = false
)

/** The login screen's view model: signs in through AuthRepository. */
class SettingsViewModel(
    private val authRepository: AuthRepository,
    private val catalogRepository: CatalogRepository
) : ViewModel() {

    /**
     * Read once at construction. A null username or password becomes an empty field, and
     * rememberMe keeps its default of true.
     */
    private val _uiState = MutableStateFlow(
        authRepository.observeSession().let { (username, password) ->
            // A stored password exists only when "remember me" was ticked.
            LoginUiState(username.orEmpty(), password.orEmpty())
        }
    )
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    fun setUsername(value: String) = _uiState.update { it.copy(username = value, errorMessage = null) }

    fun setPassword(value: String) = _uiState.update { it.copy(password = value, errorMessage = null) }

    fun setRememberMe(value: Boolean) = _uiState.update { it.copy(rememberMe = value) }

    fun login() {
        // The snapshot is taken first, so the request sends the fields as they stood when login
        // was called. Edits made while it runs are not sent.
        val state = _uiState.value
        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            val feedback = authRepository.login(state.username.trim(), state.password, state.rememberMe)
            _uiState.update {
                // Only a ValueFeedback counts as success. Any other feedback puts its message in
                // errorMessage and leaves isLoggedIn as it was.
                if (feedback is Feedback.ValueFeedback) it.copy(isLoading = false, isLoggedIn = true)
                else it.copy(isLoading = false, errorMessage = feedback.message)
            }
        }
    }
}

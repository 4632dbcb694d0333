/*
 * Manages the sign-in session against the remote API and records the outcome in AuthPreferences
 * flags (requiresReauth, offlineAccessAllowed, listsLoaded). restoreSession and checkAccess log in
 * again with the stored username and password. login handles an interactive sign-in: it calls the
 * server, wipes local data if the user changed, saves the token, checks worker rights, stores
 * credentials and starts a one-time background catalog sync. Failures with code 400 or 403 force
 * reauthentication and revoke offline access, while other failures leave those flags as they were.
 * logout wipes everything asynchronously on appScope.
 */
package app.sync

import android.content.Context
import app.auth.AuthPreferences
import app.db.dao.UserDao
import app.ui.topappbar.Feedback
import app.ui.topappbar.Feedback.ErrorFeedback
import app.ui.topappbar.Feedback.ValueFeedback
import com.draromex.worker.app.data.source.network.retrofit.AuthResponse
import com.draromex.worker.app.data.source.network.retrofit.RetrofitNetwork
import app.db.entity.UserEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sync.NetworkChecker
import usecase.ClearDatabaseUseCase

class AuthRepository(
    private val api: RetrofitNetwork,
    private val prefs: AuthPreferences,
    private val userDao: UserDao,
    private val lookupRepository: CatalogRepository,
    private val clearDatabaseUseCase: ClearDatabaseUseCase,
    private val appContext: Context,
    private val appScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) {

  /**
   * Returns true when the session can continue: either the stored-credential login succeeds, or it
   * throws while the device is offline.
   */
  suspend fun restoreSession(): Boolean {
    val username = prefs.username
    val password = prefs.password
    // Both values are needed to log in again, so if either is missing the user must sign in.
    if (username == null || password == null) {
      prefs.requiresReauth = true
      prefs.offlineAccessAllowed = false
      return false
    }

    try {
      val feedback = api.login(username, password)
      if (feedback is ValueFeedback) {
        val token = feedback.value?.accessToken
        // A success whose body or token is null still counts as restored; only the token save is
        // skipped.
        if (token != null) {
          prefs.saveToken(token, 180000L)

        }
        prefs.recordLogin()
        prefs.requiresReauth = false
        prefs.offlineAccessAllowed = true
        return true
      } else {
        val code = feedback.code
        // Only these two codes revoke the session; any other failure code returns false and keeps
        // the previous flags.
        if (code == 400 || code == 403) {
          prefs.offlineAccessAllowed = false
          prefs.requiresReauth = true
        }

        return false
      }
    } catch (e: Exception) {
      // Без сети разрешаем продолжить работу офлайн
      return !NetworkChecker.isOnline(appContext)
    }
  }

  /**
   * Returns a one-time snapshot of the stored pair, not a stream; either element may be null.
   */
  fun observeSession(): Pair<String?, String?> = prefs.username to prefs.password

  suspend fun login(username: String, password: String, rememberMe: Boolean): Feedback<AuthResponse> {
    return try {

      // --- 0) Определяем, сменился ли пользователь по сравнению с тем, что хранится в prefs ---
      val previousUsername = prefs.username
      // A first login with no stored username is not treated as a user change, so nothing gets
      // wiped.
      val usernameChanged = (previousUsername != null && previousUsername != username)

      // --- 1) Сначала пробуем аутентифицироваться на сервере по имени/паролю ---
      val feedback = api.login(username, password)
      if (feedback !is ValueFeedback) {
        // Не удалось аутентифицировать: определяем сообщение и (при необходимости) ставим guard
        val errMsg = "Login failed: ${feedback.message}"
        val code = feedback.code
        if (code == 400 || code == 403) {
          prefs.offlineAccessAllowed = false
          prefs.requiresReauth = true
        }
        // Every failure path in this method returns code 404; the server's code only decides
        // whether the flags change.
        return ErrorFeedback(errMsg, code = 404)
      }

      // --- 2) Успешный логин: чистим базу, если это другой пользователь ---
      if (usernameChanged) {
        // The wipe runs only after the server accepts the new user, so a failed attempt never
        // removes the previous user's data. Resetting listsLoaded makes step 7 reload the
        // catalogs.
        clearDatabaseUseCase()
        prefs.listsLoaded = false
      }
      // --- 3) Сохраняем нового пользователя в локальной БД ---
      userDao.upsertAll(
        listOf(
          UserEntity(
            id = username,
            userName = username
          )
        )
      )

      // The user row has already been upserted by this point, so an empty body still leaves it
      // stored.
      val data = feedback.value
        ?: return ErrorFeedback("Empty response data", code = 404)

      // --- 4) Сохраняем accessToken в prefs ---
      prefs.saveToken(data.accessToken, 180000L)

      // --- 5) Дополнительно проверяем права доступа ---
      val access = api.isWorker()
      if (access !is ValueFeedback) {
        return ErrorFeedback("Ошибка при проверке прав доступа: ${access.message}", code = 404)
      }
      // On false, credentials are not saved and requiresReauth is left unchanged, but the token
      // saved in step 4 remains.
      if (access.value == false) {
        clearDatabaseUseCase()
        prefs.listsLoaded = false
        return ErrorFeedback("Доступ разрешен только менеджерам", code = 404)
      }

      // --- 6) Права подтверждены: сохраняем логин всегда, пароль — если галочка “Остаться в системе” ---
      prefs.saveCredentials(username, if (rememberMe) password else null)
      // Запоминаем время входа
      prefs.recordLogin()
      // Without rememberMe, offlineAccessAllowed keeps its previous value rather than being
      // cleared.
      if (rememberMe) {
        prefs.offlineAccessAllowed = true
      }

      // --- 7) Подгрузка списков (ленивый один раз) ---
      if (!prefs.listsLoaded) {
        // Setting the flag before launching stops a second login from starting another sync. A
        // thrown error resets it so the next login retries.
        prefs.listsLoaded = true
        // Passing a new SupervisorJob gives this coroutine its own parent job, so cancelling
        // appScope's job does not cancel it. login returns without waiting for it.
        appScope.launch(dispatcher + SupervisorJob()) {
          try {
            lookupRepository.syncBoardSorts()
            lookupRepository.syncTreeTypes()
          } catch (_: Throwable) {
            prefs.listsLoaded = false
          }
        }
      }

      // --- 8) Снимаем requiresReauth, потому что логин прошёл успешно ---
      prefs.requiresReauth = false

      // --- 9) Возвращаем успех ---
      ValueFeedback(data)

    } catch (e: Exception) {
      ErrorFeedback("Network error: ${e.message}", code = 404)
    }
  }

  /**
   * Returns immediately; the flags change only after clearDatabaseUseCase finishes inside the
   * launched coroutine.
   */
  fun logout() {
    appScope.launch {
      clearDatabaseUseCase()
      prefs.clearSession()
      prefs.requiresReauth = true
      prefs.offlineAccessAllowed = false
      prefs.listsLoaded = false
    }
  }

  /**
   * Works like restoreSession, but any exception returns false, even when the device is offline.
   */
  suspend fun checkAccess(): Boolean {
    val username = prefs.username
    val password = prefs.password
    return try {
      // Предварительный запрос к серверу, результат не используется
      api.pingServer()

      // The ping runs even when no credentials are stored.
      if (username == null || password == null) return false

      val feedback = api.login(username, password)
      if (feedback !is ValueFeedback) {
        val code = feedback.code
        if (code == 400 || code == 403) {
          prefs.offlineAccessAllowed = false
          prefs.requiresReauth = true
        }
        return false
      } else {
        userDao.upsertAll(
          listOf(
            UserEntity(
              id = username,
              userName = username
            )
          )
        )
      }
      // A success with a null body returns false after the user row has been upserted.
      val data = feedback.value ?: return false
      prefs.saveToken(data.accessToken, 180000L)
      true
    } catch (_: Exception) {
      false
    }
  }

}

package com.draromex.worker.app

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import di.DatabaseModule
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

/** Jobs 1-3: the start, logging in, logging out (from the menu, on 403) and re-login on 401. */
@RunWith(RobolectricTestRunner::class)
class StartAndSessionJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() {
            StandIns.install()
        }
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun tearDown() = StandIns.forgetWorkManager()

    private val db = DatabaseModule.INSTANCE.provideDatabase(ApplicationProvider.getApplicationContext<TodoApplication>())

    @Test
    fun startsAtLoginOnAFreshInstallAndAtTheListAfterARememberedLogin() {
        // use() closes the scenario at the end of the block, so the next launch creates a fresh
        // activity while the stored login and database remain.
        launch().use {
            shown("Вход")
            login("ivanov", "ivanov123")
            shownList()
        }
        launch().use {
            shownList()
            // The second launch goes straight to the list; no login screen is composed.
            rule.onAllNodesWithText("Вход").assertCountEquals(0)
        }
    }

    @Test
    fun withoutRememberMeABoardIsSavedForTheSignedInUserAndTheNextLaunchAsksToSignInAndAnotherWorkerStartsClean() {
        launch().use {
            // Unticks "remember me", which is on by default.
            rule.onNode(isToggleable()).performClick()
            login("ivanov", "ivanov123")
            shownListWithLists()
            rule.onNodeWithContentDescription("Добавить").performClick()
            rule.onNodeWithText("Толщина, мм").performTextInput("20")
            rule.onNodeWithText("Ширина, мм").performTextInput("100")
            rule.onNodeWithText("Количество, шт").performScrollTo().performTextInput("5")
            rule.onNodeWithContentDescription("Сохранить").performClick()
            shown("100.0")
            // The board is stored under the signed-in user even though the credentials are not
            // remembered.
            until { db.lumberDao().observeAll().first().single().userId == "ivanov" }
        }
        launch().use {
            // Because nothing was remembered, the next launch asks for a login again.
            shown("Вход")
            login("sidorov", "sidorov123")
            shownList()
            // A different worker signing in finds the local lumber table empty; the previous
            // user's board is gone.
            until { db.lumberDao().observeAll().first().isEmpty() }
        }
    }

    @Test
    fun loginChecksPasswordAndWorkerThenLoadsListsAndShowsTheList() {
        launch().use {
            // A wrong password shows an error whose text contains "Login failed".
            login("ivanov", "wrong")
            shown("Login failed", substring = true)
            login("petrova", "petrova123")
            // An account that passes the password check but lacks the required access is refused,
            // and the login screen remains.
            shown("Доступ разрешен только менеджерам")
            shown("Вход")
            login("ivanov", "ivanov123")
            shownList()
            // After a valid login, both the variety list and the sort list hold three entries.
            until { db.varietyDao().observeAll().first().size == 3 && db.breedDao().observeAll().first().size == 3 }
        }
    }

    @Test
    fun forcedLogoutOn403ReloginOn401AndLogoutFromTheMenu() {
        val server = StandIns.server
        launch().use {
            login("ivanov", "ivanov123")
            shownListWithLists()
            // From here on the server refuses this user. The finally block lifts the block even if
            // the wait fails, so later tests can still log in.
            server.block("ivanov")
            try {
                rule.onNodeWithContentDescription("Timbers").performClick() // the timber screen syncs
                shown("Вход")
            } finally {
                server.unblock("ivanov")
            }

            login("ivanov", "ivanov123")
            shownListWithLists()
            val log = postLogOnServer()
            // The next call gets 401, and the app must obtain a new token on its own.
            server.expireTokens()
            rule.onNodeWithContentDescription("Timbers").performClick()
            until { db.timberDao().getById(log) != null } // the sync's call got through with a new token
            // The renewal was silent: the login screen never appeared.
            rule.onAllNodesWithText("Вход").assertCountEquals(0)

            // Tapping the user's name opens the menu that contains the logout item.
            rule.onNodeWithText("ivanov").performClick()
            rule.onNodeWithText("Выйти").performClick()
            shown("Вход")
        }
    }

    private fun launch() = ActivityScenario.launch(TodoActivity::class.java)

    private fun login(username: String, password: String) {
        // Text is replaced rather than appended, so a retry works while the fields still hold an
        // earlier attempt.
        rule.onNodeWithText("Имя пользователя").performTextReplacement(username)
        rule.onNodeWithText("Пароль").performTextReplacement(password)
        rule.onNodeWithText("Войти").performClick()
    }

    private fun shown(text: String, substring: Boolean = false) =
        rule.waitUntil(5000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    private fun shownList() =
        rule.waitUntil(5000) { rule.onAllNodesWithContentDescription("Добавить").fetchSemanticsNodes().isNotEmpty() }

    /** The list, and the reference lists stored: the timber screen reads the first variety at once and throws while they are still loading. */
    private fun shownListWithLists() {
        shownList()
        until { db.varietyDao().findFirstId() != null }
    }

    /**
     * DAO calls suspend, so each poll runs the condition inside runBlocking.
     */
    private fun until(condition: suspend () -> Boolean) = rule.waitUntil(5000) { runBlocking { condition() } }

    /** A log another device sent for today: the timber sync brings it here. */
    private fun postLogOnServer(): String = StandIns.otherDevice("api/v1/logs/",
        """{"item_in":{"cutting_date":"${LocalDate.now()}","quantity":1,"version":0},
            "log_in":{"length":4.0,"diameter":24,"tree_type_id":"291170bf-8942-4fa1-9707-b77dd56161d2"}}""").getString("id")
}

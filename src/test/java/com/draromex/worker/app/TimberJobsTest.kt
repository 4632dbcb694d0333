/*
 * Drives the timber counting screen and switches between the lumber and timber screens. The timber
 * test reads the volume and piece totals off the screen before adding anything. It then checks
 * every change as an offset from that starting point, because logs posted by other tests may
 * already be counted for the chosen day. Tapping a diameter button adds one log with the entered
 * length. Another tap with the same diameter and length raises that row's count, and the row's
 * plus and minus buttons adjust it. The date filter decides both where new logs go and which logs
 * are listed. Pull-to-refresh brings in a log posted with StandIns.otherDevice.
 */
package com.draromex.worker.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import di.DatabaseModule
import java.time.LocalDate
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

/** Jobs 8 and 9: the timber counting screen, and switching Lumber/Timber by the tabs and the drawer. */
@RunWith(RobolectricTestRunner::class)
class TimberJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() {
            StandIns.install()
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<TodoActivity>()

    @After
    fun tearDown() = StandIns.forgetWorkManager()

    @Test
    fun timberCountingAddsPlusMinusDeletesWithTotalsAndRefreshes() {
        login()
        rule.onNodeWithContentDescription("Timbers").performClick()
        // The date filter: logs go to, and the list shows, yesterday
        rule.onNode(hasText("Сегодня") and hasClickAction()).performClick()
        rule.onNodeWithText("Вчера").performClick()
        // The heading confirms that the screen now shows yesterday.
        rule.onNodeWithText("Брёвна за вчера").assertIsDisplayed()
        // The default variety is the first by name; pick another
        waitFor(hasText("Берёза"))
        rule.onNodeWithText("Берёза").performClick()
        rule.onNodeWithText("Ель").performClick()
        // A length of 6 m makes the new row's label read "× 6.0 м".
        rule.onNodeWithText("Длина, м").performTextInput("6")
        // Starting totals for yesterday, taken before any log is added.
        val volume0 = volume()
        val count0 = count()

        // GOST 2708-75: 16 cm × 6 m is 0.155 m³ (πd²/4·L would give 0.121)
        rule.onNodeWithText("16").performClick()
        // Row label: the diameter in cm times the length in m.
        val row = "16 см × 6.0 м"
        waitFor(hasText(row))
        // One 16 cm × 6 m log adds 0.155 m³ and one piece.
        assertTotals(volume0 + 0.155, count0 + 1)
        rule.onNodeWithText("16").performClick() // the same log, not a new row
        // The count reaching +2 with no second row shows that the same row was incremented.
        rule.waitUntil(5000) { count() == count0 + 2 }
        onRow(row, hasText(" шт.", substring = true)).assertTextEquals("2 шт.")
        onRow(row, hasText("Ель")).assertExists()
        // Two logs: 2 × 0.155 = 0.310 m³.
        assertTotals(volume0 + 0.310, count0 + 2)
        onRow(row, hasText("+")).performClick()
        // Plus adds a third log: 3 × 0.155 = 0.465 m³.
        assertTotals(volume0 + 0.465, count0 + 3)
        onRow(row, hasText("−")).performClick()
        // Minus takes one away again: 0.310 m³ and two pieces.
        assertTotals(volume0 + 0.310, count0 + 2)
        // Today's list does not hold yesterday's logs
        rule.onNode(hasText("Вчера") and hasClickAction()).performClick()
        rule.onNodeWithText("Сегодня").performClick()
        rule.onNodeWithText("Брёвна за сегодня").assertIsDisplayed()
        // The row belongs to yesterday, so it is absent under today's filter.
        rule.onNodeWithText(row).assertDoesNotExist()
        rule.onNode(hasText("Сегодня") and hasClickAction()).performClick()
        // Switches back to yesterday so the row can be deleted.
        rule.onNodeWithText("Вчера").performClick()

        onRow(row, hasContentDescription("Удалить")).performClick()
        rule.onNodeWithText("Подтверждение удаления").assertIsDisplayed()
        // Cancel closes the dialog and keeps the row.
        rule.onNodeWithText("Отмена").performClick()
        rule.onNodeWithText(row).assertIsDisplayed()
        onRow(row, hasContentDescription("Удалить")).performClick()
        rule.onNodeWithText("Удалить").performClick()
        rule.waitUntil(5000) { !exists(hasText(row)) }
        // With the row deleted, both totals return to their starting values.
        assertTotals(volume0, count0)

        // A log sent from elsewhere comes in by pull-to-refresh
        postLogOnServer(diameter = 47, length = 3.5, date = LocalDate.now().minusDays(1))
        // Starts a swipe at the list's top edge and drags it 400 px down to trigger a refresh.
        rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("5")))
            .performTouchInput { swipeDown(startY = top, endY = top + 400f) }
        waitFor(hasText("47 см × 3.5 м"))
    }

    @Test
    fun lumberAndTimberSwitchByTheTabsAndByTheDrawer() {
        login()
        // The lumber tab is selected right after login.
        rule.onNodeWithContentDescription("Lumbers").assertIsSelected()
        rule.onNodeWithContentDescription("Timbers").performClick()
        rule.onNodeWithText("Брёвна за сегодня").assertIsDisplayed()
        rule.onNodeWithContentDescription("Timbers").assertIsSelected()
        rule.onNodeWithContentDescription("Lumbers").performClick()
        rule.onNodeWithContentDescription("Добавить").assertIsDisplayed()

        rule.onNodeWithContentDescription("Меню").performClick()
        // The drawer entry opens the timber screen, just as the tab does.
        rule.onNodeWithText("Брёвна").assertIsDisplayed().performClick()
        rule.onNodeWithText("Брёвна за сегодня").assertIsDisplayed()
        rule.onNodeWithContentDescription("Меню").performClick()
        rule.onNodeWithText("Пиломатериалы").assertIsDisplayed().performClick()
        rule.onNodeWithContentDescription("Добавить").assertIsDisplayed()
        rule.onNodeWithContentDescription("Lumbers").assertIsSelected()
        // drawer, then tab
        rule.onNodeWithContentDescription("Меню").performClick()
        rule.onNodeWithText("Брёвна").performClick()
        rule.onNodeWithText("Брёвна за сегодня").assertIsDisplayed()
        rule.onNodeWithContentDescription("Lumbers").performClick()
        rule.onNodeWithContentDescription("Добавить").assertIsDisplayed()
    }

    /** Through the login screen ("remember me" is ticked by default) to the lumber list. */
    private fun login() {
        rule.onNodeWithText("Имя пользователя").performTextInput("ivanov")
        rule.onNodeWithText("Пароль").performTextInput("ivanov123")
        // "Remember me" is expected to be on by default.
        rule.onNode(isToggleable()).assertIsOn()
        rule.onNodeWithText("Войти").performClick()
        waitFor(hasContentDescription("Добавить"))
        // the timber screen reads the first variety at once and throws while the lists are still loading
        val db = DatabaseModule.INSTANCE.provideDatabase(rule.activity)
        // Opens its own database handle only to poll for the first variety, for up to 5 s, and
        // closes it after the wait.
        rule.waitUntil(5_000) { runBlocking { db.varietyDao().findFirstId() != null } }
        db.close()
    }

    /**
     * Checks through onAllNodes, which returns an empty list when nothing matches, instead of
     * onNode, which would fail.
     */
    private fun exists(matcher: SemanticsMatcher) = rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits up to 10 s, longer than the rule's other 5 s waits.
     */
    private fun waitFor(matcher: SemanticsMatcher) = rule.waitUntil(10_000) { exists(matcher) }

    /** The node matching [matcher] on the list row whose label is [row]. */
    private fun onRow(row: String, matcher: SemanticsMatcher) = rule.onNode(matcher and hasParent(hasAnyChild(hasText(row))))

    private fun text(matcher: SemanticsMatcher) =
        rule.onNode(matcher).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString { it.text }

    /** The totals as shown: "0.155 м³" (three decimals, in the locale's format) and "2, шт". */
    private fun volume() = text(hasText(" м³", substring = true)).substringBefore(" ").replace(',', '.').toDouble()

    /**
     * Reads the number before the comma: "2, шт" gives 2.
     */
    private fun count() = text(hasText(", шт", substring = true)).substringBefore(",").toInt()

    private fun assertTotals(volume: Double, count: Int) {
        // Allows a difference of up to 0.0005, half a unit of the third decimal shown, to absorb
        // floating-point error.
        rule.waitUntil(5000) { count() == count && abs(volume() - volume) < 0.0005 }
        // Then checks the exact text; for example, 0.310 is formatted in the default locale as
        // "0.310 м³".
        rule.onNode(hasText(" м³", substring = true)).assertTextEquals(String.format("%.3f", volume) + " м³")
    }

    private fun postLogOnServer(diameter: Int, length: Double, date: LocalDate) {
        // Each log posted this way holds 3 pieces of the tree type given by the fixed id.
        StandIns.otherDevice("api/v1/logs/", """{"item_in":{"cutting_date":"$date","quantity":3,"version":0},
            "log_in":{"length":$length,"diameter":$diameter,"tree_type_id":"291170bf-8942-4fa1-9707-b77dd56161d2"}}""")
    }
}

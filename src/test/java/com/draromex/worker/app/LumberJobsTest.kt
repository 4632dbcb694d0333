package com.draromex.worker.app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.swipeDown
import di.DatabaseModule
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandIns

/** Jobs 4-7: the lumber list, add and edit, delete, and the detail screen, from the login screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LumberJobsTest {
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

    /**
     * Evaluated once per test instance. It is used as the cutting date of posted boards and as the
     * list's starting day.
     */
    private val today = LocalDate.now()

    @Test
    fun listShowsTheDaysBoardsWithTotalsAndPullsBoardsOfOtherDevices() {
        // Two server boards, dated today and yesterday, with 13 and 11 pieces. Their distinct
        // widths, 133 and 144, let each row be found by text.
        postBoard(today, 13, 133.0)
        postBoard(today.minusDays(1), 11, 144.0)
        login()
        addBoard("20", "125", "4") // 0.02 · 0.125 · 6 · 4 = 0.06 m³
        // The new row, found by its width 125.0, shows the entered sizes, the form's starting
        // length of 6.0, the preselected variety and sort, and the not-synchronized icon.
        rule.onNode(hasText("125.0")).assert(hasText("20.0") and hasText("6.0") and hasText("4") and
            hasText("Берёза") and hasText("Второй сорт") and hasContentDescription("Не синхронизировано"))
        // Formats 0.06 with three decimals in the default locale; the substring match finds it
        // inside the total volume text.
        rule.onNodeWithText(String.format("%.3f м", 0.06), substring = true).assertExists()
        // Before any pull, the day's piece total counts only the local board's 4 pieces.
        rule.onNodeWithText("4, шт").assertExists()

        // the pull uploads this board and brings the one another device sent
        list().performTouchInput { swipeDown(top, top + 600f) }
        // The same row now carries the synchronized icon, so the upload has happened.
        rule.waitUntilAtLeastOneExists(hasText("125.0") and hasContentDescription("Синхронизировано"), 5_000)
        // After the pull, the total equals the server's sum for today. That sum includes this
        // board, the 13 posted above, and anything other test classes posted today.
        rule.waitUntilAtLeastOneExists(hasText("${serverPieces(today)}, шт"), 5_000)
        // The pulled row may sit outside the lazy list's composed range, so the list scrolls to it
        // first.
        list().performScrollToNode(hasText("133.0"))
        // The pulled row shows the posted height, 33.0, and the posted count, 13, and is marked as
        // synchronized.
        rule.onNode(hasText("133.0")).assert(hasText("33.0") and hasText("13") and hasText("Ель") and
            hasText("Второй сорт") and hasContentDescription("Синхронизировано"))

        // Opens the date filter and switches to yesterday.
        rule.onNodeWithText("Сегодня").performClick()
        rule.onNodeWithText("Вчера").performClick()
        list().performScrollToNode(hasText("144.0"))
        rule.onNodeWithText("${serverPieces(today.minusDays(1))}, шт").assertExists()
        // Today's board does not appear in yesterday's list.
        rule.onNode(hasText("125.0")).assertDoesNotExist()
    }

    @Test
    @Config(qualifiers = "ru-rRU") // the decimal comma
    fun addValidatesAndSavesThenEditChangesTheBoardAndTheFormLeavesTheBackStack() {
        login()
        rule.onNodeWithContentDescription("Добавить").performClick()
        rule.onNodeWithText("Добавление пиломатериала").assertIsDisplayed()
        rule.waitUntilAtLeastOneExists(hasText("Берёза"), 5_000)
        // Each selector opens by tapping its current value; the value tapped next picks the new
        // one.
        rule.onNodeWithText("Берёза").performClick() // the first by name
        rule.onNodeWithText("Ель").performClick()
        rule.onNodeWithText("Второй сорт").performClick()
        rule.onNodeWithText("Третий сорт").performClick()
        rule.onNodeWithText("Толщина, мм").performTextInput("50")
        // Under the ru-RU locale, "20,5" with a comma is accepted, while the length below uses a
        // dot. The row later shows both values as 20.5 and 2.5.
        rule.onNodeWithText("Ширина, мм").performTextInput("20,5")
        rule.onNodeWithText("Длина, м").performTextReplacement("2.5")
        save()
        // no count: refused, the form stays
        rule.waitUntilAtLeastOneExists(hasText("Некорректные данные"), 5_000)
        rule.onNodeWithText("Добавление пиломатериала").assertIsDisplayed()
        // The count field lies below the visible part of the form, so it is scrolled into view
        // before typing.
        rule.onNodeWithText("Количество, шт").performScrollTo().performTextInput("12")
        save()

        rule.waitUntilAtLeastOneExists(hasText("Пиломатериал добавлен"), 5_000)
        // height above width: the two are swapped
        rule.onNode(hasText("20.5")).assert(hasText("50.0") and hasText("2.5") and hasText("12") and
            hasText("Ель") and hasText("Третий сорт") and hasContentDescription("Не синхронизировано"))

        rule.onNodeWithContentDescription("Редактировать").performClick()
        rule.onNodeWithText("Редактирование пиломатериала").assertIsDisplayed()
        rule.waitUntilAtLeastOneExists(hasText("Третий сорт"), 5_000)
        // The edit form comes prefilled with the stored count of 12, which is replaced with 15.
        rule.onNodeWithText("Количество, шт").performScrollTo().assert(hasText("12")).performTextReplacement("15")
        save()
        rule.waitUntilAtLeastOneExists(hasText("Пиломатериал изменён"), 5_000)
        rule.onNode(hasText("20.5")).assert(hasText("15"))

        // both forms are off the back stack: Back leaves the app
        val activity = rule.activity
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deleteAsksForConfirmation() {
        login()
        addBoard("30", "160", "2")
        rule.onNodeWithContentDescription("Удалить").performClick()
        rule.onNodeWithText("Подтверждение удаления").assertIsDisplayed()
        // Closing the dialog dismisses it without deleting, so the board's row stays.
        rule.onNodeWithText("Закрыть").performClick()
        rule.onNode(hasText("160.0")).assertExists()

        rule.onNodeWithContentDescription("Удалить").performClick()
        // This second match is the confirm button inside the dialog, matched by its text rather
        // than by content description.
        rule.onNodeWithText("Удалить").performClick()
        rule.waitUntilDoesNotExist(hasText("160.0"))
        // The day's piece total falls back to 0 once the only board shown is gone.
        rule.onNodeWithText("0, шт").assertExists()
    }

    @Test
    fun aRowOpensTheDetailWhichEditsAndDeletes() {
        login()
        addBoard("40", "170", "3")
        // the row's left part: its edit icon sits in the middle
        rule.onNode(hasText("170.0")).performTouchInput { click(percentOffset(0.1f, 0.5f)) }
        // The detail screen shows the raw sync status name, so the row opened is the detail view.
        rule.waitUntilAtLeastOneExists(hasText("PENDING_CREATE"), 5_000)
        rule.waitUntilAtLeastOneExists(hasText("Берёза"), 5_000)
        // Each stored field, including today's date, is shown as its own text.
        for (value in listOf("Второй сорт", "40.0", "170.0", "6.0", "3", "$today")) {
            rule.onNodeWithText(value).assertExists()
        }

        rule.onNodeWithContentDescription("Редактировать").performClick()
        rule.onNodeWithText("Редактирование пиломатериала").assertIsDisplayed()
        rule.onNodeWithText("Ширина, мм").assert(hasText("170.0"))
        // Back from the edit form returns to the detail screen, where the delete button is used
        // next.
        rule.onNodeWithContentDescription("Назад").performClick()

        rule.onNodeWithContentDescription("Удалить").performClick()
        // Deleting from the detail screen confirms with a message and returns to the list without
        // showing a dialog.
        rule.waitUntilAtLeastOneExists(hasText("Пиломатериал удалён"), 5_000)
        rule.onNode(hasText("170.0")).assertDoesNotExist()
        val activity = rule.activity
        rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        // Back from the list finishes the activity, so the detail screen was also removed from the
        // back stack.
        assertTrue(activity.isFinishing)
    }

    private fun login() {
        rule.onNodeWithText("Имя пользователя").performTextInput("ivanov")
        rule.onNodeWithText("Пароль").performTextInput("ivanov123")
        // The "remember me" toggle is on by default, so this login is remembered.
        rule.onNode(isToggleable()).assertIsOn()
        rule.onNodeWithText("Войти").performClick()
        rule.waitUntilAtLeastOneExists(hasContentDescription("Добавить"), 5_000)
        // the add form reads the first variety at once and throws while the lists are still loading
        val db = DatabaseModule.INSTANCE.provideDatabase(rule.activity)
        // Opens its own database handle only to poll for the first variety, for up to 5 s, and
        // closes it after the wait.
        rule.waitUntil(5_000) { runBlocking { db.varietyDao().findFirstId() != null } }
        db.close()
    }

    private fun addBoard(height: String, width: String, count: String) {
        rule.onNodeWithContentDescription("Добавить").performClick()
        rule.onNodeWithText("Толщина, мм").performTextInput(height)
        rule.onNodeWithText("Ширина, мм").performTextInput(width)
        rule.onNodeWithText("Количество, шт").performScrollTo().performTextInput(count)
        save()
        // The row shows the width with a ".0" suffix, so this wait matches only when the given
        // width is a whole number.
        rule.waitUntilAtLeastOneExists(hasText("$width.0"), 5_000)
    }

    private fun save() = rule.onNodeWithContentDescription("Сохранить").performClick()

    /**
     * The lumber list is the node that offers scroll-to-index, and it is the target of the swipe
     * and scroll calls.
     */
    private fun list() = rule.onNode(hasScrollToIndexAction())

    /** A board that another device sent to the stand-in server. */
    private fun postBoard(day: LocalDate, quantity: Int, width: Double) = StandIns.otherDevice("api/v1/boards/",
        """{"item_in":{"cutting_date":"$day","quantity":$quantity,"version":0},"board_in":{"length":3.0,
        "width":$width,"height":33.0,"tree_type_id":"6063ea59-3123-48da-9195-0681118f9ce8",
        "sort_id":"03f62f5d-d124-4760-8fb8-0a735e53f89c"}}""")

    /** Pieces of the day on the server: every test class adds boards there. */
    private fun serverPieces(day: LocalDate): Int {
        // Fetches up to 1000 of the server's boards cut on that day, using the same date as both
        // start and end.
        val boards = StandIns.otherDevice("api/v1/boards/date?start_date=$day&end_date=$day&limit=1000").getJSONArray("data")
        // Adds up their quantities; for example, boards of 4 and 13 pieces give 17.
        return (0 until boards.length()).sumOf { boards.getJSONObject(it).getInt("quantity") }
    }
}

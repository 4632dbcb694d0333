// The start (README): launches TodoApplication and TodoActivity under Robolectric against the
// stand-in server, prints the texts the first screen shows and writes a screenshot to
// target/start.png. Run: mvn -B -q test -Dtest=StartApp
// It is left out of the plain test run (pom, surefire excludes).
package stubs

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import com.draromex.worker.app.TodoActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() {
            StandIns.install()
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<TodoActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        println("Stand-in server: ${StandIns.server.url}")
        println("The screen shows:")
        texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).filter { it.isNotBlank() }.forEach { println("  $it") }
        val bitmap = rule.onRoot().captureToImage().asAndroidBitmap()
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) +
            node.children.flatMap { texts(it) }
}

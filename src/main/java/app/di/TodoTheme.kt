/*
 * Composable that wraps content in MaterialTheme with a light color scheme. Primary, secondary and
 * tertiary take the named colors, and text on background and surface is black; every other role
 * keeps its lightColorScheme default. No dark scheme is chosen here.
 */
package app.di

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun TodoTheme(content: @Composable () -> Unit) {
    val blueGrey = Color(0xFF263238)
    val green = Color(0xFF127C17)
    val oliveGreen = Color(0xFF6A834E)
    val nearBlack = Color(0xFF020202)

    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = blueGrey,
            secondary = green,
            onSecondaryContainer = nearBlack,
            tertiary = oliveGreen,
            onBackground = Color.Black,
            onSurface = Color.Black
        )
    ) {
        // Composed inside the theme, so anything it emits reads these colors from
        // MaterialTheme.colorScheme.
        content()
    }
}

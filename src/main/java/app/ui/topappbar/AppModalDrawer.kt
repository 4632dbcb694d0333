/*
 * Wraps screen content in a modal navigation drawer with two entries. Each entry is selected by
 * comparing the currentRoute string with a fixed route pattern, so any other route leaves both
 * entries unselected.
 */
package app.ui.topappbar

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.di.LumberNavigator
import kotlinx.coroutines.launch

/**
 * The app's drawer: a Lumber and a Timber entry around the screen content. An entry navigates
 * through navigationActions and closes the drawer; the entry of currentRoute is shown selected.
 */
@Composable
fun AppModalDrawer(
    drawerState: DrawerState,
    currentRoute: String,
    navigationActions: LumberNavigator,
    content: @Composable () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet {
                // Navigation starts first; the drawer then closes in a coroutine, because close is
                // a suspend call that animates.
                NavigationDrawerItem(
                    label = { Text("Пиломатериалы") },
                    selected = currentRoute == "lumber?userMessage={userMessage}",
                    onClick = {
                        navigationActions.navigateToTab(WoodKind.LUMBER)
                        coroutineScope.launch { drawerState.close() }
                    }
                )
                // Matches only the exact string "timbers", so a route carrying arguments would not
                // select this entry.
                NavigationDrawerItem(
                    label = { Text("Брёвна") },
                    selected = currentRoute == "timbers",
                    onClick = {
                        navigationActions.navigateToTab(WoodKind.TIMBER)
                        coroutineScope.launch { drawerState.close() }
                    }
                )
            }
        },
        drawerState = drawerState
    ) {
        // The content is drawn behind the drawer and stays composed whether the drawer is open or
        // closed.
        content()
    }
}

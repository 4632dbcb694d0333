/*
 * Builds the app's navigation host and switches between a login screen and the lumber list as its
 * start screen, depending on the auth view model's login state. Screens move between the list,
 * timber, add/edit and detail routes through LumberNavigator. The current route comes from the
 * back stack and is shared by both drawers and by the logout effect. When the view model asks for
 * a logout, the whole back stack is cleared down to login.
 */
package app.di

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.welbetia.WelbeTiaScreen
import app.login.LoginScreen
import app.telvara.TelvaRaScreen
import app.timber.TimberScreen
import app.ui.topappbar.AppModalDrawer
import app.ui.topappbar.WoodKind
import lumber.LumberScreen

@Composable
fun TodoNavGraph(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    drawerState: DrawerState = rememberDrawerState(initialValue = DrawerValue.Closed),
    startDestination: String = "lumber?userMessage={userMessage}",
    navActions: LumberNavigator = remember(navController) { LumberNavigator(navController) },
    authViewModel: AuthViewModel = hiltViewModel()
) {
    val currentNavBackStackEntry by navController.currentBackStackEntryAsState()
    // Falls back to startDestination until an entry exists, so the drawers and the logout check
    // always get a route string. That fallback is the only use of startDestination, because the
    // NavHost start comes from isLoggedIn.
    val currentRoute = currentNavBackStackEntry?.destination?.route ?: startDestination
    val logoutRequired by authViewModel.logoutRequired.collectAsState()
    val isLoggedIn by authViewModel.isLoggedIn.collectAsState()
    val initialRoute = if (isLoggedIn) "lumber?userMessage={userMessage}" else "login"

    // Returns to the login screen and clears the back stack when the view model asks for it
    LaunchedEffect(logoutRequired, currentRoute) {
        // The effect is keyed on both values, so it runs again when the route changes. The route
        // check stops a request from navigating while login is already showing.
        if (logoutRequired && currentRoute != "login") {
            authViewModel.onLogoutHandled()
            navController.navigate("login") {
                // Popping up to the graph id inclusively removes every entry, so Back from login
                // cannot return to a logged-in screen. launchSingleTop keeps a second login entry
                // from stacking on top.
                popUpTo(navController.graph.id) { inclusive = true }
                launchSingleTop = true
            }
        }
    }

    NavHost(
        navController = navController,
        startDestination = initialRoute,
        modifier = modifier
    ) {
        composable("login") {
            LoginScreen(onLoginSuccess = { navActions.navigateToLumberList() })
        }
        composable(
            "lumber?userMessage={userMessage}",
            arguments = listOf(
                navArgument("userMessage") {
                    type = NavType.IntType
                    // Defaults to 0 when the route has no userMessage query, for example "lumber",
                    // so the getInt call below still returns a value.
                    defaultValue = 0
                }
            )
        ) { entry ->
            AppModalDrawer(drawerState, currentRoute, navActions) {
                // onUserMessageDisplayed writes 0 back into this entry's arguments, so later reads
                // of the same entry see no message.
                LumberScreen(
                    userMessage = entry.arguments?.getInt("userMessage")!!,
                    onAddLumber = { navActions.navigateToWelbeTia(AddEditTitle.ADD, null) },
                    onLumberClick = { lumber ->
                        navActions.navigateToWelbeTia(AddEditTitle.EDIT, lumber.id)
                    },
                    onLumberOpen = { lumber -> navActions.navigateToTelvaRa(lumber.id) },
                    onUserMessageDisplayed = { entry.arguments?.putInt("userMessage", 0) },
                    selectedTab = WoodKind.LUMBER,
                    onTabSelected = { newTab ->
                        if (newTab != WoodKind.LUMBER) {
                            // Reselecting the current tab does nothing, because only a different
                            // tab triggers navigation.
                            navActions.navigateToTab(newTab)
                        }
                    },
                    openDrawer = { coroutineScope.launch { drawerState.open() } }
                )
            }
        }
        // The route has no userMessage placeholder, so the argument only ever takes its default of
        // 0 here.
        composable(
            "timbers",
            arguments = listOf(
                navArgument("userMessage") {
                    type = NavType.IntType
                    defaultValue = 0
                }
            )
        ) { entry ->
            AppModalDrawer(drawerState, currentRoute, navActions) {
                TimberScreen(
                    userMessage = entry.arguments?.getInt("userMessage")!!,
                    onUserMessageDisplayed = { entry.arguments?.putInt("userMessage", 0) },
                    selectedTab = WoodKind.TIMBER,
                    onTabSelected = { newTab ->
                        if (newTab != WoodKind.TIMBER) {
                            navActions.navigateToTab(newTab)
                        }
                    },
                    openDrawer = { coroutineScope.launch { drawerState.open() } }
                )
            }
        }
        composable(
            "welbeTia/{title}?lumberId={lumberId}",
            arguments = listOf(
                navArgument("title") { type = NavType.IntType },
                navArgument("lumberId") {
                    type = NavType.StringType
                    // Nullable because adding passes no id. For example, navigateToWelbeTia(ADD,
                    // null) leaves lumberId null.
                    nullable = true
                }
            )
        ) { entry ->
            val lumberId = entry.arguments?.getString("lumberId")
            // A null lumberId picks code 2 for navigateToLumberRoot, and any id picks 4. This is
            // how the screen tells adding from editing.
            WelbeTiaScreen(
                topBarTitle = entry.arguments?.getInt("title")!!,
                // 2 after adding, 4 after editing
                onLumberUpdate = { navActions.navigateToLumberRoot(if (lumberId == null) 2 else 4) },
                onBack = { navController.popBackStack() }
            )
        }
        // lumberId is not declared in the arguments, so it is read as a string. TelvaRaScreen gets
        // no id from here, and onEditLumber supplies it instead.
        composable("telvaRa/{lumberId}") {
            // Deleting sends code 3 to navigateToLumberRoot, while Back only pops this entry.
            TelvaRaScreen(
                onEditLumber = { lumberId ->
                    navActions.navigateToWelbeTia(AddEditTitle.EDIT, lumberId)
                },
                onBack = { navController.popBackStack() },
                onDeleteLumber = { navActions.navigateToLumberRoot(3) }
            )
        }
    }
}

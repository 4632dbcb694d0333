/*
 * Turns screen requests into route strings and calls navigate on one NavHostController. The
 * lumber, timbers and tab routes first pop back to the graph's start destination (keeping it),
 * launch single top and restore state. navigateToLumberRoot instead pops to id 0 inclusively, and
 * the welbeTia and telvaRa routes are pushed with no options. A userMessage of 0 means "no
 * message": the route is then plain "lumber" with no query.
 */
package app.di;

import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.ui.topappbar.WoodKind;

import kotlin.jvm.internal.Intrinsics;

public final class LumberNavigator {
    /**
     * Every method navigates on this controller, and the option lambdas read its current graph on
     * each call to find the start destination.
     */
    private final NavHostController navController;

    public LumberNavigator(NavHostController navController) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        this.navController = navController;
    }

    public final void navigateToLumber(int userMessage) {
        String route;
        // Any nonzero value, negative included, is added as a query, e.g. 7 gives
        // "lumber?userMessage=7".
        if (userMessage != 0) {
            route = "lumber?userMessage=" + userMessage;
        } else {
            route = "lumber";
        }
        // The lambda captures this so that it can read navController's graph when navigate builds
        // the options.
        navController.navigate(route, builder -> navigateToLumber$lambda$0(this, builder));
    }

    /**
     * The lumber list after login, with no message.
     */
    public final void navigateToLumberList() {
        navigateToLumber(0);
    }

    /**
     * Mask bit 1 marks userMessage as omitted, so 0 is used and the route has no query; the last
     * argument is ignored.
     */
    public static /* synthetic */ void navigateToLumber$default(LumberNavigator lumberNavigator, int userMessage, int mask, Object unused) {
        if ((mask & 1) != 0) {
            userMessage = 0;
        }
        lumberNavigator.navigateToLumber(userMessage);
    }

    /**
     * navigateToLumber, navigateToTimbers and navigateToTab all build these same options from getGraph().
     * Only navigateToTab's popUpTo also calls setSaveState(true).
     */
    private static final Unit navigateToLumber$lambda$0(LumberNavigator lumberNavigator, NavOptionsBuilder $this$navigate) {
        Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
        // Pops everything above the start destination's id, so repeated tab switches don't keep
        // growing the back stack.
        $this$navigate.popUpTo(androidx.navigation.NavGraph.Companion.findStartDestination(lumberNavigator.navController.getGraph()).getId(),
                popUpTo -> navigateToLumber$lambda$0$0(popUpTo));
        $this$navigate.setLaunchSingleTop(true);
        $this$navigate.setRestoreState(true);
        return Unit.INSTANCE;
    }

    private static final Unit navigateToLumber$lambda$0$0(PopUpToBuilder $this$popUpTo) {
        Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
        // Non-inclusive, so the start destination itself stays on the stack beneath the new route.
        $this$popUpTo.setInclusive(false);
        return Unit.INSTANCE;
    }

    public final void navigateToWelbeTia(int userMessage, String lumberId) {
        String path = "welbeTia/" + userMessage;
        // A null lumberId gives just "welbeTia/3" for message 3; "abc" gives
        // "welbeTia/3?lumberId=abc".
        if (lumberId != null) {
            path = path + "?lumberId=" + lumberId;
        }
        // Called without options, so the route is added on top of whatever is already on the back
        // stack.
        navController.navigate(path);
    }

    /**
     * The lumber detail screen of one record.
     */
    public final void navigateToTelvaRa(String lumberId) {
        // The id becomes the last path segment, e.g. "abc" gives "telvaRa/abc".
        navController.navigate("telvaRa/" + lumberId);
    }

    public final void navigateToLumberRoot(int userMessage) {
        String route;
        if (userMessage != 0) {
            route = "lumber?userMessage=" + userMessage;
        } else {
            route = "lumber";
        }
        // This lambda captures nothing, since it doesn't read the graph.
        navController.navigate(route, builder -> navigateToLumberRoot$lambda$1(builder));
    }

    public static /* synthetic */ void navigateToLumberRoot$default(LumberNavigator lumberNavigator, int userMessage, int mask, Object unused) {
        if ((mask & 1) != 0) {
            userMessage = 0;
        }
        lumberNavigator.navigateToLumberRoot(userMessage);
    }

    /**
     * Unlike the other routes, this passes 0 to popUpTo, calls setInclusive(true) inside popUpTo and
     * never calls setRestoreState.
     */
    private static final Unit navigateToLumberRoot$lambda$1(NavOptionsBuilder $this$navigate) {
        Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
        $this$navigate.popUpTo(0, popUpTo -> navigateToLumberRoot$lambda$1$0(popUpTo));
        $this$navigate.setLaunchSingleTop(true);
        return Unit.INSTANCE;
    }

    private static final Unit navigateToLumberRoot$lambda$1$0(PopUpToBuilder $this$popUpTo) {
        Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
        // Inclusive, so the destination matched by the id given to popUpTo is popped as well.
        $this$popUpTo.setInclusive(true);
        return Unit.INSTANCE;
    }

    public final void navigateToTimbers() {
        // "timbers" carries no message, but the options match navigateToLumber's.
        navController.navigate("timbers", builder -> navigateToTimbers$lambda$2(this, builder));
    }

    private static final Unit navigateToTimbers$lambda$2(LumberNavigator lumberNavigator, NavOptionsBuilder $this$navigate) {
        Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
        $this$navigate.popUpTo(androidx.navigation.NavGraph.Companion.findStartDestination(lumberNavigator.navController.getGraph()).getId(),
                popUpTo -> navigateToTimbers$lambda$2$0(popUpTo));
        $this$navigate.setLaunchSingleTop(true);
        $this$navigate.setRestoreState(true);
        return Unit.INSTANCE;
    }

    private static final Unit navigateToTimbers$lambda$2$0(PopUpToBuilder $this$popUpTo) {
        Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
        $this$popUpTo.setInclusive(false);
        return Unit.INSTANCE;
    }

    public final void navigateToTab(WoodKind tab, int userMessage) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        String route;
        // LUMBER builds the same route as navigateToLumber, and TIMBER ignores userMessage; any
        // other value throws NoWhenBranchMatchedException, while a null tab is rejected just
        // above.
        switch (tab) {
            case LUMBER:
                route = userMessage != 0 ? "lumber?userMessage=" + userMessage : "lumber";
                break;
            case TIMBER:
                route = "timbers";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        navController.navigate(route, builder -> navigateToTab$lambda$3(this, builder));
    }

    public final void navigateToTab(WoodKind tab) {
        navigateToTab(tab, 0);
    }

    public static /* synthetic */ void navigateToTab$default(LumberNavigator lumberNavigator, WoodKind woodKind, int userMessage, int mask, Object unused) {
        // Mask bit 2 stands for the second parameter, userMessage; the tab argument is always
        // passed through.
        if ((mask & 2) != 0) {
            userMessage = 0;
        }
        lumberNavigator.navigateToTab(woodKind, userMessage);
    }

    private static final Unit navigateToTab$lambda$3(LumberNavigator lumberNavigator, NavOptionsBuilder $this$navigate) {
        Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
        $this$navigate.popUpTo(androidx.navigation.NavGraph.Companion.findStartDestination(lumberNavigator.navController.getGraph()).getId(),
                popUpTo -> navigateToTab$lambda$3$0(popUpTo));
        $this$navigate.setLaunchSingleTop(true);
        $this$navigate.setRestoreState(true);
        return Unit.INSTANCE;
    }

    private static final Unit navigateToTab$lambda$3$0(PopUpToBuilder $this$popUpTo) {
        Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
        // Saves the state of the popped destinations so that a later navigate with
        // setRestoreState(true) can bring it back when this tab is selected again.
        $this$popUpTo.setSaveState(true);
        $this$popUpTo.setInclusive(false);
        return Unit.INSTANCE;
    }
}

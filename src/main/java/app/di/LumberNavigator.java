package app.di;

import E1.G_2;
import E1.w_2;
import E1.z_2;

import W2.K_2;
import W2.q_2;

import app.ui.topappbar.WoodKind;

import l3.t_2;

public final class LumberNavigator {
    private final w_2 navController;

    public LumberNavigator(w_2 navController) {
        t_2.g(navController, "navController");
        this.navController = navController;
    }

    /**
     * A userMessage of 0 leaves the query parameter off the route.
     */
    public final void navigateToLumber(int userMessage) {
        String route;
        if (userMessage != 0) {
            route = "lumber?userMessage=" + userMessage;
        } else {
            route = "lumber";
        }
        navController.T(route, builder -> navigateToStartDestinationRestoring$lambda$0(this, (z_2) builder));
    }

    /**
     * Bit 1 of the mask means userMessage was omitted, and it then defaults to 0.
     */
    public static /* synthetic */ void navigateToLumber$default(LumberNavigator lumberNavigator, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        lumberNavigator.navigateToLumber(i);
    }

    /**
     * navigateToLumber, navigateToTimbers and navigateToTab all build these same options from H().
     * Only navigateToTab's popUpTo also calls d(true).
     */
    private static final K_2 navigateToStartDestinationRestoring$lambda$0(LumberNavigator lumberNavigator, z_2 $this$navigate) {
        t_2.g($this$navigate, "$this$navigate");
        $this$navigate.c(E1.t_2.Companion.b(lumberNavigator.navController.H()).v(),
                popUpTo -> navigateToStartDestinationRestoring$lambda$0$0((G_2) popUpTo));
        $this$navigate.d(true);
        $this$navigate.g(true);
        return K_2.a;
    }

    private static final K_2 navigateToStartDestinationRestoring$lambda$0$0(G_2 $this$popUpTo) {
        t_2.g($this$popUpTo, "$this$popUpTo");
        $this$popUpTo.c(false);
        return K_2.a;
    }

    /**
     * userMessage is always part of the path. lumberId is appended as a query parameter only when
     * it is non-null.
     */
    public final void navigateToWelbeTia(int userMessage, String lumberId) {
        String path = "welbeTia/" + userMessage;
        if (lumberId != null) {
            path = path + "?lumberId=" + lumberId;
        }
        E1.n_2.U(navController, path, null, null, 6, null);
    }

    /**
     * A userMessage of 0 gives the bare route, as in navigateToLumber.
     */
    public final void navigateToLumberRoot(int userMessage) {
        String route;
        if (userMessage != 0) {
            route = "lumber?userMessage=" + userMessage;
        } else {
            route = "lumber";
        }
        navController.T(route, builder -> navigateToLumberRoot$lambda$1((z_2) builder));
    }

    public static /* synthetic */ void navigateToLumberRoot$default(LumberNavigator lumberNavigator, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        lumberNavigator.navigateToLumberRoot(i);
    }

    /**
     * Unlike the other routes, this passes 0 to c, calls c(true) inside popUpTo and never calls g.
     */
    private static final K_2 navigateToLumberRoot$lambda$1(z_2 $this$navigate) {
        t_2.g($this$navigate, "$this$navigate");
        $this$navigate.c(0, popUpTo -> navigateToLumberRoot$lambda$1$0((G_2) popUpTo));
        $this$navigate.d(true);
        return K_2.a;
    }

    private static final K_2 navigateToLumberRoot$lambda$1$0(G_2 $this$popUpTo) {
        t_2.g($this$popUpTo, "$this$popUpTo");
        $this$popUpTo.c(true);
        return K_2.a;
    }

    public final void navigateToTimbers() {
        navController.T("timbers", builder -> navigateToTimbers$lambda$2(this, (z_2) builder));
    }

    private static final K_2 navigateToTimbers$lambda$2(LumberNavigator lumberNavigator, z_2 $this$navigate) {
        t_2.g($this$navigate, "$this$navigate");
        $this$navigate.c(E1.t_2.Companion.b(lumberNavigator.navController.H()).v(),
                popUpTo -> navigateToTimbers$lambda$2$0((G_2) popUpTo));
        $this$navigate.d(true);
        $this$navigate.g(true);
        return K_2.a;
    }

    private static final K_2 navigateToTimbers$lambda$2$0(G_2 $this$popUpTo) {
        t_2.g($this$popUpTo, "$this$popUpTo");
        $this$popUpTo.c(false);
        return K_2.a;
    }

    /**
     * Only LUMBER and TIMBER have routes here, and any other WoodKind throws.
     */
    public final void navigateToTab(WoodKind tab, int userMessage) {
        t_2.g(tab, "tab");
        String route;
        switch (tab) {
            case LUMBER:
                route = "lumber";
                break;
            case TIMBER:
                route = "timbers";
                break;
            default:
                throw new q_2();
        }
        navController.T(route, builder -> navigateToTab$lambda$3(this, (z_2) builder));
    }

    /**
     * Bit 2 of the mask marks userMessage, the second argument, as omitted.
     */
    public static /* synthetic */ void navigateToTab$default(LumberNavigator lumberNavigator, WoodKind woodKind, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        lumberNavigator.navigateToTab(woodKind, i);
    }

    private static final K_2 navigateToTab$lambda$3(LumberNavigator lumberNavigator, z_2 $this$navigate) {
        t_2.g($this$navigate, "$this$navigate");
        $this$navigate.c(E1.t_2.Companion.b(lumberNavigator.navController.H()).v(),
                popUpTo -> navigateToTab$lambda$3$0((G_2) popUpTo));
        $this$navigate.d(true);
        $this$navigate.g(true);
        return K_2.a;
    }

    private static final K_2 navigateToTab$lambda$3$0(G_2 $this$popUpTo) {
        t_2.g($this$popUpTo, "$this$popUpTo");
        $this$popUpTo.d(true);
        $this$popUpTo.c(false);
        return K_2.a;
    }
}

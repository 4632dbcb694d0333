package app.dragdrop;

import E0.s_2;
import E0.t_2;

import G0.A0_2;
import G0.k_2;
import G0.z0_2;

import Z0.r_2;

import app.dragdrop.b_2;
import app.dragdrop.d_2;

import k3.l_2;

import n0.g_2;

public abstract class DragAndDropKt {

    /**
     * Checks whether the node is attached and placed, and the given position lies within its bounds.
     *
     * @param relativeToScreen the pointer position.
     * @return true if this node contains the position
     */
    public static boolean hitTestPointer(final d_2 node, final long relativeToScreen) {
        // A node failing p0().R1() never matches, whatever the position.
        if (!node.p0().R1()) {
            return false;
        }

        s_2 L0 = k_2.m(node).r();

        if (!L0.e0()) {
            return false;
        }

        long rootBoundsSize = L0.d();
        int width = r_2.g(rootBoundsSize);
        int height = r_2.f(rootBoundsSize);

        long rootOffset = t_2.e(L0);
        float x = g_2.m(rootOffset);
        float y = g_2.n(rootOffset);

        // The right and bottom edges are inclusive. A node 100 wide at x = 20 accepts x from 20 to
        // 120.
        float x1 = width + x;
        float y1 = height + y;

        float dragRootX = g_2.m(relativeToScreen);
        float dragRootY = g_2.n(relativeToScreen);

        return x <= dragRootX && dragRootX <= x1 && y <= dragRootY && dragRootY <= y1;
    }

    /**
     * Delivers an enter followed by a move to the target.
     */
    public static void dispatchEnterAndMove(final DragAndDropChild child, final b_2 event) {
        // Order matters: the enter must reach the child before its first move.
        child.onDragEntered(event);
        child.onDragMoved(event);
    }

    /**
     * Runs the action on the node and, when it asks to continue, hands it on to {@code A0_2.f}.
     */
    public static void traverseIfContinue(final z0_2 node, final l_2 action) {
        // Only ContinueTraversal goes on to A0_2.f. A skip or cancel result from this node stops
        // the whole call.
        if(action.k(node) == z0_2.a_2.a_3.ContinueTraversal) A0_2.f(node, action);
    }
}

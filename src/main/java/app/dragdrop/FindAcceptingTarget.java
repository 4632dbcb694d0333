/*
 * Search action used by onDragMoved to find a nested drag node that passes the drag manager's
 * check and whose bounds contain the event position. The first such node is stored in result.h,
 * and the search stops there.
 */
package app.dragdrop;

import G0.k_2;
import G0.z0_2;

import app.dragdrop.b_2;
import app.dragdrop.i_2;

import k3.l_2;

import l3.L_2;
import l3.u_2;

public final class FindAcceptingTarget extends u_2 implements l_2 {
    final L_2 result;
    final DragAndDropNode node;
    final b_2 event;

    public FindAcceptingTarget(L_2 result, DragAndDropNode node, b_2 event) {
        super(1);
        this.result = result;
        this.node = node;
        this.event = event;
    }

    public final z0_2.a_2.a_3 findAcceptingTarget(z0_2 visited) {
        DragAndDropNode candidate = (DragAndDropNode) visited;
        z0_2.a_2.a_3 action;
        // The manager check runs first; the hit test runs only for nodes that pass it.
        if (k_2.n(this.node).getDragAndDropManager().a(candidate) && DragAndDropKt.hitTestPointer(candidate, i_2.a(this.event))) {
            L_2 found = this.result;
            // Stopping at the first match means that, among overlapping nodes, the one visited
            // first wins, and later ones are never tested.
            action = z0_2.a_2.a_3.CancelTraversal;
            found.h = visited;
        } else {
            action = z0_2.a_2.a_3.ContinueTraversal;
        }

        return action;
    }

    @Override
    public Object k(Object visited) {
        return this.findAcceptingTarget((z0_2) visited);
    }
}

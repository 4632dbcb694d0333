/*
 * Action run on each drag node when a session starts. Each node asks its nodeProvider for a target
 * and keeps it as childTarget. The node is handed to the drag manager when the target is non-null,
 * and the outcome is ORed into found for startDragAndDrop.
 */
package app.dragdrop;

import D0.a_2;

import G0.k_2;
import G0.z0_2;

import app.dragdrop.b_2;

import k3.l_2;

import l3.H_2;
import l3.u_2;

final class StartDragTraversal extends u_2 implements l_2 {
    final DragAndDropNode node;
    final b_2 event;
    final H_2 found;

    StartDragTraversal(b_2 event, DragAndDropNode node, H_2 found) {
        super(1);
        this.node = node;
        this.event = event;
        this.found = found;
    }

    public final z0_2.a_2.a_3 registerDragTarget(DragAndDropNode visited) {
        // A node failing R1() is skipped with its subtree, so neither gets a child target for this
        // session.
        if (!visited.R1()) {
            return z0_2.a_2.a_3.SkipSubtreeAndContinueTraversal;
        } else {
            boolean shouldStartDrag;
            // A non-null childTarget here means it was not cleared by EndDragTraversal or V1 since
            // the previous session; a_2.b receives the message.
            if (!(DragAndDropNode.getChildTarget(visited) == null ? true : false)) {
                a_2.b("DragAndDropTarget self reference must be null at the start of a drag and drop session");
            }

            DragAndDropNode.setChildTarget(visited, (DragAndDropChild) DragAndDropNode.getNodeProvider(visited).k(this.event));
            if (DragAndDropNode.getChildTarget(visited) != null) {
                shouldStartDrag = true;
            } else {
                shouldStartDrag = false;
            }

            if (shouldStartDrag) {
                k_2.n(this.node).getDragAndDropManager().b(visited);
            }

            H_2 result = this.found;
            // The traversal continues after a match, so every node is asked. Outcomes false, true,
            // false leave h true.
            result.h = result.h || shouldStartDrag;
            return z0_2.a_2.a_3.ContinueTraversal;
        }
    }

    @Override
    public Object k(Object visited) {
        return this.registerDragTarget((DragAndDropNode) visited);
    }
}

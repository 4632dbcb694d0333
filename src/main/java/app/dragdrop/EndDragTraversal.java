/*
 * Action run on each visited drag node when a session ends. It tells the node's own child target
 * that the drag ended, clears both target fields, and lets the traversal continue.
 */
package app.dragdrop;

import G0.z0_2;

import app.dragdrop.b_2;
import app.dragdrop.d_2;

import k3.l_2;

import l3.u_2;

final class EndDragTraversal extends u_2 implements l_2 {
    final b_2 event;

    EndDragTraversal(b_2 event) {
        super(1);
        this.event = event;
    }

    public final z0_2.a_2.a_3 releaseDragTarget(DragAndDropNode visited) {
        // A node failing p0().R1() is skipped together with its subtree, and their targets stay as
        // they were.
        if (!visited.p0().R1()) {
            return z0_2.a_2.a_3.SkipSubtreeAndContinueTraversal;
        } else {
            DragAndDropChild child = DragAndDropNode.getChildTarget(visited);
            if (child != null) {
                child.onDragEnded(this.event);
            }

            // Cleared even when there was no child, so the next session's null check in
            // StartDragTraversal passes.
            DragAndDropNode.setChildTarget(visited, (DragAndDropChild) null);
            DragAndDropNode.setTargetNode(visited, (d_2) null);
            return z0_2.a_2.a_3.ContinueTraversal;
        }
    }

    @Override
    public Object k(Object visited) {
        return this.releaseDragTarget((DragAndDropNode) visited);
    }
}

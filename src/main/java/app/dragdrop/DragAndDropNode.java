/*
 * Routes drag events from one session to two kinds of target. childTarget is this node's own
 * target, obtained from nodeProvider when startDragAndDrop runs StartDragTraversal. targetNode is
 * a nested node found under the pointer. onDragMoved hit-tests the current nested target and
 * otherwise searches with FindAcceptingTarget, then turns any change of target into enter, move
 * and exit calls. onDragEnded runs EndDragTraversal, which notifies each node's child target and
 * clears both fields. A node's childTarget has to be null again before the next session starts.
 */
package app.dragdrop;

import G0.A0_2;
import G0.z0_2;

import app.dragdrop.b_2;
import app.dragdrop.d_2;
import app.dragdrop.i_2;

import k3.l_2;

import l3.H_2;
import l3.L_2;
import l3.t_2;

public final class DragAndDropNode extends h0.i_2.c_2 implements z0_2, d_2 {
    private final Object sentinel;
    /**
     * Called with the start event; a non-null result becomes childTarget and hands this node to
     * the drag manager.
     */
    private final l_2 nodeProvider;
    /**
     * The nested node currently under the pointer, or null; it is rewritten at the end of every
     * onDragMoved.
     */
    private d_2 targetNode;
    private DragAndDropChild childTarget;
    public static final DragAndDropNode.CompanionObject Companion = new DragAndDropNode.CompanionObject();

    public DragAndDropNode(final l_2 nodeProvider) {
        this.nodeProvider = nodeProvider;
        this.sentinel = CompanionObject.TraversalKey.INSTANCE;
    }

    /**
     * These static accessors let the traversal classes in this package read and reset the private
     * target fields.
     */
    public static final l_2 getNodeProvider(final DragAndDropNode node) {
        return node.nodeProvider;
    }

    public static final DragAndDropChild getChildTarget(final DragAndDropNode node) {
        return node.childTarget;
    }

    public static final void setTargetNode(final DragAndDropNode node, final d_2 targetNode) {
        node.targetNode = targetNode;
    }

    public static final void setChildTarget(final DragAndDropNode node, final DragAndDropChild childTarget) {
        node.childTarget = childTarget;
    }

    /**
     * Asks this node and its descendants of the same kind for a target for the drag session.
     *
     * @return whether any node provided a target
     */
    public final boolean startDragAndDrop(final b_2 event) {
        // StartDragTraversal ORs each visited node's outcome into its h field, so it ends true if
        // any node produced a target.
        H_2 found = new H_2();
        DragAndDropKt.traverseIfContinue(this, new StartDragTraversal(event, this, found));
        return found.h;
    }

    @Override
    public boolean onDragStart(final b_2 event) {
        d_2 target = targetNode;
        // With no nested target, the own child target decides; with neither target, the answer is
        // false.
        if(target == null) return childTarget == null ? false : childTarget.onDragStart(event);
        else return target.onDragStart(event);
    }

    @Override
    public void onDragEntered(final b_2 event) {
        // Enter goes to the own child target when there is one; the nested target gets it only
        // when there is none.
        if(childTarget != null) childTarget.onDragEntered(event);
        else if(targetNode != null) targetNode.onDragEntered(event);
    }

    @Override
    public void onDragExited(final b_2 event) {
        if(childTarget != null) childTarget.onDragExited(event);

        if(targetNode != null) targetNode.onDragExited(event);

        // Forgetting the nested target makes the next move search afresh instead of reusing it.
        targetNode = null;
    }

    @Override
    public void onDragEnded(final b_2 event) {
        DragAndDropKt.traverseIfContinue(this, new EndDragTraversal(event));
    }

    @Override
    public void onDrop(final b_2 event) {
        // The nested target the pointer is over takes the drop, as it takes the moves.
        if(targetNode != null) targetNode.onDrop(event);
        else if(childTarget != null) childTarget.onDrop(event);
    }

    @Override
    public void onDragMoved(final b_2 event) {
        d_2 possibleTarget = targetNode;
        d_2 newTarget;

        // Keeps the current nested target while the pointer stays within its bounds, skipping the
        // search.
        if(possibleTarget != null && DragAndDropKt.hitTestPointer(possibleTarget, i_2.a(event))) {
            newTarget = possibleTarget;
        } else {
            L_2 acceptingTarget = null;

            // When p0().R1() is false, no search runs and newTarget ends up null, so any current
            // nested target is exited below.
            if(p0().R1()) {
                acceptingTarget = new L_2();
                A0_2.f(this, new FindAcceptingTarget(acceptingTarget, this, event));
            }

            newTarget = acceptingTarget != null ? (d_2) acceptingTarget.h : null;
        }

        // Example: the first move over nested node X (old null, new X) sends X enter plus move and
        // the child target an exit. Later moves over X only call X.onDragMoved. Leaving X sends
        // the child target enter plus move, then X an exit.
        if(newTarget != null && possibleTarget == null) {
            // A target was entered: the child target is exited.
            DragAndDropKt.dispatchEnterAndMove(newTarget, event);

            if(childTarget != null) {
                childTarget.onDragExited(event);
            }
        } else if(newTarget == null && possibleTarget != null) {
            // The target was left: the child target is entered again.
            if(childTarget != null) {
                DragAndDropKt.dispatchEnterAndMove(childTarget, event);
            }

            possibleTarget.onDragExited(event);
        } else if(!t_2.b(newTarget, possibleTarget)) {
            // Moved from one target to another.
            if(newTarget != null) {
                DragAndDropKt.dispatchEnterAndMove(newTarget, event);
            }

            if(possibleTarget != null) {
                possibleTarget.onDragExited(event);
            }
        } else if(newTarget != null) {
            newTarget.onDragMoved(event);
        } else if(childTarget != null) {
            childTarget.onDragMoved(event);
        }

        // Stored last so the next move compares against this one.
        targetNode = newTarget;
    }

    /**
     * Returns the key object shared by all nodes of this kind.
     */
    @Override
    public Object X() {
        return this.sentinel;
    }

    @Override
    public void V1() {
        // Leaves childTarget null, which StartDragTraversal requires when the next session begins.
        this.childTarget = (DragAndDropChild)null;
        this.targetNode = (d_2)null;
    }

    public static final class CompanionObject {
        private CompanionObject() {
        }

        /**
         * Private marker type; its single instance is the key every node returns from X().
         */
        private static final class TraversalKey {
            public static final TraversalKey INSTANCE = new TraversalKey();
        }
    }
}

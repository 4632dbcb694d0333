/*
 * Callbacks that drag-and-drop nodes forward to a target during one drag session, from start
 * through moves, enter and exit to drop and end.
 */
package app.dragdrop;

import app.dragdrop.b_2;

public interface DragAndDropChild {

    public boolean onDragStart(final b_2 event);

    public void onDragEntered(final b_2 event);

    public void onDragEnded(final b_2 event);

    public void onDragExited(final b_2 event);

    public void onDrop(final b_2 event);

    public void onDragMoved(final b_2 event);
}

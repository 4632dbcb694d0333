/*
 * Two fixed string resource ids, one per mode of the screen; the private constructor keeps the
 * class from being instantiated.
 */
package app.di;

import app.R;

/**
 * Titles of the lumber add/edit screen, as string resource ids: the title argument of the
 * welbeTia route.
 */
public final class AddEditTitle {
    public static final int ADD = R.string.add_lumber_title;

    public static final int EDIT = R.string.edit_lumber_title;

    private AddEditTitle() {
    }
}

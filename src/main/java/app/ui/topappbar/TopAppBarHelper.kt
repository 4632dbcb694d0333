/*
 * Hides the soft keyboard for the view that holds focus in an activity.
 */
package app.ui.topappbar

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object TopAppBarHelper {
    /**
     * Прячет экранную клавиатуру, если в окне есть фокус.
     */
    fun hideKeyboard(context: Context) {
        // A context that is not an Activity, or a window with no focused view, returns without
        // doing anything.
        val focused = (context as? Activity)?.currentFocus ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}

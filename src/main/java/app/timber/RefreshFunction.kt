/*
 * Wraps viewModel.refresh as a no-argument callback.
 */
package app.timber

class RefreshFunction(
    private val viewModel: TimberViewModel
) : () -> Unit {

    private fun refreshList() {
        viewModel.refresh()
    }

    override fun invoke() {
        refreshList()
    }
}

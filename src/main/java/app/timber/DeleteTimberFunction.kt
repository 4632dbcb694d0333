/*
 * Adapts TimberViewModel.removeTimber into a (Timber) -> Unit callback, passing the timber through
 * unchanged.
 */
package app.timber

import app.wood.Timber

class DeleteTimberFunction(
    private val viewModel: TimberViewModel
) : (Timber) -> Unit {

    private fun deleteTimberItem(timber: Timber) {
        viewModel.removeTimber(timber)
    }

    override fun invoke(timber: Timber) {
        deleteTimberItem(timber)
    }
}

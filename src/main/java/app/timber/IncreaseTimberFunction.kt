/*
 * Adapts TimberViewModel.incrementTimber into a (Timber) -> Unit callback, passing the timber
 * through unchanged.
 */
package app.timber

import app.wood.Timber

class IncreaseTimberFunction(
    private val viewModel: TimberViewModel
) : (Timber) -> Unit {

    private fun increaseTimberItem(timber: Timber) {
        viewModel.incrementTimber(timber)
    }

    override fun invoke(timber: Timber) {
        increaseTimberItem(timber)
    }
}

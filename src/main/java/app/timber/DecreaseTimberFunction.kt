/*
 * Adapts TimberViewModel.decrementTimber into a (Timber) -> Unit callback that forwards each
 * timber unchanged.
 */
package app.timber

import app.wood.Timber

class DecreaseTimberFunction(
    private val viewModel: TimberViewModel
) : (Timber) -> Unit {

    private fun decreaseTimberItem(timber: Timber) {
        viewModel.decrementTimber(timber)
    }

    override fun invoke(timber: Timber) {
        decreaseTimberItem(timber)
    }
}

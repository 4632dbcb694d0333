/*
 * Forwards each entered length string, unchanged, to TimberViewModel.setLengthFilter as a (String)
 * -> Unit callback.
 */
package app.timber

class UpdateLengthFunction(
    private val viewModel: TimberViewModel
) : (String) -> Unit {

    private fun applyLength(length: String) {
        viewModel.setLengthFilter(length)
    }

    override fun invoke(length: String) {
        applyLength(length)
    }
}

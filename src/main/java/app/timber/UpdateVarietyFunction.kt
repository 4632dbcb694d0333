/*
 * Forwards each entered variety string, unchanged, to TimberViewModel.setVarietyFilter as a
 * (String) -> Unit callback.
 */
package app.timber

class UpdateVarietyFunction(
    private val viewModel: TimberViewModel
) : (String) -> Unit {

    private fun applyVariety(variety: String) {
        viewModel.setVarietyFilter(variety)
    }

    override fun invoke(variety: String) {
        applyVariety(variety)
    }
}

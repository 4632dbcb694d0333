package app.timber

/**
 * Колбэк добавления бревна: передаёт диаметр в [TimberViewModel.launchAddTimber].
 */
class AddTimberFunction(
    private val viewModel: TimberViewModel
) : (Int) -> Unit {

    /**
     * The value is forwarded unchanged, so any offset must already be applied by the caller.
     */
    private fun addTimberAt(diameter: Int) {
        viewModel.launchAddTimber(diameter)
    }

    override fun invoke(diameter: Int) {
        addTimberAt(diameter)
    }
}

package app.timber

/**
 * Колбэк добавления бревна: передаёт длину в [TimberViewModel.launchAddTimber].
 */
class AddTimberFunction(
    private val viewModel: TimberViewModel
) : (Int) -> Unit {

    /**
     * The value is forwarded unchanged, so any offset must already be applied by the caller.
     */
    private fun addTimberAt(index: Int) {
        viewModel.launchAddTimber(index)
    }

    override fun invoke(p1: Int) {
        addTimberAt(p1)
    }
}

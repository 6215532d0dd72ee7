package app.nearby.ui

/**
 * The UWB finder view's delayed guidance text (case 0 of the R8 host QueuedTaskRunnable, out,
 * written for its one in-build caller, SearchNearbyUwbFinderView.updateGuidanceText): sets the
 * guidance text and, for ItsHere, reads the non-empty guidance and title texts together as the
 * guidance text's description (e.g. "It's here, Keys").
 */
class GuidanceTextTask(
    private val view: SearchNearbyUwbFinderView,
    private val text: String,
    private val guidanceState: GuidanceState
) : Runnable {
    override fun run() {
        val status = view.viewBinding.bottomBinding
        status.guidanceText.text = text
        if (guidanceState == GuidanceState.ItsHere) {
            status.guidanceText.contentDescription = listOf(status.guidanceText.text, status.titleText.text)
                .filter { !it.isNullOrEmpty() }
                .joinToString(", ")
        }
    }
}

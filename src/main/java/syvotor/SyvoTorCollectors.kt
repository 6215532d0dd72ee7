package syvotor

import kotlinx.coroutines.flow.collectLatest

/**
 * The items onboarding screen's collection of the catalog's loading state (the first commit's
 * MultiStateContinuation kind 16 with its collector StateCollectAction kind 8): each time loading
 * ends, the catalog's trackers go into the list.
 */
internal suspend fun SyvoTorFragment.observeLoading() {
    viewModel.loadingState.collectLatest { loading ->
        if (!loading) {
            viewAdapter?.submitList(viewModel.catalogItems.value)
        }
    }
}

package app.find.ui2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.G_2
import androidx.lifecycle.Lifecycle
import app.device.DeviceHolder
import app.locationhistory.MenuActionHandler
import app.log.Logger2
import app.ui.binding.DividerSheetBinding
import c.j
import com.samsung.android.app.find.R
import Z.M_2
import Z.V_2

public open class EditModeFragment : BaseToolbarFragment() {

    companion object {
        @JvmStatic
        fun handleMenuItem(fragment: EditModeFragment, item: MenuItem): Boolean {
            val id = item.getItemId()
            if (id != android.R.id.home && id != R.id.edit_cancel) {
                if (id != R.id.edit_done) {
                    return false
                }
                fragment.onDoneClicked()
                return true
            }
            fragment.onNavigateUp()
            return true
        }
    }

    /**
     * Set in H and cleared in J, so the binding!! reads in this class throw if they run outside
     * the view lifecycle.
     */
    var binding: DividerSheetBinding? = null
    var title = ""
    var searchMode = false
    val editMode = true

    public open fun onNavigateUp(): Unit {
        this.navigationHandler.navigateUp()
    }

    public open fun onDoneClicked(): Unit {

    }

    public open fun isEditMode(): Boolean {
        return this.editMode
    }

    fun setToolbarTitle(text: String): Unit {
        // The title is written to the action bar, the floating title layout and the toolbar so all
        // three stay the same.
        val actionBar = Y().o()
        if (actionBar != null) {
            actionBar.l0(text)
        }
        val fragmentBinding = this.binding!!
        fragmentBinding.floatingContent.titleLayout.setTitle(text)
        val fragmentBinding2 = this.binding!!
        fragmentBinding2.toolbarSection.toolbar.setTitle(text)
    }

    fun waitForButtonLayout(view: View): Unit {
        val fragmentBinding = this.binding!!
        var layout = fragmentBinding.dividerButtonLayout
        // The height is copied only after the button layout has a measured size; see
        // DividerHeightListener.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(DividerHeightListener(this, layout, view))
    }

    fun setDoneButtonText(resId: Int): Unit {
        val fragmentBinding = this.binding!!
        var findItem = fragmentBinding.dividerButtonLayout.getMenu().findItem(R.id.edit_done)
        if (findItem != null) {
            findItem.setTitle(s(resId))
        }
        // Kept as text so it can be used after the menu item is rebuilt.
        title = s(resId)
    }

    /**
     * Search mode hides Done, disables Cancel and shows the search item; width is applied to the
     * search action view only when it is positive.
     */
    fun updateMenuItems(width: Int, menu: Menu): Unit {
        var findItem = menu.findItem(R.id.edit_cancel)
        if (findItem != null) {
            findItem.setEnabled(!searchMode)
        }
        var findItem2 = menu.findItem(R.id.edit_done)
        if (findItem2 != null) {
            findItem2.setVisible(!searchMode)
        }
        var findItem3 = menu.findItem(R.id.toolbar_search)
        if (findItem3 != null) {
            findItem3.setVisible(searchMode)
            if (searchMode && width > 0) {
                val view = findItem3.getActionView()
                if (view != null) {
                    val layoutParams = view.getLayoutParams()
                    if (layoutParams != null) {
                        layoutParams.width = width
                    }
                }
            }
        }
    }

    fun setScrollView(scrollView: NestedScrollView, customEdge: Boolean): Unit {
        if (customEdge) {
            // With customEdge the fade follows the portrait or landscape layout.
            scrollView.seslSetFadingEdgeEnabled(true, isPortraitLayout())
        } else {
            scrollView.seslSetFadingEdgeEnabled(true)
        }
        val fragmentBinding = this.binding!!
        fragmentBinding.toolbarSection.toolbarLayout.setNestedScrollView(scrollView)
        val fragmentBinding2 = this.binding!!
        fragmentBinding2.floatingBottomContainer.setNestedScrollView(scrollView)
        // Insets are handled here only when the system does not enforce nav bar contrast and the
        // fragment is not a depth page.
        if (!Y().getWindow().isNavigationBarContrastEnforced() && !isDepthInFragment()) {
            var childAt = scrollView.getChildAt(0)
            if (childAt != null) {
                val insetsListener = com.google.gson.internal.b_2(13)
                val viewMap = V_2.a
                M_2.l(childAt, insetsListener)
            }
        }
    }

    public override fun U(view: View, bundle: Bundle?): Unit {
        super.U(view, bundle)
        val activity = Y()
        val fragmentBinding = this.binding!!
        activity.x(fragmentBinding.toolbarSection.toolbar)
        var actionBar = activity.o()
        if (actionBar != null) {
            actionBar.i0(true)
        }
        // A depth page collapses the app bar to zero height and then sets the content margin after
        // layout; otherwise window insets are handled on the root view.
        if (isDepthInFragment()) {
            val fragmentBinding2 = this.binding!!
            val appBarLayout = fragmentBinding2.appBar
            appBarLayout.setExpanded(false)
            Log.i("AppBarLayout", "seslSetCustomHeightProportion: useCustomHeight = true, heightProportion = 0.0")
            appBarLayout.J = true
            appBarLayout.I = true
            appBarLayout.H = 0.0f
            appBarLayout.u()
            appBarLayout.requestLayout()
            appBarLayout.r0 = true
            appBarLayout.q0 = false
            appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutListener(appBarLayout, this, 0))
        } else {
            val fragmentBinding3 = this.binding!!
            val e = fragmentBinding3.e
            var insetsListener = G_2(this, 17)
            val viewMap = V_2.a
            M_2.l(e, insetsListener)
        }
        val fragmentBinding4 = this.binding!!
        var bottomBar = fragmentBinding4.floatingBottomContainer
        // 0 is VISIBLE and 8 is GONE; the bottom container is shown only in edit mode.
        bottomBar.setVisibility(if (isEditMode()) 0 else 8)
        if (isEditMode()) {
            val fragmentBinding5 = this.binding!!
            val buttonBarLayout = fragmentBinding5.dividerButtonLayout
            // In landscape the button layout is GONE, and DividerHeightListener then skips its
            // wait for a height.
            buttonBarLayout.setVisibility(if (isPortraitLayout()) 0 else 8)
            buttonBarLayout.e(R.menu.edit_menu)
            buttonBarLayout.setOnMenuItemClickListener(DeviceHolder(this, 27))
            // Refreshes the options menu so it matches the new button layout.
            Y().invalidateOptionsMenu()
        }
        val menuHost: j = Y()
        val menuActionHandler = MenuActionHandler(this, 1)
        val lifecycleOwner = u()
        val state = Lifecycle.State.DESTROYED
        // The menu provider is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed.
        menuHost.f(menuActionHandler, lifecycleOwner)
    }

    public open fun isDepthInFragment(): Boolean {
        return false
    }

    fun isPortraitLayout(): Boolean {
        // Depth pages always count as portrait; orientation 1 is ORIENTATION_PORTRAIT.
        return isDepthInFragment() || r().getConfiguration().orientation == 1
    }

    final override fun H(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        Logger2.logInfo("EditModeFragment", "onCreateView", "isDepthInFragment - " + isDepthInFragment() + " , isEditMode - " + isEditMode())
        val fragmentBinding = f0.o_2.k(inflater, R.layout.fragment_edit_mode, null, false, null) as DividerSheetBinding
        this.binding = fragmentBinding
        return fragmentBinding.e
    }

    public override fun J(): Unit {
        // marks the lifecycle callback as handled
        L_8 = true
        Logger2.logInfo("EditModeFragment", "onDestroyView", ">> HIT <<")
        // Cleared so the destroyed view hierarchy is not retained.
        this.binding = null
    }

    fun setDoneEnabled(enabled: Boolean): Unit {
        val fragmentBinding = this.binding!!
        var findItem = fragmentBinding.dividerButtonLayout.getMenu().findItem(R.id.edit_done)
        if (findItem != null) {
            findItem.setEnabled(enabled)
        }
        Y().invalidateOptionsMenu()
    }
}

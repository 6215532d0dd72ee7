/*
 * Base for edit-style screens: it inflates the edit-mode layout into a binding, installs that
 * layout's toolbar as the activity's support action bar and, in edit mode, shows a bottom bar
 * whose button-bar menu sends cancel, home and done through handleMenuItem. The binding exists
 * only from onCreateView to onDestroyView. Depth-mode screens collapse their app bar and size the
 * body after layout through ViewLayoutListener, while other screens pad the root by the system-bar
 * insets. Subclasses shape it by overriding onDoneClicked, onNavigateUp, isEditMode and
 * isDepthInFragment.
 */
package app.find.ui2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.MenuInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.locationhistory.MenuActionHandler
import app.log.Logger2
import app.ui.binding.DividerSheetBinding
import com.samsung.android.app.find.R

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
     * Set in onCreateView and cleared in onDestroyView; the helpers below dereference it with !!,
     * so they throw if called outside that window.
     */
    var binding: DividerSheetBinding? = null
    var title = ""
    /**
     * While true, updateMenuItems disables cancel, hides done and shows the search item.
     */
    var searchMode = false
    val editMode = true

    /**
     * Whether the screen holds a change that Done would save: the manage and reorder screens set it
     * from their view model's change flag (the first commit's setChanged collectors).
     */
    var hasDataToSave = false

    public open fun onNavigateUp(): Unit {
        this.navigationHandler.navigateUp()
    }

    public open fun onDoneClicked(): Unit {

    }

    public open fun isEditMode(): Boolean {
        return this.editMode
    }

    /**
     * Writes the same text to the action bar, the collapsing toolbar and the toolbar; the action
     * bar is null until onViewCreated installs the toolbar.
     */
    fun setToolbarTitle(text: String): Unit {
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(text)
        }
        val fragmentBinding = this.binding!!
        fragmentBinding.floatingContent.collapsingToolbar.setTitle(text)
        val fragmentBinding2 = this.binding!!
        fragmentBinding2.toolbarSection.mToolbar.setTitle(text)
    }

    /**
     * Registers a DividerHeightListener on the button bar so the given view later takes the bottom
     * bar's height; for example, a 168 px bottom bar gives the view a height of 168 px.
     */
    fun waitForButtonLayout(view: View): Unit {
        val fragmentBinding = this.binding!!
        var layout = fragmentBinding.buttonBar
        layout.getViewTreeObserver().addOnGlobalLayoutListener(DividerHeightListener(this, layout, view))
    }

    fun setDoneButtonText(resId: Int): Unit {
        val fragmentBinding = this.binding!!
        var findItem = fragmentBinding.buttonBar.getMenu().findItem(R.id.edit_done)
        if (findItem != null) {
            findItem.setTitle(getString(resId))
        }
        // The text is cached even when the menu has no edit_done item yet.
        title = getString(resId)
    }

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
            // A width of 0 or less leaves the search view's width as it was laid out.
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
        // With customEdge the fading edge follows isPortraitLayout, so a depth screen keeps it
        // while a non-depth landscape screen drops it.
        if (customEdge) {
            scrollView.setVerticalFadingEdgeEnabled(isPortraitLayout())
        } else {
            scrollView.setVerticalFadingEdgeEnabled(true)
        }
        val fragmentBinding = this.binding!!
        fragmentBinding.toolbarSection.mFloatingBar.setNestedScrollView(scrollView)
        val fragmentBinding2 = this.binding!!
        fragmentBinding2.bottomBar.setNestedScrollView(scrollView)
        // When navigation-bar contrast is not enforced and the screen is not in depth mode, the
        // scroll content's first child gets bottom padding equal to the navigation-bar inset, so
        // its end is not covered.
        if (!requireActivity().getWindow().isNavigationBarContrastEnforced() && !isDepthInFragment()) {
            var childAt = scrollView.getChildAt(0)
            if (childAt != null) {
                ViewCompat.setOnApplyWindowInsetsListener(childAt) { v, insets ->
                    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                    insets
                }
            }
        }
    }

    public override fun onViewCreated(view: View, bundle: Bundle?): Unit {
        super.onViewCreated(view, bundle)
        val activity = requireActivity() as AppCompatActivity
        val fragmentBinding = this.binding!!
        // Installed first so the supportActionBar read below refers to this toolbar.
        activity.setSupportActionBar(fragmentBinding.toolbarSection.mToolbar)
        var actionBar = activity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // Depth screens collapse the app bar; after the next layout, ViewLayoutListener type 0
        // sets the body's bottom margin to the app bar height.
        if (isDepthInFragment()) {
            val fragmentBinding2 = this.binding!!
            val appBarLayout = fragmentBinding2.appBar
            appBarLayout.setExpanded(false)
            Log.i("AppBarLayout", "seslSetCustomHeightProportion: useCustomHeight = true, heightProportion = 0.0")
            appBarLayout.requestLayout()
            appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutListener(appBarLayout, this, 0))
        } else {
            val fragmentBinding3 = this.binding!!
            val e = fragmentBinding3.root
            // Other screens pad the root by the system-bar insets on three sides. Bottom padding
            // stays 0, which leaves the bottom to the scroll content's own inset handling.
            ViewCompat.setOnApplyWindowInsetsListener(e) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, 0)
                insets
            }
        }
        val fragmentBinding4 = this.binding!!
        var bottomBar = fragmentBinding4.bottomBar
        bottomBar.setVisibility(if (isEditMode()) View.VISIBLE else View.GONE)
        if (isEditMode()) {
            val fragmentBinding5 = this.binding!!
            val buttonBarLayout = fragmentBinding5.buttonBar
            // In landscape, outside depth mode, the button bar is hidden while the bottom bar
            // stays visible.
            buttonBarLayout.setVisibility(if (isPortraitLayout()) View.VISIBLE else View.GONE)
            buttonBarLayout.inflateMenu(R.menu.edit_menu)
            buttonBarLayout.setOnMenuItemClickListener { handleMenuItem(this, it) }
            requireActivity().invalidateOptionsMenu()
        }
        val menuHost: MenuHost = requireActivity()
        val menuActionHandler = MenuActionHandler(this, 1)
        val lifecycleOwner = viewLifecycleOwner
        val state = Lifecycle.State.DESTROYED
        // Bound to viewLifecycleOwner, so the provider is removed when the view is destroyed.
        menuHost.addMenuProvider(menuActionHandler, lifecycleOwner)
    }

    public open fun isDepthInFragment(): Boolean {
        return false
    }

    fun isPortraitLayout(): Boolean {
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; depth screens count as portrait
        // whatever the device orientation.
        return isDepthInFragment() || resources.getConfiguration().orientation == 1
    }

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        Logger2.logInfo("EditModeFragment", "onCreateView", "isDepthInFragment - " + isDepthInFragment() + " , isEditMode - " + isEditMode())
        // Inflated without a parent; the fragment manager attaches the returned root.
        val fragmentBinding = DataBindingUtil.inflate<DividerSheetBinding>(inflater, R.layout.fragment_edit_mode, null, false)
        this.binding = fragmentBinding
        return fragmentBinding.root
    }

    public override fun onDestroyView(): Unit {
        super.onDestroyView()
        Logger2.logInfo("EditModeFragment", "onDestroyView", ">> HIT <<")
        this.binding = null
    }

    fun setDoneEnabled(enabled: Boolean): Unit {
        val fragmentBinding = this.binding!!
        var findItem = fragmentBinding.buttonBar.getMenu().findItem(R.id.edit_done)
        if (findItem != null) {
            findItem.setEnabled(enabled)
        }
        requireActivity().invalidateOptionsMenu()
    }
}

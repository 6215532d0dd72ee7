/*
 * A settings row built on a lazily inflated SwitchRowBinding: each public setter stores a value on
 * the generated binding, marks its dirty bit, notifies the BR property and requests a rebind, so
 * the layout refreshes on the next binding pass. The constructor forces inflation and sets the
 * default visibility of image, description, divider and switch. Child view state is kept out of
 * the window-wide state container and saved inside this view's own Bundle instead.
 * addLayoutListener and removeLayoutListener must be paired; while attached, each layout of the
 * switch recomputes its enlarged touch area through applyExtraInset.
 */
package com.samsung.android.app.find.ui.widget

import common.TouchTargetDelegate

import app.ui.binding.SwitchRowBinding
import app.ui.binding.SwitchRowBindingImpl

import androidx.core.graphics.Insets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.SeslLinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.samsung.android.app.find.BR
import com.samsung.android.app.find.R

open class SwitchItem : ConstraintLayout {
  /**
   * Inflated on first access with attachToParent true, so the row's views become children of this
   * layout; the constructor's first statement triggers it.
   */
  val binding: SwitchRowBinding by lazy { SwitchRowBinding.inflate(LayoutInflater.from(context), this, true) }
  val container: SeslLinearLayoutCompat
    get() = binding.container
  /**
   * A single stored instance, so removeLayoutListener detaches exactly the listener that
   * addLayoutListener attached; every layout pass of the switch re-applies the extra inset.
   */
  private val layoutChangeListener: View.OnLayoutChangeListener =
    View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> applyExtraInset(this) }
  /**
   * Reads binding.checked, while switchChecked below reads binding.loading, the field
   * setSwitchChecked writes.
   */
  val progressing: Boolean
    get() = binding.checked
  val switchButton: SwitchCompat
    get() = binding.switchView
  val switchChecked: Boolean
    get() = binding.loading
  val switchDividerVisible: Boolean
    get() = binding.visible

  constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

  /**
   * Clicks on the inner container are forwarded to performClick, so a listener set on the
   * SwitchItem handles taps anywhere on the row. The defaults go through the regular setters, so
   * setDescriptionVisible(false) also applies the minimum vertical padding.
   */
  constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, 0) {
    binding.container.setOnClickListener { performClick() }
    setImageVisible(false)
    setDescriptionVisible(false)
    setSwitchDividerVisible(false)
    setSwitchVisible(true)
  }

  // Child states are kept in this view's own state bundle instead.
  final override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>) {
    // Freezing and thawing only this view keeps children out of the shared container, where two
    // SwitchItems with the same child ids would overwrite each other's entries.
    dispatchThawSelfOnly(container)
  }

  final override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>) {
    dispatchFreezeSelfOnly(container)
  }

  /**
   * Recomputed from resources on every read; top and bottom share one dimension, and each value is
   * truncated to whole pixels, e.g. 12.8 becomes 12.
   */
  private val extraInset: Insets
    get() = Insets.of(
      this.getContext().getResources().getDimension(2131101726).toInt(),
      this.getContext().getResources().getDimension(2131101727).toInt(),
      this.getContext().getResources().getDimension(2131101725).toInt(),
      this.getContext().getResources().getDimension(2131101727).toInt()
    )

  fun addLayoutListener() {
    val switchButton: SwitchCompat = switchButton
    val onLayoutChangeListener: View.OnLayoutChangeListener = layoutChangeListener
    switchButton.addOnLayoutChangeListener(onLayoutChangeListener)
  }

  final override fun onRestoreInstanceState(paramParcelable: Parcelable?) {
    var paramParcelable: Parcelable? = paramParcelable
    // Only a Bundle produced by onSaveInstanceState is unwrapped, and its keys must match those
    // written there; any other Parcelable goes straight to the superclass.
    if (paramParcelable is Bundle) {
      val localBundle: Bundle = (paramParcelable as Bundle)
      val localSparseArray: SparseArray<Parcelable?>? = localBundle.getSparseParcelableArray("SPARSE_STATE_KEY")
      // Without a saved child array the children keep their current state.
      if (localSparseArray != null) {
        var i: Int = DEFAULT_VALUE
        while (i < this.getChildCount()) {
          (this.getChildAt(i) ?: throw IndexOutOfBoundsException()).restoreHierarchyState(localSparseArray)
          i += 1
        }
      }

      // The superclass must receive its own saved state, not the wrapper Bundle.
      paramParcelable = localBundle.getParcelable<Parcelable?>("SUPER_STATE_KEY")
    }

    super.onRestoreInstanceState(paramParcelable)
  }

  final override fun onSaveInstanceState(): Parcelable {
    val localBundle: Bundle = Bundle()
    // Super state and every child's hierarchy state travel in one Bundle; each child writes under
    // its own ids into the local array.
    localBundle.putParcelable("SUPER_STATE_KEY", super.onSaveInstanceState())
    val localSparseArray: SparseArray<Parcelable> = SparseArray()
    var i: Int = DEFAULT_VALUE
    while (i < this.getChildCount()) {
      (this.getChildAt(i) ?: throw IndexOutOfBoundsException()).saveHierarchyState(localSparseArray)
      i += 1
    }
    localBundle.putSparseParcelableArray("SPARSE_STATE_KEY", localSparseArray)
    return localBundle
  }

  fun removeLayoutListener() {
    val switchButton: SwitchCompat = switchButton
    val onLayoutChangeListener: View.OnLayoutChangeListener = layoutChangeListener
    switchButton.removeOnLayoutChangeListener(onLayoutChangeListener)
  }

  fun setDefaultImage(bitMap: Bitmap) {
    // Every setter below follows these steps, differing only in the binding field, the dirty bit
    // and the BR id.
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.thumbnail = bitMap
    synchronized(binding) {
      // OR-ing in a bit unique to this property under the binding's lock keeps concurrent updates
      // of the mask from losing each other's bits; 8 is this property's bit.
      binding.dirtyFlags = binding.dirtyFlags or 8L
    }
    // Observers of BR.defaultImage are told of the change, and requestRebind schedules the pass
    // that reads the dirty bits.
    binding.notifyPropertyChanged(BR.defaultImage)
    binding.requestRebind()
  }

  fun setDefaultImageUri(uri: Int) {
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.count = uri
    synchronized(binding) {
      binding.dirtyFlags = binding.dirtyFlags or 0x200L
    }
    binding.notifyPropertyChanged(BR.defaultImageUri)
    binding.requestRebind()
  }

  fun setDescriptionOn(descriptionOn: Boolean) {
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.selected = descriptionOn
    synchronized(binding) {
      binding.dirtyFlags = binding.dirtyFlags or 0x10L
    }
    binding.notifyPropertyChanged(BR.descriptionOn)
    binding.requestRebind()
  }

  fun setDescriptionText(descriptionText: String) {
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.detail = descriptionText
    synchronized(binding) {
      binding.dirtyFlags = binding.dirtyFlags or 0x400L
    }
    binding.notifyPropertyChanged(BR.descriptionText)
    binding.requestRebind()
  }

  fun setDescriptionVisible(descriptionVisible: Boolean) {
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.progressing = descriptionVisible
    synchronized(binding) {
      binding.dirtyFlags = binding.dirtyFlags or 0x40L
    }
    binding.notifyPropertyChanged(BR.descriptionVisible)
    binding.requestRebind()
    val f: Float
    if (descriptionVisible) {
      f = this.getContext().getResources().getDimension(R.dimen.device_detail_layout_max_top_padding)
    } else {
      f = this.getContext().getResources().getDimension(R.dimen.device_detail_layout_min_top_padding)
    }
    val padding: Int = f.toInt()
    // Same padding on top and bottom of actionLayout and zero on left and right, so showing the
    // description makes the action area taller.
    this.binding.actionLayout.setPadding(DEFAULT_VALUE, padding, DEFAULT_VALUE, padding)
  }

  /**
   * A disabled row dims its text, icon and progress bar to 40% opacity; the root and switch are
   * disabled rather than dimmed, and this view's own alpha is left as it is.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    val f: Float
    if (enabled) {
      f = 1.0F
    } else {
      f = 0.4F
    }
    val binding: SwitchRowBinding = this.binding
    binding.summaryText.setAlpha(f)
    binding.titleText.setAlpha(f)
    binding.iconView.setAlpha(f)
    binding.root.setEnabled(enabled)
    binding.switchView.setEnabled(enabled)
    binding.progressBar.setAlpha(f)
  }

  fun setImageDrawable(imageDrawable: Drawable) {
    // Only makes sure the binding is created.
    binding.javaClass
  }

  fun setImageUri(uri: String) {
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.title = uri
    synchronized(binding) {
      binding.dirtyFlags = binding.dirtyFlags or 0x1000L
    }
    binding.notifyPropertyChanged(BR.imageUri)
    binding.requestRebind()
  }

  fun setImageUrl(url: String) {
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.subtitle = url
    synchronized(binding) {
      binding.dirtyFlags = binding.dirtyFlags or 4L
    }
    binding.notifyPropertyChanged(BR.imageUrl)
    binding.requestRebind()
  }

  fun setImageVisible(imageVisible: Boolean) {
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.switchEnabled = imageVisible
    synchronized(binding) {
      binding.dirtyFlags = binding.dirtyFlags or 0x100L
    }
    binding.notifyPropertyChanged(BR.imageVisible)
    binding.requestRebind()
  }

  fun setLayoutEnabled(enabled: Boolean) {
    setEnabled(enabled)
  }

  fun setProgressing(progressing: Boolean) {
    // Delegates to the binding's own setSwitchChecked rather than this class's setter, so no dirty
    // bit or BR notification comes from this class.
    binding.setSwitchChecked(progressing)
  }

  fun setSwitchChecked(switchChecked: Boolean) {
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.loading = switchChecked
    synchronized(binding) {
      binding.dirtyFlags = binding.dirtyFlags or 0x2000L
    }
    binding.notifyPropertyChanged(BR.switchChecked)
    binding.requestRebind()
  }

  fun setSwitchDividerVisible(switchDividerVisible: Boolean) {
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.visible = switchDividerVisible
    synchronized(binding) {
      binding.dirtyFlags = binding.dirtyFlags or 0x800L
    }
    binding.notifyPropertyChanged(BR.switchDividerVisible)
    binding.requestRebind()
  }

  fun setSwitchVisible(switchVisible: Boolean) {
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.expanded = switchVisible
    synchronized(binding) {
      binding.dirtyFlags = binding.dirtyFlags or 0x80L
    }
    binding.notifyPropertyChanged(BR.switchVisible)
    binding.requestRebind()
  }

  fun setTitleText(titleText: String) {
    val binding: SwitchRowBindingImpl = this.binding as SwitchRowBindingImpl
    binding.summary = titleText
    synchronized(binding) {
      binding.dirtyFlags = binding.dirtyFlags or 2L
    }
    binding.notifyPropertyChanged(BR.titleText)
    binding.requestRebind()
  }

  companion object {
    /**
     * Zero; used as the first child index and as the left and right padding.
     */
    const val DEFAULT_VALUE: Int = 0

    @JvmStatic
    fun applyExtraInset(paramSwitchItem: SwitchItem) {
        val touchTargetDelegate: TouchTargetDelegate = TouchTargetDelegate(paramSwitchItem.binding.container)
        touchTargetDelegate.setInsets(paramSwitchItem.switchButton, paramSwitchItem.extraInset)
        touchTargetDelegate.commit()
    }
  }
}

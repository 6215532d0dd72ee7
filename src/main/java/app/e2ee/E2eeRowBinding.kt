package app.e2ee

import app.ui.binding.ImageSwitchItemBinding

/*
 * The variables E2eeSettingsAdapter sets on a device row (ImageSwitchItemBinding, layout
 * layout_e2ee_settings_tags_item), under the names the adapter uses: each sets the binding's field
 * and its dirty bit (0x1 icon, 0x2 image path, 0x4 name, 0x8 progress), then asks for a rebind.
 */

var ImageSwitchItemBinding.progressing: Boolean?
    get() = mProgressing
    set(value) = update(8L) { mProgressing = value }

var ImageSwitchItemBinding.deviceName: String?
    get() = mTitle
    set(value) = update(4L) { mTitle = value }

var ImageSwitchItemBinding.pkiPath: String?
    get() = mImageUri
    set(value) = update(2L) { mImageUri = value }

var ImageSwitchItemBinding.deviceIcon: Int
    get() = mDefaultImageUri
    set(value) = update(1L) { mDefaultImageUri = value }

private fun ImageSwitchItemBinding.update(flag: Long, set: () -> Unit) {
    set()
    synchronized(this) { mDirtyFlags = mDirtyFlags or flag }
    requestRebind()
}

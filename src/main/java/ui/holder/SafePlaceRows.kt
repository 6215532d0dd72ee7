package ui.holder

import android.view.View
import app.find.lba.AddItem
import app.find.lba.LeftBehindClickHandler
import app.find.lba.OnLocationToggleListener
import app.find.lba.PlaceItem
import com.samsung.android.app.find.R

/**
 * A safe place row of the left behind alert screen: the place's name and address, its switch (on
 * when the place is one of the device's safe places), enabled while the alert is on. Tapping the row
 * opens the place; switching it goes to the toggle listener with the row's position.
 */
fun SecondaryViewHolder.bind(
    item: PlaceItem,
    onToggle: OnLocationToggleListener,
    onClick: LeftBehindClickHandler,
    position: Int
) {
    val switchItem = binding.switchItem
    val place = item.safePlaceUiData.safePlaceModel
    switchItem.setTitleText(place.name)
    switchItem.setDescriptionText(place.address ?: "")
    // The listener is cleared first, so showing the stored state sends no toggle.
    switchItem.switchButton.setOnCheckedChangeListener(null)
    switchItem.setSwitchChecked(item.selected)
    switchItem.isEnabled = item.enabled
    switchItem.binding.executePendingBindings()
    switchItem.container.setOnClickListener { onClick.invoke(item.safePlaceUiData) }
    switchItem.switchButton.setOnCheckedChangeListener(
        PlaceSwitchListener(this, item, { data, isChecked, pos -> onToggle.onToggle(data, isChecked, pos) }, position)
    )
    binding.executePendingBindings()
}

/** The add row: "Add safe place", enabled while the alert is on. */
fun PrimaryViewHolder.bind(item: AddItem, onClick: () -> Unit) {
    binding.mLabel.setText(R.string.lba_add_safe_place)
    binding.mContainer.isEnabled = item.lbaEnable
    binding.mLabel.isEnabled = item.lbaEnable
    binding.mContainer.setOnClickListener(if (item.lbaEnable) View.OnClickListener { onClick() } else null)
    binding.executePendingBindings()
}

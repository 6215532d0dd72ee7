package app.delegate

import androidx.fragment.app.Fragment
import app.find.sharing.autoCleared
import kotlin.properties.ReadWriteProperty

/** The fragment's view binding holder (TurnOnFindingOptionDialogFragment): set once inflated, dropped with the view. */
fun <T : Any> viewBinding(fragment: Fragment): ReadWriteProperty<Fragment, T> = fragment.autoCleared()

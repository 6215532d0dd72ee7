package app.ui.satellite

/**
 * The lazy argument readers of ShareLocationWithMessageDialog: index 0 reads the latitude ("LAT"),
 * any other index the longitude ("LNG"), which ShareLocationWithMessageDialog.invoke puts in.
 */
class ShareLocationWithMessageValues(
    private val dialog: ShareLocationWithMessageDialog,
    private val index: Int
) : () -> Double {
    override fun invoke(): Double =
        dialog.requireArguments().getDouble(if (index == 0) ShareLocationWithMessageDialog.LAT else ShareLocationWithMessageDialog.LNG)
}

/*
 * Shows a bundled text asset in a scrollable text view that is placed inside the body of the
 * inherited layout. onViewCreated inflates the scroll-text layout into binding.body and registers
 * its scroll view with the base class. It then reads the asset line by line into one string and
 * sets it on the text view. onDestroyView drops the reference to that inner binding.
 */
package com.samsung.android.app.find.ui.onboarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ScrollTextBinding
import app.find.home.HiltDescriptionFragment
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

@AndroidEntryPoint
class DescriptionFragment : HiltDescriptionFragment() {

    /**
     * Non-null only between onViewCreated, which sets it, and onDestroyView, which clears it.
     */
    private var textBinding: ScrollTextBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        textBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflated with attachToRoot false and then added on the next line, so the root is
        // attached to body exactly once.
        textBinding = ScrollTextBinding.inflate(
            LayoutInflater.from(requireContext()), binding!!.body, false
        )
        binding!!.body.addView(textBinding!!.root)
        setScrollView(textBinding!!.mScrollView, false)

        val tv = textBinding!!.mTextView
        var s: String? = null
        val sb = StringBuilder()
        // Reads the open source notice bundled in the assets
        try {
            val br = BufferedReader(
                InputStreamReader(
                    requireContext().resources.assets.open("OpenSourceAnnouncement_SamsungFind-1.0.13.txt")
                )
            )

            var line: String?
            while (br.readLine().also { line = it } != null) {
                sb.append(line)
                // readLine strips line terminators, so each line gets a newline back; a file
                // holding "a" and "b" on two lines yields "a\nb\n".
                sb.append('\n')
            }
            br.close()
            s = sb.toString()
        } catch (e: IOException) {
            Log.d("DescriptionFragment", e.message.toString())
        }
        // On IOException s stays null, so the text view gets null and shows nothing.
        tv.text = s
        setHeaderColor(true)
    }
}

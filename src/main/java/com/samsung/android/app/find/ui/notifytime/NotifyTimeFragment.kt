package com.samsung.android.app.find.ui.notifytime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.location2.CoroutineBlock
import callbacks.FragmentBackCallback
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RadioGroupBinding
import app.ui.listener.ClickDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import notifytime.NotifyTimeListener
import app.notifytime.NotifyTimeViewModel

@AndroidEntryPoint
class NotifyTimeFragment : Fragment() {
    private var binding: RadioGroupBinding? = null
    private val notifyTimeViewModel: NotifyTimeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = FragmentBackCallback(this, 4)
        val value = notifyTimeViewModel
        val dismissFlag = Ref.BooleanRef()
        // runBlocking holds the main thread in onCreate until the view model check finishes and
        // sets the flag.
        runBlocking(block = CoroutineBlock(dismissFlag, value, null, 3))
        // The back handler is registered only when the blocking check set the flag
        if (dismissFlag.element) {
            requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RadioGroupBinding.inflate(inflater)
        val root = binding!!.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared here so the destroyed view is not kept alive; it must not be used
        // after this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh IntRef starts at 0, so the confirm button always starts dimmed and disabled; the
        // radio listener and click handler share this holder.
        val selection = Ref.IntRef()
        val button = binding!!.confirmButton
        if (selection.element == 0) {
            button.alpha = 0.4f
            button.isEnabled = false
        } else {
            button.alpha = 1.0f
            button.isEnabled = true
        }
        button.setOnClickListener(ClickDispatcher(5, this, selection))
        binding!!.radioGroup.setOnCheckedChangeListener(NotifyTimeListener(this, selection))
    }
}

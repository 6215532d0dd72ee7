package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.util.AttributeSet
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageButton

/**
 * The search bar's microphone button. A tap (the click listener the search screens give it) starts the speech
 * recognizer through [launcher] with [launchInput]; the screen that registered the activity result sets [launcher].
 */
class VoiceSearchButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageButton(context, attrs) {

    var launcher: ActivityResultLauncher<Intent>? = null

    val launchInput: Intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
}

/*
 * Activity whose only job is to start a photo-picker request and send the result to a
 * PhotoPickerResultCallback built with this activity. The request is launched from onCreate, after
 * the base class and ActionModeCompat setup have run.
 */
package com.instabug.common.photopicker

import android.os.Bundle
import com.instabug.library.q_2
import components.LifecycleComponent
import contracts.PickPhotosContract
import picker.PhotoPickerResultCallback
import requests.PhotoPickerRequest
import uikit.ActionModeCompat

class PhotoPickerActivity : LifecycleComponent(), q_2 {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActionModeCompat.install(this)

        // Registers on every onCreate, but launches a picker request only on first creation.
        val launcher = registerForResult(PhotoPickerResultCallback(this), PickPhotosContract(1))
        if (savedInstanceState == null) {
            launcher.launch(PhotoPickerRequest())
        }
    }
}

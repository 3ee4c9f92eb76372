package customization

import android.content.Intent
import com.ixnolor.android.core.domain.entities.app.CustomButton

/** What a custom button does when tapped: start [intent] (the only kind there is). */
class ButtonCallback(@JvmField val type: CustomButton.CallbackResultType, @JvmField val intent: Intent)

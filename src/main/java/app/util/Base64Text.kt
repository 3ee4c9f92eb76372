package app.util

import android.util.Base64

/** The text a Base64 string encodes (UTF-8); malformed input gives an empty string. */
fun String.base64Decode(): String =
    runCatching { Base64.decode(this, Base64.DEFAULT).toString(Charsets.UTF_8) }.getOrDefault("")

package app.dialogs

/** The answer a callback hands on to the stream waiting for it, whatever its type. */
typealias DialogResult = Any

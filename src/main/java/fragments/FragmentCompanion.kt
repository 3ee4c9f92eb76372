package fragments

/** A screen's companion, as the code that opens the screen reads it. */
open class FragmentCompanion

package passwordreset

/** The activity the sign-in screens run in: back leaves the screen shown. */
interface LoginFlow {
    fun back()
}

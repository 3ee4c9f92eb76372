package paths

import common.Clock

/** The path of a deep link, and the time a link is kept by (seconds, as the deep-link holder counts them). */
object DeepLinkPaths {

    /** The path with one leading slash, no empty segments and no trailing slash: "//course//5/" is "/course/5". */
    fun normalize(path: String): String = "/" + path.split('/').filter { it.isNotEmpty() }.joinToString("/")

    fun now(): Int = Clock.nowSeconds()
}

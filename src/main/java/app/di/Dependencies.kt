package app.di

import dependencies.DependencyHolder

/** Where the definitions find the app container's use cases. */
object Dependencies {
    @JvmField
    val holder = DependencyHolder()
}

package provider

import app.content.UnitDownloadUseCase

/** Hands the app container's use cases to the view model definitions. */
interface UseCaseProvider {
    fun unitDownloadUseCase(): UnitDownloadUseCase
}

package app.ui.units

/** The file viewer's page for files shown outside the app, under the name the viewer uses. */
typealias ExternalUnitFragment = app.fileviewer.ErrorMessageFragment

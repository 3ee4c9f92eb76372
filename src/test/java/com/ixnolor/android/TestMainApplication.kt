package com.ixnolor.android

import keystore.AndroidKeyStoreProvider

/**
 * Robolectric uses this in place of MainApplication (its "Test" + name rule) for the start and every test:
 * the device's AndroidKeyStore provider (a stand-in in stubs/keystore) is there before onCreate builds the
 * encrypted preferences. Each test makes a new app in one JVM: what the last one left process-wide (Picasso's
 * instance, which the image loader installs once per app, and its app
 * container, whose singles the static modules would otherwise hand to the next app) goes first.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        AndroidKeyStoreProvider.install()
        com.squareup.picasso.Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        app.di.AppDependencies.koinInstance?.close()
        super.onCreate()
    }
}

package com.ixnolor.android

import keystore.AndroidKeyStoreProvider

/**
 * Robolectric uses this in place of MainApplication (its "Test" + name rule) for the start and every test:
 * the device's AndroidKeyStore provider (a stand-in in stubs/keystore) is there before onCreate builds the
 * encrypted preferences.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        AndroidKeyStoreProvider.install()
        super.onCreate()
    }
}

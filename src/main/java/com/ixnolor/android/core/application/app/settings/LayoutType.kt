/*
 * Chooses between a list and a grid arrangement of items.
 */
package com.ixnolor.android.core.application.app.settings

enum class LayoutType {
    LIST,
    GRID;
}

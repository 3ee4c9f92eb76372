package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

/** The downloads' shared queue, one for the app (the container's singleton); every download holds it. */
public final class DownloadQueue {
}

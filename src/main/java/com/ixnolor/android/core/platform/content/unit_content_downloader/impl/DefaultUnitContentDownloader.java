package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import downloads.DownloadException;
import downloads.ErrorCode;

/** The unit content downloader's errors. */
public final class DefaultUnitContentDownloader {

    private DefaultUnitContentDownloader() {
    }

    public enum Error {
        GENERAL(ErrorCode.GENERAL),
        ALREADY_DOWNLOADING(ErrorCode.ALREADY_DOWNLOADING);

        private final ErrorCode code;

        Error(ErrorCode code) {
            this.code = code;
        }

        /** The error as the exception the downloader throws. */
        public final DownloadException getRawValue() {
            return new DownloadException(code);
        }
    }
}

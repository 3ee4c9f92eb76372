/*
 * Shared Rx callbacks for unit download records. accept casts its value to Integer and only checks
 * it for null, whatever the classId. apply takes a list of download records and returns true only
 * when the first record exists and AppHelpers reports it completed, so an empty list gives false.
 */
package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import app.helpers.AppHelpers;

import app.data.realm.RealmUnitDownload;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Consumer;

public final class UnitDownloadCheck implements Function, Consumer {
    public static final UnitDownloadCheck LOGGING_CONSUMER = new UnitDownloadCheck(0);
    public static final UnitDownloadCheck LOGGING_CONSUMER_ALT = new UnitDownloadCheck(1);
    public static final UnitDownloadCheck COMPLETED_PREDICATE = new UnitDownloadCheck(2);

    // Selects which behaviour this shared instance performs
    public final int classId;

    public UnitDownloadCheck(int t) {
        this.classId = t;
    }

    @Override
    public void accept(Object value) {
        switch (this.classId) {
            case 1:
                Intrinsics.checkNotNullParameter((Integer) value, "it");
                return;
            default:
                Intrinsics.checkNotNullParameter((Integer) value, "it");
                return;
        }
    }

    @Override
    public Object apply(Object download) {
        // The cast throws ClassCastException when the input is not a List, and classId is not
        // consulted here.
        List list = (List) download;
        Intrinsics.checkNotNullParameter(list, "it");
        RealmUnitDownload downloadRealm = (RealmUnitDownload) CollectionsKt.firstOrNull(list);
        return downloadRealm != null ? AppHelpers.isUnitCompleted(downloadRealm) : false;
    }
}

/*
 * Bundles the twelve services a unit download is built with into one immutable holder. The
 * constructor stores each argument in a public final field of the same name, and the download
 * reads the services from those fields. No field is ever reassigned, so all code reading one
 * holder sees the same instances for its whole life, the shared DownloadQueue included.
 */
package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import app.core.CacheReader;
import app.core.FileUtil;
import app.core.ZipExtractor;
import app.crypto.CryptoHelper;
import app.messages.DomainSettings;
import app.quiz.QuizRepository;
import app.sync.tasks.LocalCourseRepository;
import cache.CacheStore;
import config.AppConfig;
import logging.AppLogger;
import schedulers.SchedulerProvider;

/** What every unit download is built with (UnitContentDownloader.startDownload). */
public final class DownloadTask {
    public final CryptoHelper crypto;
    public final CacheStore jsonSerialization;
    public final AppLogger logger;
    public final AppConfig appConfig;
    public final FileUtil fileUtils;
    public final ZipExtractor zipExtractor;
    public final CacheReader cacheReader;
    public final DomainSettings domainSettings;
    public final SchedulerProvider schedulers;
    public final LocalCourseRepository unitRepository;
    public final QuizRepository quizRepository;
    public final DownloadQueue downloadQueue;

    /**
     * Stores every argument exactly as given, with no null checks, so a missing service only shows
     * up when a download first uses that field.
     */
    public DownloadTask(CryptoHelper crypto, CacheStore jsonSerialization, AppLogger logger, AppConfig appConfig, FileUtil fileUtils, ZipExtractor zipExtractor, CacheReader cacheReader, DomainSettings domainSettings, SchedulerProvider schedulers, LocalCourseRepository unitRepository, QuizRepository quizRepository, DownloadQueue downloadQueue) {
        this.crypto = crypto;
        this.jsonSerialization = jsonSerialization;
        this.logger = logger;
        this.appConfig = appConfig;
        this.fileUtils = fileUtils;
        this.zipExtractor = zipExtractor;
        this.cacheReader = cacheReader;
        this.domainSettings = domainSettings;
        this.schedulers = schedulers;
        this.unitRepository = unitRepository;
        this.quizRepository = quizRepository;
        this.downloadQueue = downloadQueue;
    }
}

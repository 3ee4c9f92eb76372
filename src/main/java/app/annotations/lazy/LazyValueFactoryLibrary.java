/*
 * Library branches of app.annotations.lazy.LazyValueFactory (an R8-merged lazy initializer), moved here
 * unchanged. Out of the build: kotlin-reflect Retention/Target argument maps and package binary classes (kinds
 * 0, 1, 8); Okio ResourceFileSystem classpath roots (kind 20); Instabug storage open (kind 27); Instabug repro
 * feature provider (kind 9). Kinds 2, 3, 13, 25 and 26 are app lazies that no file of the first commit asks
 * for (2, 3, 13 and 26 on classes that exist nowhere in it); moved here unchanged too.
 */
package app.annotations.lazy;

import Kf.n_2;
import androidx.lifecycle.e0_2;
import binaryclasses.BinaryClass;
import collections.ListUtils;
import collections.ListUtils2;
import collections.MapUtils;
import com.ixnolor.android.core.application.ui.administrator.domain_statistics.StatisticsRowView;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.application.util.view.SearchBar;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;
import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListComponent;
import components.KoinOwner;
import components.SettingsComponent;
import errors.ThrowableHelpers;
import features.FeatureScreen;
import features.FeatureViewModel;
import filters.EntryFilter;
import kotlin.jvm.functions.Function0;
import helpers.SharedHelpers;
import identity.IdentitySource;
import identityholders.IdentityHolder;
import identityvalues.IdentityValue;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import javareflect.ReflectAnnotation;
import javareflect.ReflectEnumValue;
import javastructure.AnnotationArgument;
import app.util3.AppUtils;
import koinviews.KoinView;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention;
import managers.MoodManager;
import managers.StatisticsRepository;
import memberscopes.MemberScope;
import moodviews.MoodView;
import packagescopes.PackageFragment;
import packagescopes.PackageScopeHolder;
import partscopes.PartScope;
import paths.PathFactory;
import providers.ProviderHolder;
import refclients.RefConsumer;
import app.helpers.AppHelpers;
import kotlin.reflect.KClass;
import resolvercomponents.ComponentRegistry;
import resources.SharedResources;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import screens.HostViewModel;
import screens.ScopedHost;
import screens.ViewModelHost;
import search.SearchHistory;
import services.ScopedService;
import app.dialog.ServiceProvider;
import services.ViewModelProducer;
import session.SessionStore;
import settings.SettingsStore;
import statistics.StatisticsComponent;
import storage.StorageHelper;
import app.wire.WireDecoder;
import app.util.StringExtensions;
import app.util.StringUtils;
import kotlin.Pair;
import app.attachments.ImageLoader;
import app.attachments.LazyViewModelHolder;
import app.attachments.UnitUpdateHandler;
import app.attachments.ViewRef;
import ui.ViewRefHost;
import viewclients.ViewRefClient;
import viewmodels.ViewModelResolver;
import zipfs.FileSystemAccess;
import zipfs.ReadableFile;
import zipfs.ZipDataReader;
import zipfs.ZipFileSystemImpl;
import zipfs.ZipPath;
import zipmodel.CompletionCallback;
import zipscan.ClasspathScan;
import zipscan.ZipEntryHeader;
import zipscan.ZipUtils;

/**
 * Computes one value on demand. invoke switches on kind and treats target as the object that kind
 * needs, so each instance stands for one deferred computation. Nothing is stored here, so every
 * call of invoke does the work again.
 */
final class LazyValueFactoryLibrary {

    /**
     * Selects the branch of invoke and is fixed at construction. A value that no case lists makes
     * invoke throw IllegalStateException.
     */
    private final int kind;
    /**
     * The object the chosen branch reads, cast there to the type that branch expects. A target of
     * another type fails with ClassCastException when invoke runs, not when the instance is built.
     */
    private final Object target;

    LazyValueFactoryLibrary(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the value for kind. Checked I/O and URI failures of kind 20 leave unwrapped through
     * rethrow, so callers see the original exception type even though no throws clause declares
     * it.
     */
    public final Object invoke() {
        switch (this.kind) {
                case 0:
                    {
                        Object sourceMarker = BaseRealm.instance;
                        // The retention annotation's single argument. Only a ReflectAnnotation
                        // form can yield a value; any other shape leads to the empty map at the
                        // end of this case.
                        AnnotationArgument argument = ((RetentionAnnotationDescriptor) target).firstArgument;
                        ReflectAnnotation reflectAnnotation;
                        if (argument instanceof ReflectAnnotation) {
                            reflectAnnotation = (ReflectAnnotation) argument;
                        } else {
                            reflectAnnotation = null;
                        }
                        KotlinRetention retention;
                        kotlin.reflect.jvm.internal.impl.resolve.constants.i retentionConstant;
                        // Looks up, in BaseRealm.retentionByName, the retention keyed by a value
                        // built from the argument's enum constant name. A name with no entry also
                        // leaves retentionConstant null.
                        if (reflectAnnotation != null && (retention = (KotlinRetention) ((Map) BaseRealm.retentionByName)
                                .get(kotlin.reflect.jvm.internal.impl.name.h_2.e(reflectAnnotation.value.name()).b())) != null) {
                            kotlin.reflect.jvm.internal.impl.name.b_2 retentionClassId = kotlin.reflect.jvm.internal.impl.name.b_2.j(n_2.v);
                            kotlin.reflect.jvm.internal.impl.name.h_2 retentionName = kotlin.reflect.jvm.internal.impl.name.h_2.e(retention.name());
                            // The constant pairs retentionClassId with the matched retention's own
                            // name, so the stored name comes from the retention and not from the
                            // argument's text.
                            retentionConstant = new kotlin.reflect.jvm.internal.impl.resolve.constants.i(retentionClassId, retentionName);
                        } else {
                            retentionConstant = null;
                        }
                        Map map;
                        if (retentionConstant != null) {
                            kotlin.reflect.jvm.internal.impl.name.h_2 retentionKey = AnnotationArgumentNames.retentionArgument;
                            // A one-entry map under AnnotationArgumentNames.retentionArgument.
                            // Callers get either exactly this entry or an empty map, never null.
                            map = ListUtils2.singletonMap(new Pair(retentionKey, retentionConstant));
                        } else {
                            map = null;
                        }
                        return map != null ? map : Collections.emptyMap();
                    }
                case 1:
                    {
                        // The target annotation's argument takes two shapes. An enum-value list is
                        // mapped from its elements, and a single ReflectAnnotation is first
                        // wrapped as a one-element collection, so both shapes reach
                        // mapTargetArguments the same way.
                        AnnotationArgument argument = ((TargetAnnotationDescriptor) target).firstArgument;
                        kotlin.reflect.jvm.internal.impl.resolve.constants.b_2 targetValue;
                        if (argument instanceof ReflectEnumValue) {
                            Object sourceMarker = BaseRealm.instance;
                            targetValue = BaseRealm.mapTargetArguments(((ReflectEnumValue) argument).elements());
                        } else if (argument instanceof ReflectAnnotation) {
                            Object sourceMarker = BaseRealm.instance;
                            targetValue = BaseRealm.mapTargetArguments(AppHelpers.wrapSingleton(argument));
                        } else {
                            targetValue = null;
                        }
                        Map map;
                        if (targetValue != null) {
                            kotlin.reflect.jvm.internal.impl.name.h_2 targetKey = AnnotationArgumentNames.targetArgument;
                            map = ListUtils2.singletonMap(new Pair(targetKey, targetValue));
                        } else {
                            map = null;
                        }
                        // Empty map when the argument has neither shape or mapping gave null.
                        return map != null ? map : Collections.emptyMap();
                    }
                case 8:
                    {
                        PackageScopeHolder scopeHolder = (PackageScopeHolder) target;
                        // The package fragment's binary classes come from a computed delegated
                        // property, its first one. Only the map's values, the classes themselves,
                        // are walked.
                        Iterable iterable = (Iterable) ((Map) WireDecoder.getComputedValue(scopeHolder.packageFragment.binaryClasses, PackageFragment.delegatedProperties[0])).values();
                        ArrayList list = new ArrayList<>();
                        for (BinaryClass binaryClass : (Iterable<BinaryClass>) iterable) {
                            ComponentRegistry components = (ComponentRegistry) scopeHolder.context.components;
                            PackageFragment fragment = scopeHolder.packageFragment;
                            // Each class gets a part scope from the registry's descriptor
                            // resolver. Classes for which it returns null are skipped, so the
                            // result can be shorter than the class count.
                            PartScope partScope = components.descriptorResolver.createPartScope(fragment, binaryClass);
                            if (partScope != null) {
                                list.add(partScope);
                            }
                        }
                        // The kept scopes pass through SharedHelpers.collectScopes and come back
                        // as a MemberScope array. With no classes the array is empty.
                        return (MemberScope[]) SharedHelpers.collectScopes(list).toArray(new MemberScope[0]);
                    }
                case 20:
                    try {
                        // Lists the class loader's roots, each paired with the file system to read
                        // it through: plain directories from getResources("") and jars from every
                        // META-INF/MANIFEST.MF.
                        ClasspathScan scan = (ClasspathScan) target;
                        ClassLoader loader = scan.classLoader;
                        // Every resource root the loader can see. Entries whose protocol isn't
                        // file are dropped below.
                        Enumeration<URL> resources = loader.getResources("");
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        Iterable rootList = Collections.list(resources);
                        Intrinsics.checkNotNullExpressionValue(rootList, "list(...)");
                        ArrayList fileRoots = new ArrayList<>();
                        Iterator iterator = rootList.iterator();
                        FileSystemAccess fileSystemProvider;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // Read before the hasNext check so fileSystemProvider is set even when
                            // there are no roots. The jar pass below opens files through it.
                            fileSystemProvider = scan.fileSystem;
                            if (!hasNext) {
                                break;
                            }
                            URL url = (URL) iterator.next();
                            Intrinsics.checkNotNull(url);
                            Pair fileRoot;
                            // Only file URLs become roots. For example, file:/app/classes/ turns
                            // into a path on the scan's file system, while a jar: URL gives null
                            // and is skipped.
                            if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                                fileRoot = null;
                            } else {
                                String rootName = ZipPath.separator;
                                // toURI can throw URISyntaxException, which is caught at the end
                                // of this case.
                                URI uri = url.toURI();
                                ZipPath path = PathFactory.fromFile(new File(uri));
                                fileRoot = new Pair(fileSystemProvider, path);
                            }
                            if (fileRoot != null) {
                                fileRoots.add(fileRoot);
                            }
                        }
                        // Each jar on the class path exposes its manifest, so the manifest URLs
                        // locate the jars.
                        Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
                        Intrinsics.checkNotNullExpressionValue(manifests, "getResources(...)");
                        Iterable manifestList = Collections.list(manifests);
                        Intrinsics.checkNotNullExpressionValue(manifestList, "list(...)");
                        ArrayList zipRoots = new ArrayList<>();
                        Pair result = null;
                        // Jars are handled one per manifest URL, in the loader's order.
                        for (URL url : (Iterable<URL>) manifestList) {
                            Intrinsics.checkNotNull(url);
                            String manifestUrl = url.toString();
                            Intrinsics.checkNotNullExpressionValue(manifestUrl, "toString(...)");
                            zipFound: {
                                // Only manifests inside local jars, jar:file:, are handled. Other
                                // URLs leave result null and add nothing.
                                if (StringUtils.startsWith(manifestUrl, "jar:file:", false)) {
                                    int bangIndex = StringExtensions.lastIndexOf(6, manifestUrl, "!");
                                    if (bangIndex != -1) {
                                        String rootName = ZipPath.separator;
                                        // Drops the four-character jar: prefix and everything from
                                        // the bang onward. For
                                        // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF the bang sits
                                        // at index 20, and the substring from 4 to 20 is
                                        // file:/libs/a.jar.
                                        String jarPath = manifestUrl.substring(4, bangIndex);
                                        Intrinsics.checkNotNullExpressionValue(jarPath, "substring(...)");
                                        URI uri = URI.create(jarPath);
                                        ZipPath path = PathFactory.fromFile(new File(uri));
                                        // The jar is opened read-only through the same file system
                                        // as the directory roots and is closed again on each path
                                        // below.
                                        ReadableFile zipFile = fileSystemProvider.openReadOnly(path);
                                        // Reads the end of central directory record, the optional zip64 record and the central directory entries of the jar.
                                        Throwable failure;
                                        outerFailed: {
                                            ZipDataReader centralReader;
                                            Throwable eocdFailure;
                                            eocdFailed: {
                                                int diskNumber;
                                                int centralDiskNumber;
                                                long entriesOnDisk;
                                                long totalEntries;
                                                long centralSize;
                                                eocdLoop: {
                                                    try {
                                                        // The end record is at least 22 bytes long, so the
                                                        // first candidate position is 22 bytes before the
                                                        // end. A file shorter than that is rejected at once.
                                                        centralSize = zipFile.size() - 22;
                                                        if (centralSize < 0L) {
                                                            String sizeMessage = "not a zip: size=" + zipFile.size();
                                                            throw new IOException(sizeMessage);
                                                        }
                                                        // The zip standard lets a comment of up to 65535
                                                        // bytes follow the end record, so the search goes
                                                        // back at most 65536 bytes and never below offset 0.
                                                        // For a 100-byte file it tries positions 78 down to
                                                        // 0.
                                                        long max = Math.max(centralSize - 65536L, 0L);
                                                        do {
                                                            // Each try builds a fresh ZipDataReader from
                                                            // zipFile.source at the candidate position.
                                                            centralReader = android.support.v4.media.session.b_2.h(zipFile.source(centralSize));
                                                            try {
                                                                // The value compared is the end record's signature,
                                                                // as the message below names it. On a match, the
                                                                // four unsigned shorts after it are the disk numbers
                                                                // and the entry counts.
                                                                if (centralReader.readIntLe() == 101010256) {
                                                                    // Masking with 0xffff reads each short unsigned, so
                                                                    // a stored 0xFFFF gives 65535 rather than -1.
                                                                    diskNumber = centralReader.readShortLe() & 0xffff;
                                                                    centralDiskNumber = centralReader.readShortLe() & 0xffff;
                                                                    entriesOnDisk = centralReader.readShortLe() & 0xffff;
                                                                    totalEntries = centralReader.readShortLe() & 0xffff;
                                                                    break eocdLoop;
                                                                }
                                                            } catch (Throwable signatureError) {
                                                                eocdFailure = signatureError;
                                                                break eocdFailed;
                                                            }
                                                            // No match here, so the reader is closed and the
                                                            // search steps back one byte.
                                                            centralReader.close();
                                                            centralSize += -1L;
                                                        } while (centralSize >= max);
                                                        // Reached when every position down to max failed.
                                                        throw new IOException("not a zip: end of central directory signature not found");
                                                    } catch (Throwable eocdError) {
                                                        failure = eocdError;
                                                        break outerFailed;
                                                    }
                                                }
                                                int diskCount;
                                                CompletionCallback centralDir;
                                                try {
                                                    // Archives split over disks are refused. Both disk
                                                    // numbers must be 0, and the entries on this disk
                                                    // must be all the entries.
                                                    if (entriesOnDisk != totalEntries || diskNumber != 0 || centralDiskNumber != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the four-byte directory size; the next
                                                    // unsigned int is the directory's offset from the
                                                    // start of the file.
                                                    centralReader.skip(4L);
                                                    // Masked into a long so that offsets of 2^31 and
                                                    // above stay positive.
                                                    long centralOffset = centralReader.readIntLe() & 0xffffffffL;
                                                    diskCount = centralReader.readShortLe() & 0xffff;
                                                    // The short after the offset gives diskCount, and
                                                    // that many bytes are then consumed with readString,
                                                    // leaving the reader past the end record.
                                                    centralDir = new CompletionCallback(diskCount, entriesOnDisk, centralOffset);
                                                    centralReader.readString(diskCount);
                                                } catch (Throwable readError) {
                                                    eocdFailure = readError;
                                                    break eocdFailed;
                                                }
                                                ZipFileSystemImpl zipFs;
                                                try {
                                                    centralReader.close();
                                                    // A zip64 locator, when present, sits 20 bytes
                                                    // before the end record. If there is no room before
                                                    // it, the plain record's values are used.
                                                    long locatorOffset = centralSize - 20;
                                                    if (locatorOffset > 0L) {
                                                        ZipDataReader locatorReader = android.support.v4.media.session.b_2.h(zipFile.source(locatorOffset));
                                                        Throwable locatorFailure;
                                                        zip64Locator: {
                                                            try {
                                                                // A signature match means the real values are in the
                                                                // zip64 record whose offset the locator gives. No
                                                                // match keeps centralDir as read above.
                                                                if (locatorReader.readIntLe() == 117853008) {
                                                                    int locatorDisk = locatorReader.readIntLe();
                                                                    // The zip64 record's position, as a 64-bit offset
                                                                    // from the start of the file.
                                                                    long recordOffset = locatorReader.readLongLe();
                                                                    // The locator must name exactly one disk and disk 0;
                                                                    // otherwise the archive counts as spanned.
                                                                    if (locatorReader.readIntLe() != 1 || locatorDisk != 0) {
                                                                        throw new IOException("unsupported zip: spanned");
                                                                    }
                                                                    ZipDataReader recordReader = android.support.v4.media.session.b_2.h(zipFile.source(recordOffset));
                                                                    Throwable recordFailure;
                                                                    zip64Record: {
                                                                        CompletionCallback recordDir;
                                                                        try {
                                                                            int recordSignature = recordReader.readIntLe();
                                                                            // A missing zip64 record signature raises an error
                                                                            // that names both the expected and the found value
                                                                            // in hex.
                                                                            if (recordSignature != 101075792) {
                                                                                String signatureMessage = "bad zip: expected "
                                                                                        + ZipUtils.toHex(101075792) + " but was "
                                                                                        + ZipUtils.toHex(recordSignature);
                                                                                throw new IOException(signatureMessage);
                                                                            }
                                                                            // Skips the record's 8-byte size and its two 2-byte
                                                                            // version fields to reach the disk numbers.
                                                                            recordReader.skip(12L);
                                                                            int recordDisk = recordReader.readIntLe();
                                                                            int recordCentralDisk = recordReader.readIntLe();
                                                                            long recordEntriesOnDisk = recordReader.readLongLe();
                                                                            // The same spanning rule as for the plain record,
                                                                            // here with 64-bit counts.
                                                                            if (recordEntriesOnDisk != recordReader.readLongLe() || recordDisk != 0 || recordCentralDisk != 0) {
                                                                                throw new IOException("unsupported zip: spanned");
                                                                            }
                                                                            // Skips the 8-byte directory size; the long read
                                                                            // next is the value passed third to
                                                                            // CompletionCallback.
                                                                            recordReader.skip(8L);
                                                                            long recordCentralSize = recordReader.readLongLe();
                                                                            recordDir = new CompletionCallback(diskCount, recordEntriesOnDisk, recordCentralSize);
                                                                        } catch (Throwable recordError) {
                                                                            // On failure the reader is still closed, and a close
                                                                            // error is kept as suppressed on the first one, so
                                                                            // the original cause is the one thrown.
                                                                            try {
                                                                                recordReader.close();
                                                                            } catch (Throwable closeError) {
                                                                                ThrowableHelpers.addSuppressed(recordError, closeError);
                                                                            }
                                                                            recordFailure = recordError;
                                                                            break zip64Record;
                                                                        }
                                                                        try {
                                                                            recordReader.close();
                                                                            recordFailure = null;
                                                                        } catch (Throwable closeError) {
                                                                            recordFailure = closeError;
                                                                        }
                                                                        // Zip64 values replace the plain ones only once the
                                                                        // record has been read and closed without error.
                                                                        centralDir = recordDir;
                                                                    }
                                                                    if (recordFailure != null) {
                                                                        throw recordFailure;
                                                                    }
                                                                }
                                                            } catch (Throwable locatorError) {
                                                                try {
                                                                    locatorReader.close();
                                                                } catch (Throwable closeError) {
                                                                    ThrowableHelpers.addSuppressed(locatorError, closeError);
                                                                }
                                                                locatorFailure = locatorError;
                                                                break zip64Locator;
                                                            }
                                                            try {
                                                                locatorReader.close();
                                                                locatorFailure = null;
                                                            } catch (Throwable closeError) {
                                                                locatorFailure = closeError;
                                                            }
                                                        }
                                                        // A locator or record failure, including one raised
                                                        // while closing a reader, aborts this jar.
                                                        if (locatorFailure != null) {
                                                            throw locatorFailure;
                                                        }
                                                    }
                                                    ArrayList entries = new ArrayList<>();
                                                    // Reads the central directory from the offset
                                                    // centralDir holds, one header per counted entry.
                                                    ZipDataReader centralReader1 = android.support.v4.media.session.b_2.h(zipFile.source(centralDir.centralDirectoryOffset));
                                                    Throwable entriesFailure;
                                                    centralRead: {
                                                        try {
                                                            // The entry count comes from whichever record was
                                                            // used, the plain one or zip64.
                                                            long entryCount = centralDir.entryCount;
                                                            for (long index = 0L; index < entryCount; index += 1L) {
                                                                ZipEntryHeader header = ZipUtils.readEntry(centralReader1);
                                                                // Each entry's local header must lie before the
                                                                // central directory. An offset at or past it means a
                                                                // broken archive.
                                                                if (header.offset >= centralDir.centralDirectoryOffset) {
                                                                    throw new IOException("bad zip: local file header offset >= central directory offset");
                                                                }
                                                                ZipPath entryPath = ClasspathScan.root;
                                                                // Only entries that EntryFilter accepts go into the
                                                                // index; the others are read past and dropped.
                                                                if (EntryFilter.accepts(header.path)) {
                                                                    entries.add(header);
                                                                }
                                                            }
                                                        } catch (Throwable entryError) {
                                                            try {
                                                                centralReader1.close();
                                                            } catch (Throwable closeError) {
                                                                ThrowableHelpers.addSuppressed(entryError, closeError);
                                                            }
                                                            entriesFailure = entryError;
                                                            break centralRead;
                                                        }
                                                        try {
                                                            centralReader1.close();
                                                            entriesFailure = null;
                                                        } catch (Throwable closeError) {
                                                            entriesFailure = closeError;
                                                        }
                                                    }
                                                    if (entriesFailure != null) {
                                                        throw entriesFailure;
                                                    }
                                                    // The accepted entries become the index that the
                                                    // jar's file system is built with, keyed as
                                                    // ZipUtils.buildIndex builds it.
                                                    LinkedHashMap entryMap = ZipUtils.buildIndex(entries);
                                                    // Combines the jar path and the outer file system
                                                    // with that index.
                                                    zipFs = new ZipFileSystemImpl(path, fileSystemProvider, entryMap);
                                                } catch (Throwable zipError) {
                                                    failure = zipError;
                                                    break outerFailed;
                                                }
                                                try {
                                                    // Once the index is built the jar file is closed. An
                                                    // error from closing here is dropped, and the root
                                                    // is still returned.
                                                    zipFile.close();
                                                } catch (Throwable closeError) {}
                                                ZipPath rootKey = ClasspathScan.root;
                                                // The jar's root is its file system paired with
                                                // ClasspathScan.root.
                                                result = new Pair(zipFs, rootKey);
                                                break zipFound;
                                            }
                                            try {
                                                // Throwing eocdFailure inside this try sends it, or
                                                // a close error raised first, into the catch. So
                                                // failure holds whichever of the two happened first.
                                                centralReader.close();
                                                throw eocdFailure;
                                            } catch (Throwable closeError) {
                                                failure = closeError;
                                            }
                                        }
                                        // The open jar is closed before the failure leaves, and a
                                        // close error is added to it as suppressed.
                                        if (zipFile != null) {
                                            try {
                                                zipFile.close();
                                            } catch (Throwable closeError) {
                                                ThrowableHelpers.addSuppressed(failure, closeError);
                                            }
                                        }
                                        // A failure reading any one jar ends the whole scan, not
                                        // just that jar.
                                        throw rethrow(failure);
                                    }
                                }
                            }
                            if (result != null) {
                                zipRoots.add(result);
                            }
                            // Cleared so that a manifest which adds no root cannot add the
                            // previous jar again.
                            result = null;
                        }
                        // Directory roots come first, then jar roots, each group in the loader's
                        // order.
                        return ListUtils.concat(fileRoots, zipRoots);
                    } catch (IOException | URISyntaxException e) {
                        // Checked exceptions from getResources, toURI or the jar read leave as
                        // they are, without wrapping.
                        throw rethrow(e);
                    }
                case 2:
                    // Takes a ScopedService from the Koin scope tied to the host, with no
                    // qualifier or parameters.
                    return AppUtils.getKoinScope((ScopedHost) target).get(Reflection.getOrCreateKotlinClass(ScopedService.class), null, null);
                case 3:
                    {
                        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HostViewModel.class);
                        // The host's HostViewModel, resolved without qualifier or parameters.
                        return ViewModelResolver.resolve((ViewModelHost) target, null, viewModelClass, null);
                    }
                case 9:
                    // The value that ProviderHolder.get returns.
                    return ((ProviderHolder) target).get();
                case 13:
                    {
                        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FeatureViewModel.class);
                        // The screen's FeatureViewModel, resolved the same way as in kind 3.
                        return ViewModelResolver.resolve((FeatureScreen) target, null, viewModelClass, null);
                    }
                case 25:
                    // A UnitUpdateHandler resolved from Koin's root scope, not from a scope of the
                    // owner.
                    return ((Scope) SharedHelpers.getKoin((KoinOwner) target).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(UnitUpdateHandler.class), null, null);
                case 26:
                    {
                        int identity = ((IdentitySource) ((IdentityHolder) target).source).value();
                        // Reads the source's int value and wraps it in an IdentityValue.
                        return new IdentityValue(identity);
                    }
                case 27:
                    // Opens storage through StorageHelper with the target's field and a fixed
                    // name.
                    return StorageHelper.open(((com.instabug.library.internal.utils.b_2) target).a, "instabug");
        }
        // Kinds with no case above end here.
        throw new IllegalStateException();
    }

    /**
     * Casting to the type variable T is unchecked and erased, so the throw compiles without a
     * throws clause even for checked types. The return type only lets callers write throw
     * rethrow(e); the method itself never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

/*
 * Branches of app.core.TaskDispatcher (an R8-merged source) that belong to another version of the app, moved here
 * unchanged: nothing in this version creates the dispatcher with these kinds (5 to 10, a web unit's launch page, course
 * and instructor writes through RepositoryTask and RealmWriteTask, score formatting, prerequisites, and the default, a
 * WelneriaButton morph); this version creates only kind 4, the SCORM launcher page. Out of the build.
 */
package app.core;

import android.net.Uri;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.callbacks.EmitterCallback;
import app.html.HtmlConstants;
import app.welneria.MorphState;
import app.search.ActionDispatcher;
import app.sync.tasks.CourseRealmTransaction;
import app.sync.tasks.CourseRepository;
import app.sync.tasks.DownloadRepository;
import app.sync.tasks.RealmWriteTask;
import app.sync.tasks.LocalCourseRepository;
import app.tasks.RepositoryTask;
import threading.ThreadGuard;
import database.RealmExecutor;
import app.unit.ScoreSummary;
import app.util.common.Course;
import app.util.common.InstructorMapper;
import app.util.common.PrerequisiteMapper;
import app.webunit.WebUnitInfo;
import app.webunit.WebUnitState;
import app.webunit.WebUnitViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Holds one pending job: kind picks the branch, and the runtime types of target and payload depend
 * on kind. subscribe casts them and pushes the result into the emitter, so a target or payload of
 * the wrong type fails with ClassCastException only when subscribe runs.
 */
final class TaskDispatcherVersion {
    public int kind;
    public Object target;
    public Object payload;

    /**
     * Runs the branch for kind on the calling thread. Kinds 6 and 9 pass the emitter to a
     * RepositoryTask and return without emitting here. Kinds 7, 8 and 10 emit and call onComplete
     * themselves. Kind 5 emits exactly one item and never calls onComplete.
     */
    public final void subscribe(ObservableEmitter iVar) {
        switch (this.kind) {
            case 5: {
                WebUnitInfo webUnitInfo = (WebUnitInfo) this.target;
                String html = webUnitInfo.html;
                WebUnitViewModel webUnitViewModel = (WebUnitViewModel) this.payload;
                File directory = webUnitInfo.directory;
                // Local rendering needs both the HTML text and a directory. If either is missing
                // and an htmlFile is set, the file supplies both: its text is read as UTF-8 and
                // its parent becomes the directory.
                if (html == null || directory == null) {
                    File htmlFile = webUnitInfo.htmlFile;
                    if (htmlFile != null) {
                        // A failed read is only logged, so html and directory keep their earlier
                        // values. If one of them is still null, the flow falls through to the
                        // remote URL branch.
                        try {
                            html = FilesKt.readText(htmlFile, Charsets.UTF_8);
                            directory = htmlFile.getParentFile();
                        } catch (Throwable th) {
                            AppLogger log = webUnitViewModel.log;
                            htmlFile.getPath();
                            com.google.common.reflect.Outlines.logAtPriority(log, th, 4);
                        }
                    }
                }
                if (html != null && directory != null) {
                    String inlineHtml = webUnitInfo.html;
                    // noInlineHtml is true when the HTML came from the file, because the inline
                    // field was null or empty. prepareHtml gets its negation, so it receives true
                    // only for non-empty inline HTML.
                    boolean noInlineHtml = inlineHtml == null || inlineHtml.length() == 0;
                    HtmlConstants htmlConstants = webUnitViewModel.htmlConstants;
                    AppLogger log = webUnitViewModel.log;
                    Intrinsics.checkNotNullParameter(htmlConstants, "htmlConstants");
                    String content = InstructorMapper.prepareHtml(html, htmlConstants, !noInlineHtml);
                    String path = directory.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    String pathSeparator = File.pathSeparator;
                    Intrinsics.checkNotNullExpressionValue(pathSeparator, "pathSeparator");
                    // For example, the directory /data/u/1 gives /data/u/1/temp.html.
                    String tempPath = StringsKt.removeSuffix(path, pathSeparator).concat("/temp.html");
                    File tempFile = new File(tempPath);
                    // If mkdirs or the write fails, the failure is only logged. The URL below is
                    // still built for temp.html.
                    try {
                        directory.mkdirs();
                        FilesKt.writeText(tempFile, content, Charsets.UTF_8);
                    } catch (Throwable th) {
                        tempFile.toString();
                        com.google.common.reflect.Outlines.logAtPriority(log, th, 4);
                    }
                    WebUnitState state = webUnitViewModel.state;
                    URL serverBaseUrl = webUnitInfo.serverBaseUrl;
                    // Without a server base URL, the page opens as a file: URL built from the
                    // absolute path of temp.html. With one, temp.html is resolved against that
                    // server.
                    if (serverBaseUrl == null) {
                        URL url;
                        try {
                            String absolutePath = tempFile.getAbsolutePath();
                            String uriString = Uri.fromFile(new File(absolutePath)).toString();
                            url = new URL(uriString);
                        } catch (Throwable th) {
                            tempFile.toString();
                            com.google.common.reflect.Outlines.logAtPriority(log, th, 4);
                            // On failure the state URL is cleared and a null SearchState is
                            // emitted, so the subscriber still gets its one item. The return skips
                            // the success assignment below.
                            state.url = null;
                            iVar.onNext(new SearchState(null));
                            return;
                        }
                        state.url = url;
                        iVar.onNext(new SearchState(url));
                    } else {
                        try {
                            URL url = state.url = ChatsCacheUtils.resolveUrl(serverBaseUrl, "/temp.html");
                            iVar.onNext(new SearchState(url));
                        } catch (Throwable th) {
                            com.google.common.reflect.Outlines.logAtPriority(log, th, 4);
                            state.url = null;
                            iVar.onNext(new SearchState(null));
                        }
                    }
                } else {
                    // There is no usable inline or file content here, so the remote URL is used.
                    // If it is also null, the unit info is logged and a null SearchState is
                    // emitted.
                    URL remoteUrl = webUnitInfo.remoteUrl;
                    if (remoteUrl == null) {
                        com.google.common.reflect.Outlines.logError(webUnitViewModel.log,
                                "No HTML, local file, or remote URL provided for Web Unit. Unit info: " + webUnitInfo);
                        webUnitViewModel.state.url = null;
                        iVar.onNext(new SearchState(null));
                    } else {
                        webUnitViewModel.state.url = remoteUrl;
                        iVar.onNext(new SearchState(remoteUrl));
                    }
                }
                return;
            }
            case 6: {
                String str7 = (String) this.payload;
                // The payload String and the repository go to a RepositoryTask together with the
                // emitter. That task, run through RealmExecutor, does all the emitting for this
                // kind.
                LocalCourseRepository unitRepository2 = (LocalCourseRepository) this.target;
                RealmExecutor.execute(new RepositoryTask(unitRepository2, str7, iVar, 4));
                return;
            }
            case 7: {
                Iterable courses = (Iterable) (List) this.target;
                // The capacity is the collection's size, or 10 when the iterable is not a
                // Collection. Each Course is mapped with a null second argument before the batch
                // write.
                int size = CollectionsKt.collectionSizeOrDefault(courses, 10);
                ArrayList arrayList = new ArrayList<>(size);
                for (Course course : (Iterable<Course>) courses) {
                    arrayList.add(InstructorMapper.mapCourse(course, null));
                }
                LocalCourseRepository unitRepository22 = (LocalCourseRepository) this.payload;
                CourseRealmTransaction courseRealmTransaction = new CourseRealmTransaction(unitRepository22, arrayList, 0);
                // The thread check runs before the write is queued. Its message names a Realm
                // write on the main thread as the case it stops.
                ThreadGuard.notOnMainThread("Tried to perform Realm write on the Main Thread!");
                RealmExecutor.execute(new RealmWriteTask(courseRealmTransaction, 0));
                // Unit is emitted as soon as execute returns, then the stream completes. The
                // subscriber gets no mapped data back.
                iVar.onNext(Unit.INSTANCE);
                iVar.onComplete();
                return;
            }
            case 8: {
                ArrayList arrayList2 = (ArrayList) this.payload;
                DownloadRepository downloadRepository = (DownloadRepository) this.target;
                // getClass() dereferences the repository, so a null target fails here, before any
                // Realm work starts. The value that execute returns is cast to List and emitted as
                // the only item.
                downloadRepository.getClass();
                iVar.onNext((List) RealmExecutor.execute(new ActionDispatcher(downloadRepository, 14, arrayList2)));
                iVar.onComplete();
                return;
            }
            case 9: {
                CourseRepository courseRepository = (CourseRepository) this.target;
                // This works like kind 6, but the key passed to the task is an Integer.
                Integer num = (Integer) this.payload;
                RealmExecutor.execute(new RepositoryTask(courseRepository, num, iVar, 7));
                return;
            }
            case 10: {
                // This is a linear search for the first account for which matches(payload,
                // account) is true. If accounts are [a, b, c] and only b matches, b is emitted. If
                // none matches, the loop ends with next set to null and SearchState(null) is
                // emitted.
                Iterator it2 = ((Iterable) ((ScoreFormatter) this.target).accounts).iterator();
                Object next;
                UserAccountJson account;
                do {
                    if (!it2.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it2.next();
                    account = (UserAccountJson) next;
                } while (!PrerequisiteMapper.matches((ScoreSummary) this.payload, account));
                UserAccountJson match = (UserAccountJson) next;
                iVar.onNext(new SearchState(match));
                iVar.onComplete();
                return;
            }
            default: {
                // Any kind other than 5 to 10 ends here. The target is treated as a WelneriaButton
                // and the payload as a MorphState. The emitter is wrapped in an EmitterCallback
                // and handed to setFinalAnimatable, which drives any emission.
                EmitterCallback callback = new EmitterCallback(20, iVar);
                WelneriaButton.setFinalAnimatable((WelneriaButton) this.target, (MorphState) this.payload, callback, 2);
                return;
            }
        }
    }
}

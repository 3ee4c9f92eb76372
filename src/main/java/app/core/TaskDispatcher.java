package app.core;

import android.net.Uri;

import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.callbacks.EmitterCallback;
import app.chat.cache.ChatsCacheUtils;
import app.html.HtmlConstants;
import json.JsonParser;
import app.core3.LogAdapter;
import app.model.UnitDetails;
import app.welneria.MorphState;
import app.scorm.ScormUnitViewModel;
import app.scorm.UnitInfo;
import app.search.ActionDispatcher;
import id.SearchState;
import app.startup.CourseResumeState;
import app.sync.tasks.CourseRealmTransaction;
import app.sync.tasks.CourseRepository;
import app.sync.tasks.DownloadRepository;
import app.sync.tasks.RealmWriteTask;
import app.sync.tasks.UnitRepository2;
import app.tasks.RepositoryTask;
import app.util2.BaseUtils;
import threading.ThreadGuard;
import database.RealmExecutor;
import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.unit3.ScoreSummary;
import app.util.common.Course;
import app.util.common.InstructorMapper;
import logging.Logger2;
import app.util.common.PrerequisiteMapper;
import app.webunit.WebUnitInfo;
import app.webunit.WebUnitState;
import app.webunit.WebUnitViewModel;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several callback interfaces; kind picks the behaviour, and target and payload
 * are cast to whatever that kind expects, so a wrong pairing fails only with a ClassCastException
 * when the callback runs.
 */
public final class TaskDispatcher implements ObservableOnSubscribe {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void subscribe(ObservableEmitter iVar) {
        switch (this.kind) {
            // Builds the SCORM launcher page. When the unit has no directory or no entry path can
            // be found, nothing is emitted at all.
            case 4: {
                ScormUnitViewModel scormUnitViewModel = (ScormUnitViewModel) this.target;
                scormUnitViewModel.getClass();
                Logger2 logger2 = scormUnitViewModel.log;
                UnitInfo unitInfo = (UnitInfo) this.payload;
                File file = unitInfo.unitPathFile;
                if (file != null) {
                    // imsmanifest.xml is read from the unit directory.
                    String manifestPath = StringsKt.removeSuffix(file.getPath().toString(), "/").concat("/imsmanifest.xml");
                    int studentId = 0;
                    String entryFilePathInZip;
                    String manifest = null;
                    try {
                        manifest = FilesKt.readText(new File(manifestPath), Charsets.UTF_8);
                    } catch (Throwable th) {
                        com.google.common.reflect.e_2.r(logger2, th, 4);
                    }
                    // An unreadable manifest and an empty one both leave no entry path.
                    if (manifest == null) {
                        entryFilePathInZip = null;
                    } else if (manifest.length() == 0) {
                        ((LogAdapter) logger2).logError("imsmanifest.xml is empty!", null);
                        entryFilePathInZip = null;
                    } else {
                        // The first item's identifierref is the starting item, and every resource
                        // href is collected as a candidate.
                        String startItemRef = BaseUtils.findRegexGroup(manifest, "(?s)<item\\s+?[^\\>]+?identifierref=\\s*?[\"'](.+?)[\"'].*?>", 1, null, null, 28);
                        Sequence resources = new Regex("(?s)<resource\\s*?[^>]+?href=\\s*?[\"'](.+?)[\"'].*?>").findAll(manifest, 0);
                        entryFilePathInZip = ScormUnitViewModel.findLaunchPath(resources, startItemRef);
                        // If no resource matches the starting item, retry without the item
                        // reference.
                        if (entryFilePathInZip == null && startItemRef != null) {
                            entryFilePathInZip = ScormUnitViewModel.findLaunchPath(resources, null);
                        }
                        if (entryFilePathInZip == null || entryFilePathInZip.length() == 0) {
                            ((LogAdapter) logger2).logError("Could not get entry filename from imsmanifest.xml.", null);
                            entryFilePathInZip = null;
                        }
                    }
                    if (entryFilePathInZip != null) {
                        UnitDetails unitDetails = unitInfo.scorm;
                        String str = "";
                        // Without SCORM details str stays empty, so no tl_sco_data script is
                        // injected into the page.
                        if (unitDetails != null) {
                            String strZ = unitDetails.getSuspendData();
                            String suspendData = strZ == null ? "" : strZ;
                            ((JsonParser) scormUnitViewModel.jsonSerialization).getClass();
                            // Each string value goes through JSONObject.quote so it stays a valid
                            // JSON string literal inside the script; missing strings become "" and
                            // a missing student id becomes 0.
                            String strQuote = JSONObject.quote(suspendData);
                            Intrinsics.checkNotNullExpressionValue(strQuote, "quote(...)");
                            String str2 = unitDetails.getStudentName();
                            if (str2 == null) {
                                str2 = "";
                            }
                            Integer numT0 = unitDetails.getStudentId();
                            if (numT0 != null) {
                                studentId = numT0;
                            }
                            String str3 = unitDetails.getLessonLocation();
                            if (str3 == null) {
                                str3 = "";
                            }
                            String str4 = unitDetails.getLessonStatus();
                            if (str4 == null) {
                                str4 = "";
                            }
                            String str5 = unitDetails.getTotalTime();
                            if (str5 == null) {
                                str5 = "";
                            }
                            // True only when getObjectives() is Boolean.TRUE; null gives false. It
                            // is written as a bare JSON boolean.
                            String objectives = Intrinsics.areEqual(unitDetails.getObjectives(), Boolean.TRUE) ? "true" : "false";
                            String str6 = unitDetails.getDataFromLms();
                            if (str6 == null) {
                                str6 = "";
                            }
                            String strE1 = unitDetails.getCommitUrl();
                            if (strE1 != null) {
                                str = strE1;
                            }
                            StringBuilder sb = new StringBuilder("\n<script>\n\t\ttl_sco_data = {\n\t\t\t\"student_name\":");
                            sb.append(JSONObject.quote(str2));
                            sb.append(",\n\t\t\t\"student_id\":");
                            sb.append(studentId);
                            sb.append(",\n\t\t\t\"suspend_data\":");
                            io.realm.a0_2.F(sb, strQuote, ",\n\t\t\t\"lesson_location\":", JSONObject.quote(str3), ",\n\t\t\t\"lesson_status\":");
                            io.realm.a0_2.F(sb, JSONObject.quote(str4), ",\n\t\t\t\"total_time\":", JSONObject.quote(str5), ",\n\t\t\t\"objectives\":");
                            io.realm.a0_2.F(sb, objectives, ",\n\t\t\t\"datafromlms\":", JSONObject.quote(str6), ",\n\t\t\t\"commit_url\":");
                            str = io.realm.a0_2.t(sb, JSONObject.quote(str), "\n\t\t}\n</script>\n");
                        }
                        // jquery.min.js and scorm.js load before the iframe, which fills the page
                        // and points at the manifest's entry path.
                        String strO = "\n<!DOCTYPE html>\n<html lang=\\\"en\\\">\n<head>\n\t<meta charset=\"utf-8\">\n    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n  \t<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n\t<script src=\"jquery.min.js\" type=\"text/javascript\"></script>\n\t<style>\n\t* {\n\t\tmargin:0;\n\t\tpadding:0;\n\t\t-webkit-touch-callout: none;\n\t\t-webkit-user-select: none;\n\t}\n\t.container {\n\t\tpadding: 0 .5rem;\n\t}\n\n\t</style>\n</head>\n<body>\n\t"
                                + str
                                + "\n\t<script src=\"scorm.js\" type=\"text/javascript\"></script>\n\t\t<iframe src=\""
                                + entryFilePathInZip
                                + "\" frameborder=\"0\" style=\"overflow:hidden;overflow-x:hidden;overflow-y:hidden;height:100%;width:100%;position:absolute;top:0px;left:0px;right:0px;bottom:0px\" height=\"100%\" width=\"100%\"></iframe>\n</body>\n";
                        URL url = unitInfo.serverBaseUrl;
                        // The launcher is written only when a server base URL exists and all four
                        // assets are in the unit directory; otherwise a null URL is emitted.
                        if (url != null && scormUnitViewModel.containsFile(file, "scorm.js") && scormUnitViewModel.containsFile(file, "bootstrap.min.css")
                                && scormUnitViewModel.containsFile(file, "bootstrap.min.js") && scormUnitViewModel.containsFile(file, "jquery.min.js")) {
                            // The launcher URL below resolves this same file name, so the two
                            // names must stay equal.
                            File launcherFile = CourseResumeState.resolveFile(file, "android-scorm-launcher-v1.html");
                            try {
                                FilesKt.writeText(launcherFile, strO, Charsets.UTF_8);
                            } catch (Throwable th2) {
                                com.google.common.reflect.e_2.r(logger2, th2, 6);
                                // A failed write emits a null URL instead of a URL to a file that
                                // may not exist.
                                iVar.onNext(new SearchState(null));
                                return;
                            }
                            URL launcherUrl = ChatsCacheUtils.resolveUrl(url, "android-scorm-launcher-v1.html");
                            iVar.onNext(new SearchState(launcherUrl));
                        } else {
                            iVar.onNext(new SearchState(null));
                        }
                    }
                }
                return;
            }
            case 5: {
                // Inline HTML is used only together with a directory; otherwise the HTML is read
                // from htmlFile, and its parent directory is used.
                WebUnitInfo webUnitInfo = (WebUnitInfo) this.target;
                String html = webUnitInfo.html;
                WebUnitViewModel webUnitViewModel = (WebUnitViewModel) this.payload;
                File directory = webUnitInfo.directory;
                if (html == null || directory == null) {
                    File htmlFile = webUnitInfo.htmlFile;
                    if (htmlFile != null) {
                        try {
                            html = FilesKt.readText(htmlFile, Charsets.UTF_8);
                            directory = htmlFile.getParentFile();
                        } catch (Throwable th) {
                            Logger2 log = webUnitViewModel.log;
                            htmlFile.getPath();
                            com.google.common.reflect.e_2.r(log, th, 4);
                        }
                    }
                }
                if (html != null && directory != null) {
                    String inlineHtml = webUnitInfo.html;
                    // The third argument to prepareHtml is true only when webUnitInfo.html itself
                    // is non-empty, not when the HTML came from htmlFile.
                    boolean noInlineHtml = inlineHtml == null || inlineHtml.length() == 0;
                    HtmlConstants htmlConstants = webUnitViewModel.htmlConstants;
                    Logger2 log = webUnitViewModel.log;
                    Intrinsics.checkNotNullParameter(htmlConstants, "htmlConstants");
                    String content = InstructorMapper.prepareHtml(html, htmlConstants, !noInlineHtml);
                    String path = directory.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    String pathSeparator = File.pathSeparator;
                    Intrinsics.checkNotNullExpressionValue(pathSeparator, "pathSeparator");
                    // The prepared page is written as temp.html in the directory.
                    String tempPath = StringsKt.removeSuffix(path, pathSeparator).concat("/temp.html");
                    File tempFile = new File(tempPath);
                    // A failed write is only logged; a URL is still emitted below.
                    try {
                        directory.mkdirs();
                        FilesKt.writeText(tempFile, content, Charsets.UTF_8);
                    } catch (Throwable th) {
                        tempFile.toString();
                        com.google.common.reflect.e_2.r(log, th, 4);
                    }
                    WebUnitState state = webUnitViewModel.state;
                    URL serverBaseUrl = webUnitInfo.serverBaseUrl;
                    // With no server base URL a file URI for temp.html is emitted; otherwise
                    // "/temp.html" is resolved against the base URL. state.url always matches the
                    // emitted value.
                    if (serverBaseUrl == null) {
                        URL url;
                        try {
                            String absolutePath = tempFile.getAbsolutePath();
                            String uriString = Uri.fromFile(new File(absolutePath)).toString();
                            url = new URL(uriString);
                        } catch (Throwable th) {
                            tempFile.toString();
                            com.google.common.reflect.e_2.r(log, th, 4);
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
                            com.google.common.reflect.e_2.r(log, th, 4);
                            state.url = null;
                            iVar.onNext(new SearchState(null));
                        }
                    }
                } else {
                    // Falls back to remoteUrl when no local HTML could be obtained, and emits a
                    // null URL if that is missing too.
                    URL remoteUrl = webUnitInfo.remoteUrl;
                    if (remoteUrl == null) {
                        com.google.common.reflect.e_2.q(webUnitViewModel.log,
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
                UnitRepository2 unitRepository2 = (UnitRepository2) this.target;
                RealmExecutor.execute(new RepositoryTask(unitRepository2, str7, iVar, 4));
                return;
            }
            case 7: {
                // Each course is mapped with a null second argument, and all of them are written
                // in one transaction.
                Iterable courses = (Iterable) (List) this.target;
                int size = CollectionsKt.collectionSizeOrDefault(courses, 10);
                ArrayList arrayList = new ArrayList<>(size);
                for (Course course : (Iterable<Course>) courses) {
                    arrayList.add(InstructorMapper.mapCourse(course, null));
                }
                UnitRepository2 unitRepository22 = (UnitRepository2) this.payload;
                CourseRealmTransaction courseRealmTransaction = new CourseRealmTransaction(unitRepository22, arrayList, 0);
                // The Realm write must run off the main thread, so this is checked before the task
                // runs.
                ThreadGuard.notOnMainThread("Tried to perform Realm write on the Main Thread!");
                RealmExecutor.execute(new RealmWriteTask(courseRealmTransaction, 0));
                // Emits kf.n_2.a as a completion signal, then completes.
                iVar.onNext(Unit.INSTANCE);
                iVar.onComplete();
                return;
            }
            case 8: {
                ArrayList arrayList2 = (ArrayList) this.payload;
                DownloadRepository downloadRepository = (DownloadRepository) this.target;
                downloadRepository.getClass();
                // Emits the list returned by the download task, then completes.
                iVar.onNext((List) RealmExecutor.execute(new ActionDispatcher(downloadRepository, 14, arrayList2)));
                iVar.onComplete();
                return;
            }
            case 9: {
                CourseRepository courseRepository = (CourseRepository) this.target;
                Integer num = (Integer) this.payload;
                RealmExecutor.execute(new RepositoryTask(courseRepository, num, iVar, 7));
                return;
            }
            case 10: {
                // Emits the first account that matches the payload, or SearchState(null) when none
                // does; next is reset to null when the iterator runs out.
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
                // The callback wraps the emitter and is passed to the morph animation.
                EmitterCallback callback = new EmitterCallback(20, iVar);
                WelneriaButton.setFinalAnimatable((WelneriaButton) this.target, (MorphState) this.payload, callback, 2);
                return;
            }
        }
    }

}

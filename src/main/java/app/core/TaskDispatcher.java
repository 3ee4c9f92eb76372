/*
 * Runs work when an observer subscribes, and the kind decides what runs; only kind 4 does
 * anything, and other kinds return without emitting. Kind 4 takes a ScormUnitViewModel as target
 * and a UnitInfo as payload. It reads the unit's imsmanifest.xml to find a launch path, then
 * builds an HTML launcher page that embeds learner data and frames that path. It writes the page
 * into the unit directory and emits a SearchState holding the launcher URL, or holding null when
 * the page cannot be served. A missing unit directory, manifest or launch path ends the call with
 * nothing emitted.
 */
package app.core;



import java.io.File;
import java.net.URL;

import org.json.JSONObject;

import app.chat.cache.ChatsCacheUtils;
import json.JsonParser;
import app.model.UnitDetails;
import app.scorm.ScormUnitViewModel;
import app.scorm.UnitInfo;
import common.SearchState;
import app.startup.CourseResumeState;
import app.util.BaseUtils;
import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import logging.AppLogger;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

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
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            case 4: {
                ScormUnitViewModel scormUnitViewModel = (ScormUnitViewModel) this.target;
                scormUnitViewModel.getClass();
                AppLogger logger2 = scormUnitViewModel.log;
                UnitInfo unitInfo = (UnitInfo) this.payload;
                // A null unit directory ends the call without emitting anything.
                File file = unitInfo.unitPathFile;
                if (file != null) {
                    // The trailing slash is removed first so that "/data/unit/" becomes
                    // "/data/unit/imsmanifest.xml" rather than a path with a double slash.
                    String manifestPath = StringsKt.removeSuffix(file.getPath().toString(), "/").concat("/imsmanifest.xml");
                    // This stays 0 unless the unit details supply a student id.
                    int studentId = 0;
                    String entryFilePathInZip;
                    String manifest = null;
                    try {
                        // A read failure is logged at priority 4 and leaves manifest null, so no
                        // launch path is found and nothing is emitted.
                        manifest = FilesKt.readText(new File(manifestPath), Charsets.UTF_8);
                    } catch (Throwable th) {
                        com.google.common.reflect.Outlines.logAtPriority(logger2, th, 4);
                    }
                    if (manifest == null) {
                        entryFilePathInZip = null;
                    } else if (manifest.length() == 0) {
                        ((LogAdapter) logger2).logError("imsmanifest.xml is empty!", null);
                        entryFilePathInZip = null;
                    } else {
                        // Group 1 of the item pattern is the identifierref value, used as the
                        // start reference, and it may be null; the (?s) flag lets a tag span line
                        // breaks.
                        String startItemRef = BaseUtils.findRegexGroup(manifest, "(?s)<item\\s+?[^\\>]+?identifierref=\\s*?[\"'](.+?)[\"'].*?>", 1, null, null, 28);
                        // Collects the href of each resource tag lazily, and the sequence is
                        // handed to findLaunchPath up to twice.
                        Sequence resources = new Regex("(?s)<resource\\s*?[^>]+?href=\\s*?[\"'](.+?)[\"'].*?>").findAll(manifest, 0);
                        entryFilePathInZip = ScormUnitViewModel.findLaunchPath(resources, startItemRef);
                        // If the referenced resource yields no path, the lookup is retried with no
                        // reference; the retry is skipped when the reference was already null,
                        // since that exact lookup just ran.
                        if (entryFilePathInZip == null && startItemRef != null) {
                            entryFilePathInZip = ScormUnitViewModel.findLaunchPath(resources, null);
                        }
                        // A null or empty path is logged and treated as no launch path, so nothing
                        // is emitted.
                        if (entryFilePathInZip == null || entryFilePathInZip.length() == 0) {
                            ((LogAdapter) logger2).logError("Could not get entry filename from imsmanifest.xml.", null);
                            entryFilePathInZip = null;
                        }
                    }
                    if (entryFilePathInZip != null) {
                        UnitDetails unitDetails = unitInfo.scorm;
                        // str first holds the commit URL and is then replaced by the whole data
                        // script; with no unit details it stays empty, and the page carries no
                        // tl_sco_data block.
                        String str = "";
                        if (unitDetails != null) {
                            String strZ = unitDetails.getSuspendData();
                            String suspendData = strZ == null ? "" : strZ;
                            ((JsonParser) scormUnitViewModel.jsonSerialization).getClass();
                            // suspend_data is JSON-quoted like the other string fields, so any
                            // quotes and line breaks in it are escaped inside the script.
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
                            // Only Boolean.TRUE gives "true", while false and null both give
                            // "false", and the value is written unquoted as a JSON boolean.
                            String objectives = Intrinsics.areEqual(unitDetails.getObjectives(), Boolean.TRUE) ? "true" : "false";
                            String str6 = unitDetails.getDataFromLms();
                            if (str6 == null) {
                                str6 = "";
                            }
                            String strE1 = unitDetails.getCommitUrl();
                            if (strE1 != null) {
                                str = strE1;
                            }
                            // Builds tl_sco_data as a JavaScript object literal with quoted
                            // strings, a numeric student_id and a bare boolean for objectives; for
                            // example, id 7 with no lesson status yields "student_id":7 and
                            // "lesson_status":"".
                            StringBuilder sb = new StringBuilder("\n<script>\n\t\ttl_sco_data = {\n\t\t\t\"student_name\":");
                            sb.append(JSONObject.quote(str2));
                            sb.append(",\n\t\t\t\"student_id\":");
                            sb.append(studentId);
                            sb.append(",\n\t\t\t\"suspend_data\":");
                            io.realm.StringOutlines.append(sb, strQuote, ",\n\t\t\t\"lesson_location\":", JSONObject.quote(str3), ",\n\t\t\t\"lesson_status\":");
                            io.realm.StringOutlines.append(sb, JSONObject.quote(str4), ",\n\t\t\t\"total_time\":", JSONObject.quote(str5), ",\n\t\t\t\"objectives\":");
                            io.realm.StringOutlines.append(sb, objectives, ",\n\t\t\t\"datafromlms\":", JSONObject.quote(str6), ",\n\t\t\t\"commit_url\":");
                            // The result of finish, which closes the object and the script tag,
                            // replaces the commit URL held in str.
                            str = io.realm.StringOutlines.finish(sb, JSONObject.quote(str), "\n\t\t}\n</script>\n");
                        }
                        // The data script comes before scorm.js, so tl_sco_data is already defined
                        // when scorm.js executes; the iframe fills the viewport, and its entry
                        // path resolves relative to the launcher file.
                        String strO = "\n<!DOCTYPE html>\n<html lang=\\\"en\\\">\n<head>\n\t<meta charset=\"utf-8\">\n    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n  \t<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n\t<script src=\"jquery.min.js\" type=\"text/javascript\"></script>\n\t<style>\n\t* {\n\t\tmargin:0;\n\t\tpadding:0;\n\t\t-webkit-touch-callout: none;\n\t\t-webkit-user-select: none;\n\t}\n\t.container {\n\t\tpadding: 0 .5rem;\n\t}\n\n\t</style>\n</head>\n<body>\n\t"
                                + str
                                + "\n\t<script src=\"scorm.js\" type=\"text/javascript\"></script>\n\t\t<iframe src=\""
                                + entryFilePathInZip
                                + "\" frameborder=\"0\" style=\"overflow:hidden;overflow-x:hidden;overflow-y:hidden;height:100%;width:100%;position:absolute;top:0px;left:0px;right:0px;bottom:0px\" height=\"100%\" width=\"100%\"></iframe>\n</body>\n";
                        URL url = unitInfo.serverBaseUrl;
                        // The launcher is written only when a server base URL exists and
                        // containsFile reports all four support files in the unit directory;
                        // otherwise a null SearchState is emitted.
                        if (url != null && scormUnitViewModel.containsFile(file, "scorm.js") && scormUnitViewModel.containsFile(file, "bootstrap.min.css")
                                && scormUnitViewModel.containsFile(file, "bootstrap.min.js") && scormUnitViewModel.containsFile(file, "jquery.min.js")) {
                            File launcherFile = CourseResumeState.resolveFile(file, "android-scorm-launcher-v1.html");
                            try {
                                // writeText replaces any earlier content of the launcher file.
                                FilesKt.writeText(launcherFile, strO, Charsets.UTF_8);
                            } catch (Throwable th2) {
                                // A write failure is logged at priority 6 and reported as a null
                                // SearchState rather than as an emitter error.
                                com.google.common.reflect.Outlines.logAtPriority(logger2, th2, 6);
                                emitter.onNext(new SearchState(null));
                                return;
                            }
                            // The URL is resolved against serverBaseUrl with the same file name as
                            // the file just written, so the two stay paired.
                            URL launcherUrl = ChatsCacheUtils.resolveUrl(url, "android-scorm-launcher-v1.html");
                            emitter.onNext(new SearchState(launcherUrl));
                        } else {
                            emitter.onNext(new SearchState(null));
                        }
                    }
                }
                // Each path through kind 4 emits at most one item.
                return;
            }
        }
    }

}

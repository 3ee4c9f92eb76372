/*
 * The SCORM 1.2 run-time API for packages played in the app: the package finds window.API (from its
 * frame, on the launch page), reads and sets the cmi data model, and each commit and finish hands
 * the learner's status and data to the app through its JavaScript bridge (Android.updateScormProgress).
 */
(function () {
    var sco = window.tl_sco_data || {};
    var data = {
        "cmi.core.student_id": String(sco.student_id || ""),
        "cmi.core.student_name": sco.student_name || "",
        "cmi.core.lesson_location": sco.lesson_location || "",
        "cmi.core.lesson_status": sco.lesson_status || "not attempted",
        "cmi.core.total_time": sco.total_time || "0000:00:00",
        "cmi.suspend_data": sco.suspend_data || "",
        "cmi.launch_data": sco.datafromlms || ""
    };
    var lastError = "0";

    function commit() {
        var report = {
            status: data["cmi.core.lesson_status"],
            description: data["cmi.suspend_data"],
            label: data["cmi.core.lesson_location"],
            key: data["cmi.core.score.raw"] || null
        };
        if (window.Android && window.Android.updateScormProgress) {
            window.Android.updateScormProgress(JSON.stringify(report));
        }
        return "true";
    }

    window.API = {
        LMSInitialize: function () { lastError = "0"; return "true"; },
        LMSFinish: function () { return commit(); },
        LMSGetValue: function (name) { lastError = "0"; return name in data ? data[name] : ""; },
        LMSSetValue: function (name, value) { lastError = "0"; data[name] = String(value); return "true"; },
        LMSCommit: function () { return commit(); },
        LMSGetLastError: function () { return lastError; },
        LMSGetErrorString: function () { return ""; },
        LMSGetDiagnostic: function () { return ""; }
    };
})();

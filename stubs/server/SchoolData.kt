/*
 * Stand-in for the school's server: its in-memory state and rules (see SchoolServer.kt). The
 * state starts as the seed (one JSON tree) and changes only through the requests: sign-in makes a
 * session, progress and test answers are stored per learner, messages, discussions, replies and
 * uploads are kept and deleted. Every answer has the shape of the app's JSON classes.
 */
package server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.math.sin

typealias Obj = MutableMap<String, Any?>

private fun Obj.int(key: String): Int? = (this[key] as Number?)?.toInt()
private fun Obj.id(): Int = int("id")!!
private fun Obj.str(key: String): String? = this[key] as String?
private fun Obj.bool(key: String): Boolean = this[key] == true

@Suppress("UNCHECKED_CAST")
private fun Obj.objs(key: String): MutableList<Obj> =
    (this[key] as MutableList<Obj>?) ?: mutableListOf<Obj>().also { this[key] = it }

@Suppress("UNCHECKED_CAST")
private fun Obj.ids(key: String): MutableList<Int> {
    val list = (this[key] as MutableList<Any?>?) ?: mutableListOf<Any?>().also { this[key] = it }
    return list.map { (it as Number).toInt() }.toMutableList().also { this[key] = it }
}

private fun List<Obj>.byId(id: Int?): Obj? = firstOrNull { it.int("id") == id }

private fun now(): Long = System.currentTimeMillis() / 1000

class SchoolData(seed: Map<*, *>) {
    private val root: Obj = copy(seed) as Obj
    private val domains = root.objs("domains")
    private val sessions = mutableMapOf<String, Session>()
    private val uploads = mutableListOf<Obj>()
    private var nextId = 1000
    private val random = Random(7)

    /** Seconds a sign-in token stays valid. */
    var tokenTtlSeconds: Long = (root["tokenTtlSeconds"] as Number?)?.toLong() ?: 86400L

    /**
     * The oldest app version the API still serves (dotted numbers), or null for any. A client whose
     * User-Agent names no `IxnoLor/<version>` at least this high is answered 403 client_too_old.
     */
    var minAppVersion: String? = root.str("minAppVersion")

    private class Session(val host: String, val userId: Int, val expires: Long)

    private class Call(val req: SchoolRequest, val domain: Obj, val branch: Obj?, val params: Map<String, String>) {
        lateinit var user: Obj
        val uid get() = user.id()
        val admin get() = user.bool("isAdmin")
    }

    fun answer(req: SchoolRequest): Reply {
        val path = req.path
        if (path.startsWith("/content/")) return content(path.removePrefix("/content/").split('/'))
        if (path.startsWith("/avatars/")) return Reply.bytes(avatar(path.removePrefix("/avatars/").substringBefore('/')), "image/png")
        if (req.host == "player.vimeo.com") return vimeoConfig(path)
        if (path.startsWith("/files/")) {
            val file = uploads.byId(path.removePrefix("/files/").substringBefore('/').toIntOrNull())
                ?: throw ApiError(404, "unknown", "No such file")
            return Reply.bytes(file["bytes"] as ByteArray, file.str("mimeType")!!)
        }
        if (path.endsWith("/domainmap")) return Reply.json(domainMap(req.query["name"].orEmpty()))
        val (domain, branch) = domainOf(req.host)
        if (path.startsWith("/sso/")) return sso(req, domain, branch)
        val api = root.str("apiPath")!!
        if (!path.startsWith(api)) throw ApiError(404, "unknown", "Not found: $path")
        minAppVersion?.let { min ->
            val version = req.userAgent?.let { Regex("IxnoLor/([0-9.]+)").find(it)?.groupValues?.get(1) }
            if (version == null || compareVersions(version, min) < 0) {
                throw ApiError(403, "client_too_old", "This version of the app is no longer supported")
            }
        }
        val rest = path.removePrefix(api).trim('/')
        val params = rest.substringAfter('/', "").split(',').filter { it.contains(':') }
            .associate { java.net.URLDecoder.decode(it.substringBefore(':'), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter(':'), "UTF-8") }
        val call = Call(req, domain, branch, params)
        val resource = rest.substringBefore('/')
        when (resource) {
            "domaininfo" -> return Reply.json(domainInfo(call))
            "resetpassword" -> return Reply.json(resetPassword(call))
            "login" -> return login(call)
        }
        call.user = authenticate(call)
        val m = req.method
        return Reply.json(
            when {
                resource == "profile" -> profile(domain, call.user)
                resource == "usercourses" && "id" in params -> courseJson(call, course(call, params["id"]))
                resource == "usercourses" -> courses(call.domain).filter { call.uid in it.ids("enrolled") }.map { courseJson(call, it) }
                resource == "courseunits" -> courseUnit(call)
                resource == "coursefiles" -> course(call, params["id"]).let { c -> mapOf("files" to c.objs("files").map { fileJson(call, c, it) }) }
                resource == "searchuserfiles" -> searchFiles(call)
                resource == "initiatetestunits" && m == "PATCH" -> initiateTests(call)
                resource == "submitunits" && m == "POST" -> submitUnits(call)
                resource == "questioncheck" && m == "POST" -> questionCheck(call)
                resource == "courseunitsviewed" && m == "POST" -> unitsViewed(call)
                resource == "iltsession" && m == "POST" -> iltSessions(call)
                resource == "messages" -> messages(call)
                resource == "searchrecipient" -> recipients(call, true)
                resource == "searchaudience" -> recipients(call, false)
                resource == "discussions" -> discussions(call)
                resource == "replies" -> replies(call)
                resource == "uploadattachment" && m == "POST" -> upload(call)
                resource == "domainStatistics" -> statistics(call)
                resource == "domainUser" -> profile(domain, userOf(adminOnly(call), params["id"]))
                resource == "alvoNix" -> searchUsers(adminOnly(call))
                resource == "userEvents" -> userEvents(call)
                resource == "getterms" -> mapOf("terms" to domain.str("terms"), "accepted" to (!call.user.bool("mustAcceptTerms") || call.uid in domain.ids("termsAccepted")))
                resource == "acceptterms" -> {
                    if (call.uid !in domain.ids("termsAccepted")) domain.ids("termsAccepted").let { it.add(call.uid); domain["termsAccepted"] = it }
                    mapOf("success" to true)
                }
                else -> throw ApiError(404, "unknown", "Not found: $m $rest")
            },
        )
    }

    // ---- domains, sign-in and sessions ----

    private fun domainOf(host: String): Pair<Obj, Obj?> {
        for (d in domains) {
            val dHost = d.str("host")!!
            if (host == dHost) return d to null
            for (b in d.objs("branches")) {
                val name = b.str("name")!!.lowercase()
                if (host == b.str("customDomain") || host == "$name.$dHost" || host == "$name-$dHost") return d to b
            }
        }
        // A request sent straight to this machine, not through the proxy, gets the first school.
        if (host == "localhost" || host.all { it.isDigit() || it == '.' } || host.contains(':')) return domains.first() to null
        throw ApiError(404, "unknown", "No school at $host")
    }

    private fun domainMap(name: String): Map<String, Any?> {
        val d = domains.firstOrNull { it.str("name").equals(name, true) || it.str("host")!!.substringBefore('.').equals(name, true) }
            ?: throw ApiError(404, "unknown", "No school named $name")
        return mapOf("name" to d.str("name"), "domain" to d.str("host"))
    }

    /**
     * The domain's info. A school with SSO on names its type and page; one that signs in by SSO
     * alone (forceSso) also gives ssoUrl and marks the block enabled, which the app takes for "no
     * password step". With SSO off there is no SSO block.
     */
    private fun domainInfo(call: Call): Map<String, Any?> {
        val sso = (call.domain["sso"] as Obj?)?.takeIf { it.bool("enabled") }
        val loginUrl = sso?.let { "http://${call.req.hostHeader}/sso/login" }
        val only = sso?.bool("forceSso") == true
        return mapOf(
            "domain" to call.domain.str("host"), "branch" to call.branch?.str("name"), "name" to call.domain.str("name"),
            "logoUrl" to null, "ssoUrl" to loginUrl?.takeIf { only },
            "branches" to call.domain.objs("branches").map { b ->
                mapOf("id" to b.id(), "name" to b.str("name"), "description" to b.str("description"),
                    "customDomain" to b.str("customDomain"), "url" to "http://${b.str("name")!!.lowercase()}-${call.domain.str("host")}")
            },
            "sso" to sso?.let { mapOf("enabled" to only, "forceSso" to only, "type" to it.str("type"), "loginUrl" to loginUrl, "url" to loginUrl) },
        )
    }

    /** Checks a user name and password (or one of the user's live tokens) on this domain and branch. */
    private fun signIn(call: Call, login: String, secret: String): Obj {
        val user = call.domain.objs("users").firstOrNull { it.str("login").equals(login, true) || it.str("email").equals(login, true) }
        if (user != null && user.int("failedLogins") ?: 0 >= 5) throw ApiError(403, "locked_error", "Your account is locked")
        val tokenOk = sessions[secret]?.let { it.userId == user?.int("id") && it.expires > now() } == true
        val branchOk = call.branch == null || user?.bool("isAdmin") == true || user?.str("branch").equals(call.branch.str("name"), true)
        if (user == null || !(user.str("password") == secret || tokenOk) || !branchOk) {
            user?.set("failedLogins", (user.int("failedLogins") ?: 0) + 1)
            throw ApiError(401, "invalid_password_error", "Invalid username or password")
        }
        user["failedLogins"] = 0
        return user
    }

    private fun newSession(call: Call, user: Obj): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = Session(call.domain.str("host")!!, user.id(), now() + tokenTtlSeconds)
        user["lastLogin"] = now()
        event(call.domain, user.id(), "login", "${user.str("login")} signed in")
        return token
    }

    private fun login(call: Call): Reply {
        val (login, password) = call.req.basic() ?: throw ApiError(400, "invalid_request_error", "Authorization header missing")
        val user = signIn(call, login, password)
        val token = newSession(call, user)
        return Reply.json(mapOf("success" to true, "token" to token, "user" to profile(call.domain, user)))
            .also { it.headers += "Set-Cookie" to "PHPSESSID=$token; Path=/; HttpOnly" }
    }

    private fun authenticate(call: Call): Obj {
        // A Basic header with a token for its user and no password carries a session token (an unknown one has expired).
        val basic = call.req.basic()
        if (basic != null && basic.second.isNotEmpty()) return signIn(call, basic.first, basic.second)
        val header = call.req.authorization
        val token = basic?.first ?: header?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
            ?: call.req.sessionCookie ?: throw ApiError(401, "token_expired_error", "Not signed in")
        val session = sessions[token]
        if (session == null || session.expires <= now() || session.host != call.domain.str("host")) {
            sessions.remove(token)
            throw ApiError(401, "token_expired_error", "Your session has expired")
        }
        return call.domain.objs("users").byId(session.userId)!!
    }

    private fun sso(req: SchoolRequest, domain: Obj, branch: Obj?): Reply {
        if ((domain["sso"] as Obj?)?.bool("enabled") != true) throw ApiError(404, "unknown", "Single sign-on is off")
        val form = "<form method='post' action='/sso/login'><input name='login'><input name='password' type='password'><button>Sign in</button></form>"
        return when {
            req.path == "/sso/login" && req.method == "POST" -> {
                val fields = String(req.body, Charsets.UTF_8).split('&').associate {
                    java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                }
                val call = Call(req, domain, branch, emptyMap())
                val user = try {
                    signIn(call, fields["login"].orEmpty(), fields["password"].orEmpty())
                } catch (e: ApiError) {
                    return Reply(401, "<p>${e.message}</p>$form".toByteArray(), "text/html; charset=utf-8")
                }
                val token = newSession(call, user)
                Reply(302, ByteArray(0), "text/html").also {
                    it.headers += "Set-Cookie" to "PHPSESSID=$token; Path=/; HttpOnly"
                    it.headers += "Location" to "/sso/complete?token=$token&username=${user.str("login")}"
                }
            }
            req.path == "/sso/complete" -> Reply.html("<p>Signed in as ${req.query["username"]}</p><p id='token'>${req.query["token"]}</p>")
            else -> Reply.html("<h1>${domain.str("name")}</h1>$form")
        }
    }

    private fun resetPassword(call: Call): Map<String, Any?> {
        val key = call.params["email_or_username"].orEmpty()
        val user = call.domain.objs("users").firstOrNull { it.str("login").equals(key, true) || it.str("email").equals(key, true) }
            ?: throw ApiError(404, "invalid_request_error", "No user with that e-mail or user name")
        return mapOf("success" to true, "message" to "Instructions were sent to ${user.str("email")}")
    }

    private fun adminOnly(call: Call): Call {
        if (!call.admin) throw ApiError(403, "forbidden", "Administrators only")
        return call
    }

    private fun userOf(call: Call, id: String?): Obj =
        call.domain.objs("users").byId(id?.toIntOrNull()) ?: throw ApiError(404, "unknown", "No such user")

    // ---- users, profile, statistics, events ----

    private fun progress(domain: Obj, userId: Int): Obj =
        (domain.getOrPut("progress") { mutableMapOf<String, Any?>() } as Obj).getOrPut("$userId") { mutableMapOf<String, Any?>() } as Obj

    private fun unitProgress(domain: Obj, userId: Int, unitId: Int): Obj =
        progress(domain, userId).getOrPut("$unitId") { mutableMapOf<String, Any?>("status" to "not_attempted", "attempts" to 0) } as Obj

    private fun courses(domain: Obj) = domain.objs("courses")

    private fun courseCompleted(domain: Obj, userId: Int, course: Obj) =
        course.objs("units").all { unitProgress(domain, userId, it.id()).str("status") == "completed" }

    private fun profile(domain: Obj, user: Obj): Map<String, Any?> {
        val uid = user.id()
        val enrolled = courses(domain).filter { uid in it.ids("enrolled") }
        // Each enrolled course's unit statuses, read without recording any unit as not attempted.
        val states = enrolled.map { c -> c.objs("units").map { (progress(domain, uid)["${it.id()}"] as Obj?)?.str("status") ?: "not_attempted" } }
        val points = progress(domain, uid).values.sumOf { ((it as Obj)["score"] as Number?)?.toDouble() ?: 0.0 }.roundToInt()
        return mapOf(
            "id" to uid, "login" to user.str("login"), "name" to user.str("name"), "surname" to user.str("surname"),
            "email" to user.str("email"), "avatar" to null, "bio" to user.str("bio"),
            "role" to if (user.bool("isAdmin")) "administrator" else "learner", "isAdmin" to user.bool("isAdmin"),
            "branch" to user.str("branch"), "points" to points, "level" to points / 100 + 1, "badges" to 0,
            "completedCourses" to enrolled.count { courseCompleted(domain, uid, it) }, "enrolledCourses" to enrolled.size,
            "inProgressCourses" to states.count { s -> "failed" !in s && s.any { it != "not_attempted" } && !s.all { it == "completed" } },
            "notStartedCourses" to states.count { s -> s.isNotEmpty() && s.all { it == "not_attempted" } },
            "failedCourses" to states.count { s -> "failed" in s && !s.all { it == "completed" } },
            "lastLogin" to user["lastLogin"], "registeredAt" to user["registeredAt"],
        )
    }

    private fun domainUser(user: Obj) = mapOf(
        "id" to user.id(), "name" to user.str("name"), "surname" to user.str("surname"),
        "fullName" to "${user.str("name")} ${user.str("surname")}", "sortName" to "${user.str("name")} ${user.str("surname")}",
        "login" to user.str("login"), "email" to user.str("email"), "avatar" to null,
        "type" to if (user.bool("isAdmin")) "administrator" else "learner",
    )

    private fun searchUsers(call: Call): Map<String, Any?> {
        val query = call.params["query"].orEmpty().trim('*').lowercase()
        val matches = call.domain.objs("users").filter { u ->
            listOf("login", "name", "surname", "email").any { u.str(it).orEmpty().lowercase().contains(query) }
        }.sortedWith(compareBy({ "${it.str("name")} ${it.str("surname")}".lowercase() }, { it.id() }))
        // A page starts after the user afterId names, in the list's order (by sortName, the name first, as the app heads
        // the list by the letter of sortName and pins the top row's letter from its name).
        val after = matches.indexOfFirst { it.id() == call.params["afterId"]?.toInt() } + 1
        val limit = call.params["limit"]?.toInt() ?: 20
        return mapOf("users" to matches.drop(after).take(limit).map { domainUser(it) }, "total" to matches.size)
    }

    private fun event(domain: Obj, userId: Int, type: String, message: String) {
        domain.objs("events").add(mutableMapOf("event_id" to nextId++, "user_id" to userId, "timestamp" to now(), "event_type" to type, "message" to message))
    }

    private fun userEvents(call: Call): Map<String, Any?> {
        val userId = call.params["userId"]?.toInt()
        if (userId != call.uid) adminOnly(call)
        return mapOf("events" to call.domain.objs("events").filter { it.int("user_id") == userId }.reversed())
    }

    private fun statistics(call: Call): Map<String, Any?> {
        adminOnly(call)
        val d = call.domain
        val users = d.objs("users")
        val events = d.objs("events")
        val enrollments = courses(d).sumOf { it.ids("enrolled").size }
        val completions = users.sumOf { u -> progress(d, u.id()).values.count { (it as Obj).str("status") == "completed" } }
        val certified = users.sumOf { u -> courses(d).count { u.id() in it.ids("enrolled") && courseCompleted(d, u.id(), it) } }
        fun stat(name: String, value: Number?, actual: String = "INT") = mapOf("name" to name, "actual" to actual, "value" to value, "change" to null, "period" to "DAY")
        return mapOf(
            "learnerStats" to listOf(
                stat("USER_COUNT", users.size), stat("ACTIVE_USER_COUNT", users.count { it["lastLogin"] != null }),
                stat("ENROLLMENT_COUNT", enrollments), stat("COMPLETION_COUNT", completions),
                stat("CERTIFICATION_COUNT", certified), stat("GROUP_COUNT", d.objs("groups").size),
            ),
            "topStats" to listOf(
                stat("COURSE_COUNT", courses(d).size),
                stat("ACTIVE_COURSE_COUNT", courses(d).count { c -> users.any { u -> c.objs("units").any { progress(d, u.id()).containsKey("${it.id()}") } } }),
                stat("BRANCH_COUNT", d.objs("branches").size),
            ),
            "bottomStats" to listOf(
                stat("LOGIN_COUNT", events.count { it.str("event_type") == "login" }),
                stat("LAST_LOGIN", users.mapNotNull { it["lastLogin"] as Number? }.maxOfOrNull { it.toLong() }, "TIMESTAMP"),
                stat("LAST_ACTIVITY", events.mapNotNull { it["timestamp"] as Number? }.maxOfOrNull { it.toLong() }, "TIMESTAMP"),
            ),
        )
    }

    // ---- courses, units and progress ----

    private fun course(call: Call, id: String?): Obj {
        val course = courses(call.domain).byId(id?.toIntOrNull()) ?: throw ApiError(404, "unknown", "No such course")
        if (call.uid !in course.ids("enrolled") && !call.admin) throw ApiError(403, "course_access_denied", "You are not enrolled in this course")
        val start = (course["startDate"] as Number?)?.toLong()
        val end = (course["endDate"] as Number?)?.toLong()
        if (start != null && start > now()) throw ApiError(403, "course_access_pending_start", "The course has not started yet")
        if (end != null && end < now()) throw ApiError(403, "course_access_expired", "Your access to this course has expired")
        return course
    }

    private fun unitOf(call: Call, courseId: Int?, unitId: Int?): Pair<Obj, Obj> {
        val course = course(call, courseId?.toString())
        return course to (course.objs("units").byId(unitId) ?: throw ApiError(404, "unknown", "No such unit"))
    }

    private fun unitOf(call: Call, unitId: Int?): Pair<Obj, Obj> {
        val course = courses(call.domain).firstOrNull { c -> c.objs("units").byId(unitId) != null }
            ?: throw ApiError(404, "unknown", "No such unit")
        return unitOf(call, course.id(), unitId)
    }

    private fun contentUrl(call: Call, course: Obj, unit: Obj, file: String?) =
        file?.let { "http://${call.req.hostHeader}/content/${course.id()}/${unit.id()}/$it" }

    private fun courseJson(call: Call, course: Obj): Map<String, Any?> {
        val uid = call.uid
        val units = course.objs("units")
        val done = units.count { unitProgress(call.domain, uid, it.id()).str("status") == "completed" }
        val scores = units.mapNotNull { (unitProgress(call.domain, uid, it.id())["score"] as Number?)?.toDouble() }
        val started = units.any { unitProgress(call.domain, uid, it.id()).str("status") != "not_attempted" }
        val completed = courseCompleted(call.domain, uid, course)
        return course.filterKeys { it !in setOf("units", "enrolled", "files", "instructors") } + mapOf(
            "isEnrolled" to (uid in course.ids("enrolled")),
            "role" to if (uid in course.ids("instructors")) "instructor" else "learner",
            "progress" to if (units.isEmpty()) 0.0 else 100.0 * done / units.size,
            "completionStatus" to when { completed -> "completed"; started -> "incomplete"; else -> "not_attempted" },
            "completedOn" to if (completed) units.mapNotNull { unitProgress(call.domain, uid, it.id())["completedAt"] as Number? }.maxOfOrNull { it.toLong() } else null,
            "lastAccessedUnitId" to call.user["lastUnit${course.id()}"],
            "totalScore" to if (scores.isEmpty()) null else scores.average(),
            "availability" to mapOf("isAvailable" to true, "startDate" to course["startDate"], "endDate" to course["endDate"]),
            // A unit completed by answering a question comes with it.
            "units" to units.map { unitJson(call, course, it, it.str("completionMethod") == "question") },
        )
    }

    private fun unitJson(call: Call, course: Obj, unit: Obj, withQuestions: Boolean): Map<String, Any?> {
        val p = unitProgress(call.domain, call.uid, unit.id())
        // An instructor-led unit's grade for the caller (the seed's grades, by user id); a graded unit is completed.
        val grade = (unit["grades"] as Obj?)?.get("${call.uid}") as Obj?
        val url = contentUrl(call, course, unit, unit.str("file"))
        val json = mutableMapOf<String, Any?>(
            "id" to unit.id(), "name" to unit.str("name"), "unitType" to unit.str("unitType"), "serverType" to unit.str("serverType"),
            // A unit's own HTML is its source, sent encoded as the app reads it (UnitTypes.getDecodedSource).
            "completionMethod" to unit.str("completionMethod"), "descriptionText" to (unit.str("description") ?: unit.str("content"))?.let { java.util.Base64.getEncoder().encodeToString(it.toByteArray()) },
            "position" to course.objs("units").indexOf(unit), "isAvailable" to true, "isEnabled" to true,
            "maxAttempts" to unit["maxAttempts"], "attempts" to (p.int("attempts") ?: 0), "minPoints" to unit["minPoints"], "questionSettings" to unit["options"],
            "completionStatus" to (grade?.let { "completed" } ?: p.str("status")), "isCompleted" to (grade != null || p.str("status") == "completed"), "rating" to p["score"],
            "categoryLabel" to mapOf("mode" to (url ?: unit.str("link"))),
            "contents" to mapOf("primaryContent" to mapOf(
                "source" to (url ?: unit.str("link") ?: unit.str("content")),
                "captions" to unit.str("captions")?.let { listOf(mapOf("id" to 1, "name" to "English", "language" to "en", "url" to contentUrl(call, course, unit, it))) },
            )),
        )
        if (unit.str("unitType") == "assignment") {
            json["assignment"] = mapOf(
                "answerText" to p.str("reply"), "answerId" to p["attachmentId"],
                "answer" to p.str("replyType")?.let { type ->
                    mapOf("type" to type, "labelText" to p.str("reply"),
                        "media" to uploads.byId(p.int("attachmentId"))?.let { attachmentJson(call, it) })
                },
            )
        }
        if (unit.str("unitType") == "instructor") {
            // One layout per session; its schedule marks the sessions the caller is registered to.
            json["presentation"] = mapOf(
                // The footer is the caller's grade, once the instructor gave it: the grade, the comment and when.
                "footer" to grade?.let { g -> mapOf("seatCount" to g["grade"], "code" to g["comment"], "versionTimestamp" to g["gradedAt"]) },
                "layouts" to unit.objs("sessions").map { s ->
                    val taken = s.ids("registered")
                    s.filterKeys { it != "registered" } + mapOf("seatsTaken" to taken.size, "remainingSeats" to (s.int("capacity") ?: 0) - taken.size,
                        "schedule" to mapOf("isRecurring" to (call.uid in taken), "endTime" to s["endTime"]))
                },
            )
        }
        // The learner's last answers, by question.
        @Suppress("UNCHECKED_CAST")
        val given = (p["answers"] as List<Obj>?).orEmpty().associateBy { it.int("questionId") }
        if (withQuestions) json["completionSteps"] = questionsFor(call, unit).map { q ->
            // A multiple choice question carries its right answer marked ("1"), which the app checks itself.
            val marked = q.str("correct")?.takeIf { q.str("type") == "MultipleOne" }
                ?.let { key -> mapOf("targetItems" to mapOf("answers" to listOf(mapOf("id" to key, "value" to "1")))) }
            // A question answered carries the learner's answer as its left items.
            val answered = given[q.int("id")]?.get("answer")?.let { mapOf("leftItems" to it) }
            q.filterKeys { it != "correct" && it != "pool" } + marked.orEmpty() + answered.orEmpty()
        }
        return json
    }

    /** The unit's questions for this learner: each random question is the one drawn when the test was started. */
    private fun questionsFor(call: Call, unit: Obj): List<Obj> {
        @Suppress("UNCHECKED_CAST")
        val drawn = unitProgress(call.domain, call.uid, unit.id())["drawn"] as Map<String, Obj>?
        return unit.objs("questions").map { q -> if (q.str("type") == "Random") drawn?.get("${q.id()}") ?: q else q }
    }

    private fun courseUnit(call: Call): Map<String, Any?> {
        val (course, unit) = unitOf(call, call.params["id"]?.toInt(), call.params["unit"]?.toInt())
        return unitJson(call, course, unit, true)
    }

    private fun initiateTests(call: Call): Map<String, Any?> {
        val tests = (call.req.json() as Map<*, *>)["tests"] as List<*>? ?: emptyList<Any>()
        for (test in tests) {
            val (_, unit) = unitOf(call, ((test as Map<*, *>)["unitId"] as Number?)?.toInt())
            if (unit.str("unitType") != "test" && unit.str("unitType") != "survey") throw ApiError(400, "invalid_request_error", "Unit ${unit.id()} is not a test")
            // A proctored test begins only naming the learner's photo: a test evidence file they uploaded.
            val evidence = uploads.byId((test["testEvidenceId"] as Number?)?.toInt())?.takeIf { it.str("type") == "testevidence" && it.int("ownerId") == call.uid }
            if ((unit["options"] as Obj?)?.get("requiresSnapshot") == true && evidence == null) throw ApiError(400, "invalid_request_error", "Test ${unit.id()} needs the learner's photo")
            val p = unitProgress(call.domain, call.uid, unit.id())
            if (evidence != null) p["testEvidenceId"] = evidence.id()
            p["drawn"] = unit.objs("questions").filter { it.str("type") == "Random" }
                .associate { q -> "${q.id()}" to q.objs("pool")[random.nextInt(q.objs("pool").size)] }
            p["startedAt"] = now()
            if (p.str("status") == "not_attempted") p["status"] = "incomplete"
        }
        return mapOf("success" to true)
    }

    /** An order question of the learner's courses, found by its text (tags aside): its answer ids in their right order. */
    private fun questionCheck(call: Call): Map<String, Any?> {
        fun plain(html: String?) = html.orEmpty().replace(Regex("<[^>]*>"), "").trim()
        val text = plain((call.req.json() as Map<*, *>?)?.get("question") as String?)
        val question = courses(call.domain).filter { call.uid in it.ids("enrolled") }
            .flatMap { it.objs("units") }.flatMap { it.objs("questions") + it.objs("questions").flatMap { q -> q.objs("pool") } }
            .firstOrNull { it.str("type") == "Order" && plain(it.str("heading")) == text }
            ?: throw ApiError(404, "unknown", "No such order question")
        return mapOf("ids" to question.str("correct").orEmpty().split(',').map { it.trim() })
    }

    private fun submitUnits(call: Call): Map<String, Any?> {
        val updates = (call.req.json() as Map<*, *>)["units"] as List<*>? ?: emptyList<Any>()
        return updates.associate { u ->
            @Suppress("UNCHECKED_CAST")
            val update = copy(u) as Obj
            // The app's stored updates name their unit alone (no course: 0 or none).
            val (course, unit) = update.int("courseId")?.takeIf { it > 0 }?.let { unitOf(call, it, update.int("unitId")) } ?: unitOf(call, update.int("unitId"))
            "${unit.id()}" to submit(call, course, unit, update)
        }
    }

    private fun submit(call: Call, course: Obj, unit: Obj, update: Obj): Map<String, Any?> {
        val p = unitProgress(call.domain, call.uid, unit.id())
        val attempts = p.int("attempts") ?: 0
        val max = unit.int("maxAttempts")
        val type = unit.str("unitType")
        if ((type == "test" || type == "survey") && max != null && attempts >= max) {
            return mapOf("success" to false, "message" to "You have reached the attempts limit", "attempts" to attempts, "completionStatus" to p.str("status"))
        }
        when (type) {
            "test" -> {
                val answers = update.objs("questionsAnswers").associateBy { it.int("questionId") }
                val graded = questionsFor(call, unit).filter { it["correct"] != null || it.str("type") == "FreeText" || it.str("type") == "ExtendedFreeText" }
                val right = graded.count { q -> matches(q, answers[q.int("id")]?.get("answer")) }
                val score = if (graded.isEmpty()) 100.0 else 100.0 * right / graded.size
                val passMark = ((unit["options"] as Obj?)?.int("passMark") ?: 50).toDouble()
                p["score"] = score
                p["answers"] = update["questionsAnswers"]
                p["status"] = if (score >= passMark) "completed" else "failed"
                p["attempts"] = attempts + 1
            }
            "survey" -> {
                p["answers"] = update["questionsAnswers"]
                p["status"] = "completed"
                p["attempts"] = attempts + 1
            }
            "assignment" -> {
                if (update.str("reply") == null && update.int("attachmentId") == null) throw ApiError(400, "invalid_request_error", "An assignment needs a reply or a file")
                p["reply"] = update.str("reply")
                p["replyType"] = update.str("replyType") ?: "textbox"
                p["attachmentId"] = update.int("attachmentId")
                p["status"] = "pending"
            }
            else -> {
                // A unit is completed by a completed (or passed) report only; another leaves it begun.
                p["status"] = when (update.str("status")) { "completed", "passed" -> "completed"; "failed" -> "failed"; else -> p.str("status")?.takeIf { it != "not_attempted" } ?: "incomplete" }
                (update["score"] as Number?)?.let { p["score"] = it.toDouble() }
                (update["extra"] as Obj?)?.let { p["extra"] = it }
            }
        }
        if (p.str("status") == "completed") {
            p["completedAt"] = p["completedAt"] ?: (update["timeEnd"] as Number?)?.toLong() ?: now()
            event(call.domain, call.uid, "unit_completed", "${unit.str("name")} completed")
            if (courseCompleted(call.domain, call.uid, course)) event(call.domain, call.uid, "course_completed", "${course.str("name")} completed")
        }
        val completedAt = (p["completedAt"] as Number?)?.toLong()
        return mapOf(
            "success" to true, "message" to "", "completionStatus" to p.str("status"), "score" to p["score"], "attempts" to p["attempts"],
            "completedTimestamp" to completedAt,
            "completedOn" to completedAt?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it * 1000)) },
        )
    }

    /**
     * A question with a key needs the same answer, case and spaces aside; free text, which has none, takes any answer
     * (as the app's own check does for a free text with no keyword choices, AnswerValidator).
     * An answer set reads as its order, else as its answers' values (or ids; a multiple choice's ids), joined by commas.
     */
    private fun matches(question: Obj, answer: Any?): Boolean {
        val freeText = question.str("type") == "FreeText" || question.str("type") == "ExtendedFreeText"
        val text = when (answer) {
            is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                val set = answer as Obj
                val items = listOf("answers", "choices", "items").map { set.objs(it) }.firstOrNull { it.isNotEmpty() }.orEmpty()
                (set["order"] as List<*>?)?.takeIf { it.isNotEmpty() }?.joinToString(",")
                    ?: items.joinToString(",") { when {
                        freeText -> it.str("value") ?: it.str("name").orEmpty()
                        question.str("type") == "MultipleOne" -> it.str("id").orEmpty() // its value only marks it picked
                        else -> it.str("value")?.ifBlank { null } ?: it.str("id").orEmpty()
                    } }
            }
            else -> answer as String?
        }
        val key = question.str("correct") ?: return true
        if (text.isNullOrBlank()) return false
        return key.lowercase().replace(" ", "") == text.lowercase().replace(" ", "")
    }

    private fun unitsViewed(call: Call): List<Map<String, Any?>> = (call.req.json() as List<*>).map { v ->
        @Suppress("UNCHECKED_CAST")
        val view = copy(v) as Obj
        val (course, unit) = unitOf(call, view.int("courseId"), view.int("unitId"))
        val p = unitProgress(call.domain, call.uid, unit.id())
        p["viewedAt"] = view["viewedAt"] ?: now()
        call.user["lastUnit${course.id()}"] = unit.id()
        if (p.str("status") == "not_attempted") p["status"] = if (unit.str("completionMethod") == "browse") "completed" else "incomplete"
        if (p.str("status") == "completed") p["completedAt"] = p["completedAt"] ?: now()
        mapOf("courseId" to course.id(), "unitId" to unit.id(), "updated" to true)
    }

    private fun iltSessions(call: Call): List<Map<String, Any?>> = (call.req.json() as List<*>).map { r ->
        @Suppress("UNCHECKED_CAST")
        val request = copy(r) as Obj
        val sessionId = request.int("sessionId")
        val (_, unit) = unitOf(call, request.int("unitId"))
        val session = unit.objs("sessions").byId(sessionId) ?: throw ApiError(404, "unknown", "No such session")
        val registered = session.ids("registered")
        // Failures carry the error code the app maps to its registration errors.
        val message = when {
            request.str("action") !in setOf("register", "unregister") -> "invalid_action"
            ((session["startTime"] as Number?)?.toLong() ?: 0) < now() -> "session_expired"
            request.str("action") == "unregister" -> if (registered.remove(call.uid)) null else "user_not_in_session"
            call.uid in registered -> null
            registered.size >= (session.int("capacity") ?: 0) -> "session_full"
            else -> { registered.add(call.uid); null }
        }
        session["registered"] = registered
        if (message == null && unitProgress(call.domain, call.uid, unit.id()).str("status") == "not_attempted") {
            unitProgress(call.domain, call.uid, unit.id())["status"] = "incomplete"
        }
        mapOf("sessionId" to sessionId, "unitId" to unit.id(), "success" to (message == null), "message" to message)
    }

    private fun fileJson(call: Call, course: Obj, file: Obj) = mapOf(
        "id" to file.id(), "name" to file.str("name"), "mimeType" to mimeOf(file.str("name")!!), "size" to generate(file.str("name")!!, file.str("name")!!).size,
        "courseId" to course.id(), "courseName" to course.str("name"), "uploadedAt" to file["uploadedAt"],
        "url" to "http://${call.req.hostHeader}/content/${course.id()}/files/${file.str("name")}",
    )

    private fun searchFiles(call: Call): List<Map<String, Any?>> {
        val term = call.params["term"].orEmpty().lowercase()
        return courses(call.domain).filter { call.uid in it.ids("enrolled") }
            .flatMap { c -> c.objs("files").filter { it.str("name")!!.lowercase().contains(term) }.map { fileJson(call, c, it) } }
    }

    // ---- messages ----

    private fun recipient(user: Obj) = mapOf(
        "id" to user.id(), "name" to user.str("name"), "surname" to user.str("surname"), "login" to user.str("login"),
        "email" to user.str("email"), "avatar" to null, "status" to "active", "type" to "user",
    )

    private fun messageJson(call: Call, m: Obj): Map<String, Any?> {
        val users = call.domain.objs("users")
        return mapOf(
            "id" to m.id(), "title" to m.str("title"), "body" to m.str("body"), "timestamp" to m["timestamp"],
            "viewed" to (m.int("senderId") == call.uid || call.uid in m.ids("viewedBy")),
            "folder" to if (m.int("senderId") == call.uid) "sent" else "inbox",
            "sender" to users.byId(m.int("senderId"))?.let { recipient(it) },
            "recipients" to m.ids("recipientIds").mapNotNull { users.byId(it)?.let(::recipient) },
            "attachment" to uploads.byId(m.int("attachmentId"))?.let { attachmentJson(call, it) },
        )
    }

    private fun messages(call: Call): Any {
        val all = call.domain.objs("messages")
        val visible = all.filter { call.uid !in it.ids("deletedBy") && (it.int("senderId") == call.uid || call.uid in it.ids("recipientIds")) }
        val id = call.params["id"]?.toInt()
        fun message() = visible.byId(id) ?: throw ApiError(404, "unknown", "No such message")
        return when (call.req.method) {
            "GET" -> when {
                id != null -> messageJson(call, message())
                call.params["sent"] == "true" -> mapOf("messages" to visible.filter { it.int("senderId") == call.uid }.map { messageJson(call, it) })
                else -> mapOf("messages" to visible.filter { call.uid in it.ids("recipientIds") }.map { messageJson(call, it) })
            }
            "PUT" -> message().let { m ->
                val viewed = m.ids("viewedBy")
                if (call.params["viewed"] == "true") { if (call.uid !in viewed) viewed.add(call.uid) } else viewed.remove(call.uid)
                m["viewedBy"] = viewed
                messageJson(call, m)
            }
            "DELETE" -> message().let { m ->
                m["deletedBy"] = (m.ids("deletedBy") + call.uid)
                if ((m.ids("recipientIds") + m.int("senderId")!!).all { it in m.ids("deletedBy") }) all.remove(m)
                mapOf("success" to true)
            }
            "POST" -> send(call, all)
            else -> throw ApiError(405, "invalid_request_error", "Method not allowed")
        }
    }

    private fun send(call: Call, all: MutableList<Obj>): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val json = copy(call.req.json()) as Obj
        val to = json["recipients"] as Obj? ?: mutableMapOf()
        fun ids(key: String) = to.str(key).orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
        val users = call.domain.objs("users")
        val recipients = linkedSetOf<Int>()
        if (to.bool("everyone")) users.forEach { recipients += it.id() }
        recipients += ids("users").filter { users.byId(it) != null }
        ids("groups").forEach { g -> call.domain.objs("groups").byId(g)?.let { recipients += it.ids("userIds") } }
        ids("branches").forEach { b -> call.domain.objs("branches").byId(b)?.let { br -> users.filter { it.str("branch") == br.str("name") }.forEach { recipients += it.id() } } }
        ids("courses").forEach { c -> courses(call.domain).byId(c)?.let { recipients += it.ids("enrolled") } }
        ids("instructors").forEach { c -> courses(call.domain).byId(c)?.let { recipients += it.ids("instructors") } }
        // A reply goes back to the sender of the message it answers (to its recipients when that was one's own).
        all.find { it.id() == json.int("replyId") }?.let { m -> recipients += if (m.int("senderId") == call.uid) m.ids("recipientIds") else listOf(m.int("senderId")!!) }
        if (recipients.isEmpty()) throw ApiError(400, "invalid_request_error", "The message has no recipients")
        if (json.str("title").isNullOrBlank()) throw ApiError(400, "invalid_request_error", "The message has no subject")
        val message = mutableMapOf<String, Any?>(
            "id" to nextId++, "title" to json.str("title"), "body" to json.str("body"), "timestamp" to now(),
            "senderId" to call.uid, "recipientIds" to recipients.toMutableList(), "replyId" to json.int("replyId"),
            "attachmentId" to json.int("attachmentId"),
        )
        all.add(0, message)
        event(call.domain, call.uid, "message_sent", "Message \"${json.str("title")}\" sent")
        return mapOf("success" to true, "message" to messageJson(call, message))
    }

    private fun recipients(call: Call, withUsers: Boolean): Map<String, Any?> {
        val term = call.params["term"].orEmpty().lowercase()
        // A course's or a group's avatar is its picture on the school's server (a user's is the user's own, none here).
        fun named(list: List<Obj>, type: String) = list.filter { it.str("name")!!.lowercase().contains(term) }
            .map { mapOf("id" to it.id(), "name" to it.str("name"), "type" to type, "avatar" to "http://${call.req.hostHeader}/avatars/$type/${it.id()}.png") }
        val mine = courses(call.domain).filter { call.admin || call.uid in it.ids("enrolled") }
        val groups = call.domain.objs("groups").filter { call.admin || call.uid in it.ids("userIds") }
        return mapOf(
            "allUsers" to (withUsers && call.admin), "systemAdmins" to (withUsers && call.admin),
            "users" to if (!withUsers) emptyList() else call.domain.objs("users").filter { u ->
                u.id() != call.uid && listOf("login", "name", "surname").any { u.str(it).orEmpty().lowercase().contains(term) }
            }.map { recipient(it) },
            "courses" to named(mine, "course"), "groups" to named(groups, "group"),
            "branches" to if (withUsers && call.admin) named(call.domain.objs("branches"), "branch") else emptyList(),
        )
    }

    // ---- discussions and replies ----

    private fun visible(call: Call, d: Obj): Boolean {
        val audience = d["audienceOptions"] as Obj?
        return call.admin || d.int("authorId") == call.uid || d.str("visibility") == "public" ||
            (d.str("visibility") == "audience" && audience != null && (call.domain.objs("groups").any { g -> g.id() in audience.ids("groupIds") && call.uid in g.ids("userIds") } ||
                courses(call.domain).any { c -> c.id() in audience.ids("courseIds") && call.uid in c.ids("enrolled") }))
    }

    private fun attachmentJson(call: Call, file: Obj) = mapOf(
        "id" to "${file.id()}", "type" to "file", "title" to file.str("name"), "mimeType" to file.str("mimeType"),
        "url" to "http://${call.req.hostHeader}/files/${file.id()}/${file.str("name")}",
    )

    private fun replyJson(call: Call, r: Obj): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val votes = r.getOrPut("votes") { mutableMapOf<String, Any?>() } as Obj
        return mapOf(
            "id" to r.id(), "parentId" to r.int("parentId"), "body" to r.str("body"), "createdAt" to r["createdAt"], "updatedAt" to r["updatedAt"],
            "author" to call.domain.objs("users").byId(r.int("authorId"))?.let { recipient(it) },
            "attachment" to uploads.byId(r.int("attachmentId"))?.let { attachmentJson(call, it) },
            "likes" to votes.values.count { (it as Number).toInt() > 0 }, "voted" to votes["${call.uid}"],
        )
    }

    private fun discussionJson(call: Call, d: Obj, withReplies: Boolean): Map<String, Any?> = mapOf(
        "id" to d.id(), "title" to d.str("title"), "description" to d.str("description"),
        "author" to call.domain.objs("users").byId(d.int("authorId"))?.let { recipient(it) },
        "createdAt" to d["createdAt"], "updatedAt" to d["updatedAt"], "visibility" to d.str("visibility"),
        "attachment" to uploads.byId(d.int("attachmentId"))?.let { attachmentJson(call, it) },
        // The audience as posted, with its groups and courses named.
        "audienceOptions" to (d["audienceOptions"] as Obj?)?.let { a -> a + mapOf(
            "groups" to call.domain.objs("groups").filter { it.id() in a.ids("groupIds") }.map { mapOf("id" to it.id(), "name" to it.str("name")) },
            "courses" to courses(call.domain).filter { it.id() in a.ids("courseIds") }.map { mapOf("id" to it.id(), "name" to it.str("name")) }) },
        "endorsed" to d.bool("endorsed"),
        "repliesCount" to d.objs("replies").size, "lastReplyAt" to d.objs("replies").mapNotNull { (it["createdAt"] as Number?)?.toLong() }.maxOrNull(),
        "canBeModified" to (call.admin || d.int("authorId") == call.uid),
        "replies" to if (withReplies) d.objs("replies").map { replyJson(call, it) } else null,
    )

    private fun topicFields(call: Call, d: Obj) {
        @Suppress("UNCHECKED_CAST")
        val json = copy(call.req.json()) as Obj
        if (json.str("title").isNullOrBlank()) throw ApiError(400, "invalid_request_error", "The topic has no title")
        d["title"] = json.str("title")
        d["description"] = json.str("description")
        d["visibility"] = json.str("visibility") ?: "public"
        d["audienceOptions"] = json["audienceOptions"]
        d["endorsed"] = json.bool("endorsed") && call.admin
        d["attachmentId"] = json.int("attachment")
        d["updatedAt"] = now()
    }

    private fun ownDiscussion(call: Call, d: Obj): Obj {
        if (!call.admin && d.int("authorId") != call.uid) throw ApiError(403, "forbidden", "Only the author can change this topic")
        return d
    }

    private fun discussions(call: Call): Any {
        val all = call.domain.objs("discussions")
        val id = call.params["id"]?.toInt()
        fun topic() = all.filter { visible(call, it) }.byId(id) ?: throw ApiError(404, "unknown", "No such discussion")
        return when (call.req.method) {
            "GET" -> if (id != null) discussionJson(call, topic(), true)
            else mapOf("discussions" to all.filter { visible(call, it) }.map { discussionJson(call, it, false) })
            "POST" -> {
                val d = mutableMapOf<String, Any?>("id" to nextId++, "authorId" to call.uid, "createdAt" to now(), "replies" to mutableListOf<Obj>())
                topicFields(call, d)
                all.add(0, d)
                mapOf("success" to true, "discussion" to discussionJson(call, d, true))
            }
            "PUT" -> { topicFields(call, ownDiscussion(call, topic())); mapOf("success" to true) }
            "DELETE" -> { all.remove(ownDiscussion(call, topic())); mapOf("success" to true) }
            else -> throw ApiError(405, "invalid_request_error", "Method not allowed")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun replies(call: Call): Map<String, Any?> {
        val topics = call.domain.objs("discussions").filter { visible(call, it) }
        val id = call.params["id"]?.toInt()
        fun reply(): Pair<Obj, Obj> = topics.firstNotNullOfOrNull { d -> d.objs("replies").byId(id)?.let { d to it } }
            ?: throw ApiError(404, "unknown", "No such reply")
        fun own(r: Obj) = r.also { if (!call.admin && it.int("authorId") != call.uid) throw ApiError(403, "forbidden", "Only the author can change this reply") }
        when (call.req.method) {
            "POST" -> {
                val json = copy(call.req.json()) as Obj
                val topic = topics.byId(json.int("discussionId")) ?: throw ApiError(404, "unknown", "No such discussion")
                if (json.str("content").isNullOrBlank()) throw ApiError(400, "invalid_request_error", "The reply is empty")
                topic.objs("replies").add(mutableMapOf("id" to nextId++, "parentId" to json.int("parentId"), "body" to json.str("content"),
                    "authorId" to call.uid, "createdAt" to now(), "attachmentId" to json.int("attachment")))
            }
            "PUT" -> own(reply().second).let { r ->
                val json = copy(call.req.json()) as Obj
                r["body"] = json.str("content") ?: r.str("body")
                r["updatedAt"] = now()
            }
            "PATCH" -> ((reply().second.getOrPut("votes") { mutableMapOf<String, Any?>() }) as Obj)["${call.uid}"] = call.params["voted"]?.toInt()?.coerceIn(-1, 1)
            "DELETE" -> reply().let { (d, r) -> own(r); d.objs("replies").removeIf { it == r || it.int("parentId") == r.id() } }
            else -> throw ApiError(405, "invalid_request_error", "Method not allowed")
        }
        return mapOf("success" to true)
    }

    // ---- uploads and content ----

    /** Vimeo's player config (for an embedded player): the video's progressive files, one per size. */
    private fun vimeoConfig(path: String): Reply {
        // Any numeric id gets a config here. Vimeo answers an unknown or private video with an
        // error instead.
        val id = Regex("^/video/(\\d+)/config$").find(path)?.groupValues?.get(1) ?: throw ApiError(404, "unknown", "Not found: $path")
        // Only two fixed sizes are listed, 360p and 720p, with plain-http URLs on player.vimeo.com
        // itself. Vimeo's own config carries many more fields, and its file URLs are https links
        // on other hosts.
        val files = listOf(360 to 640, 720 to 1280).map { (height, width) ->
            mapOf("quality" to "${height}p", "width" to width, "height" to height, "mime" to "video/mp4",
                "url" to "http://player.vimeo.com/video/$id/$height.mp4")
        }
        return Reply.json(mapOf("video" to mapOf("id" to id.toInt()), "request" to mapOf("files" to mapOf("progressive" to files))))
    }

    private fun upload(call: Call): Map<String, Any?> {
        if (call.params["type"] !in setOf("assignment", "discussion", "message", "testevidence")) throw ApiError(400, "invalid_request_error", "Unknown attachment type")
        val (name, bytes) = call.req.parts()["attachment"] ?: throw ApiError(400, "invalid_request_error", "No file was sent")
        if (name.substringAfterLast('.', "").lowercase() in setOf("exe", "bat", "cmd", "sh", "msi", "apk")) {
            throw ApiError(400, "attachment_file_type_invalid", "Files of this type can't be attached")
        }
        val file = mutableMapOf<String, Any?>("id" to nextId++, "name" to name, "bytes" to bytes, "mimeType" to mimeOf(name), "ownerId" to call.uid, "type" to call.params["type"])
        uploads.add(file)
        val json = mapOf("id" to file.id(), "name" to name, "url" to "http://${call.req.hostHeader}/files/${file.id()}/$name", "mimeType" to mimeOf(name), "size" to bytes.size)
        return mapOf("success" to true, "id" to file.id(), "name" to name, "attachment" to json)
    }

    private fun mimeOf(name: String) = when (name.substringAfterLast('.').lowercase()) {
        "pdf" -> "application/pdf"; "wav" -> "audio/wav"; "zip" -> "application/zip"; "html" -> "text/html"
        "vtt" -> "text/vtt"; "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "txt" -> "text/plain"
        else -> "application/octet-stream"
    }

    private fun content(parts: List<String>): Reply {
        val course = domains.flatMap { courses(it) }.byId(parts.getOrNull(0)?.toIntOrNull()) ?: throw ApiError(404, "unknown", "No such course")
        val name = parts.last()
        val title = if (parts.getOrNull(1) == "files") course.objs("files").firstOrNull { it.str("name") == name }?.str("name")
        else course.objs("units").byId(parts.getOrNull(1)?.toIntOrNull())?.takeIf { it.str("file") == name || it.str("captions") == name }?.str("name")
        return Reply.bytes(generate(title ?: throw ApiError(404, "unknown", "No such file"), name), mimeOf(name))
    }

    /** A picture for a course, group or branch: a square of one colour for each kind. */
    private fun avatar(kind: String): ByteArray {
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val colour = when (kind) { "course" -> 0x1565C0; "group" -> 0x2E7D32; else -> 0x6A1B9A }
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, colour)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** Plain generated content: a one-page PDF, a one-second tone, a SCORM package, captions or text. */
    private fun generate(title: String, name: String): ByteArray = when (name.substringAfterLast('.').lowercase()) {
        "pdf" -> pdf(title)
        "wav" -> wav()
        "zip" -> zipOf(listOf(
            "imsmanifest.xml" to ("<?xml version=\"1.0\"?><manifest identifier=\"m1\"><organizations default=\"o1\"><organization identifier=\"o1\">" +
                "<title>$title</title><item identifier=\"i1\" identifierref=\"r1\"><title>$title</title></item></organization></organizations>" +
                "<resources><resource identifier=\"r1\" type=\"webcontent\" adlcp:scormtype=\"sco\" href=\"index.html\"/></resources></manifest>").toByteArray(),
            "index.html" to ("<html><body><h1>$title</h1><script>var api=window.API||parent.API;if(api){api.LMSInitialize('');" +
                "api.LMSSetValue('cmi.core.lesson_status','completed');api.LMSCommit('');api.LMSFinish('');}</script></body></html>").toByteArray(),
        ))
        "vtt" -> "WEBVTT\n\n00:00.000 --> 00:01.000\n$title\n".toByteArray()
        "html" -> "<html><body><h1>$title</h1></body></html>".toByteArray()
        else -> "$title\n".toByteArray()
    }

    private fun pdf(title: String): ByteArray {
        val text = "BT /F1 18 Tf 72 720 Td ($title) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun wav(): ByteArray {
        val rate = 8000
        val samples = ByteArray(rate) { i -> (sin(2 * Math.PI * 440 * i / rate) * 60 + 128).toInt().toByte() }
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + samples.size).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(samples.size)
        return header.array() + samples
    }

    companion object {
        /** A deep, mutable copy of a JSON tree; whole numbers become Long. */
        fun copy(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(mutableMapOf<String, Any?>()) { (k, v) -> k.toString() to copy(v) }
            is List<*> -> value.mapTo(mutableListOf()) { copy(it) }
            is Double -> if (value == Math.floor(value) && !value.isInfinite()) value.toLong() else value
            else -> value
        }
    }
}

/** Compares dotted version numbers part by part (1.10 is above 1.9). */
private fun compareVersions(a: String, b: String): Int {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
        if (d != 0) return d
    }
    return 0
}

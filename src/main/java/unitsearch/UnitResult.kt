package unitsearch

import app.data.realm.UnitDetailsDb
import courses.Course

/** A stored unit whose name matches a search, with the course it belongs to. */
class UnitResult(@JvmField val course: Course, @JvmField val unit: UnitDetailsDb)

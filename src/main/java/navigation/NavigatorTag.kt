package navigation

/** Names a navigator: MainActivity keys its navigator by the activity class's name. */
class NavigatorTag(name: String) {

    val id = Id(name)

    data class Id(val name: String)
}

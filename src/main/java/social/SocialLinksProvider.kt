package social

/** The school's links (its web site, social pages) the profile lists under the settings. */
interface SocialLinksProvider

/** One link: its [title], its [url] and its [position] among the links. */
class SocialLink(@JvmField val title: String, @JvmField val url: String, @JvmField val position: Int)

class SocialLinks(@JvmField val items: List<SocialLink>)

package config

import org.json.JSONObject
import social.SocialLink
import social.SocialLinks
import social.SocialLinksProvider

/**
 * Stand-in for the remote configuration service the app reads its links from (no such service is
 * run here): it serves the values of remote-config.json beside it, the seed school's links.
 */
class RemoteConfiguration : SocialLinksProvider {
    @JvmField var socialLinks = SocialLinks(
        JSONObject(RemoteConfiguration::class.java.getResourceAsStream("remote-config.json")!!.use { String(it.readBytes(), Charsets.UTF_8) })
            .getJSONArray("socialLinks").let { links ->
                (0 until links.length()).map { links.getJSONObject(it) }.map { SocialLink(it.getString("title"), it.getString("url"), it.getInt("position")) }
            }
    )
}

package config

import social.SocialLink
import social.SocialLinks
import social.SocialLinksProvider

/**
 * Stand-in for the remote configuration service the app reads its links from (no such service is
 * run here): it holds the links it is given, none at the start.
 */
class RemoteConfiguration : SocialLinksProvider {
    @JvmField var socialLinks = SocialLinks(emptyList<SocialLink>())
}

/*
 * Bundles a BadgeService and a DiscussionRepository as final fields. All three constructor
 * arguments go through Kotlin's parameter check, which throws on null, but the ApiCache passed as
 * reachabilityManager is only checked and is not stored.
 */
package app.content;

import app.network.ApiCache;

import app.quiz.BadgeService;
import app.quiz.DiscussionRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ForumRepositories {
    public final BadgeService usersRepository;
    public final DiscussionRepository discussionsRepository;

    public ForumRepositories(ApiCache reachabilityManager, BadgeService usersRepository, DiscussionRepository discussionsRepository) {
        Intrinsics.checkNotNullParameter(reachabilityManager, "reachabilityManager");
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(discussionsRepository, "discussionsRepository");

        this.usersRepository = usersRepository;
        this.discussionsRepository = discussionsRepository;
    }
}

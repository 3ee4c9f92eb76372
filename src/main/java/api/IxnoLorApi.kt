package api

import Eh.a_2
import Eh.b_2
import Eh.f_2
import Eh.i
import Eh.n_2
import Eh.o_2
import Eh.p_2
import Eh.s_2
import Eh.t_2
import Eh.y_2
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseSharedFilesResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.course.SharedFileJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionsResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.SingleDiscussionResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainMapJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticsResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.AlvoNixResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.message.MessagesResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.message.SingleMessageResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ILTRegistrationRequestJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ILTRegistrationResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestRequestJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitViewedUpdateJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitViewedUpdateResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.PasswordResetResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.SignInResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.TermsAcceptanceResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.TermsResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.UserEventsResponseJson
import com.ixnolor.android.core.platform.data.entities.unit.UnitUpdateRequestJson
import se.l_2

/**
 * Path strings must be kept exactly as written: casing is mixed, for example domainStatistics,
 * alvoNix and domainUser beside domaininfo and usercourses. Each {placeholder} name is
 * repeated in its parameter's annotation, so rename both sides together or they no longer match.
 */
interface IxnoLorApi {
    @f_2("getterms")
    fun getTerms(): l_2<TermsResponseJson>

    @n_2("initiatetestunits")
    fun initiateTestUnits(@a_2 unitsRequest: InitiateTestRequestJson): l_2<SimpleSuccessResponseJson>

    @f_2("domainStatistics")
    fun getDomainStatistics(): l_2<DomainStatisticsResponseJson>

    @f_2("resetpassword/email_or_username:{email_or_username}")
    fun resetPassword(@s_2("email_or_username") emailOrUsername: String): l_2<PasswordResetResponseJson>

    @f_2("courseunits/id:{course_id},unit:{unit_id}")
    fun getCourseUnit(
        @s_2("course_id") courseId: Int,
        @s_2("unit_id") unitId: Int
    ): l_2<CourseUnitJson>

    @f_2("usercourses/id:{course_id}")
    fun getCourse(@s_2("course_id") courseId: Int): l_2<CourseJson>

    /**
     * Registrations are sent as one list and the response is a list, as with postUnitsViewed.
     */
    @o_2("iltsession")
    fun postIltSessions(@a_2 registrationActions: List<ILTRegistrationRequestJson>): l_2<List<ILTRegistrationResponseJson>>

    @f_2("coursefiles/id:{course_id}")
    fun getCourseFiles(@s_2("course_id") courseId: Int): l_2<CourseSharedFilesResponseJson>

    /**
     * The vote is sent as an Int, whereas updateMessageViewed takes its viewed flag as a Boolean.
     */
    @n_2("replies/id:{reply_id},voted:{vote}")
    fun voteReply(
        @s_2("reply_id") replyId: Int,
        @s_2("vote") up: Int
    ): l_2<SimpleSuccessResponseJson>

    @f_2("searchrecipient/term:{search_query}")
    fun searchRecipients(@s_2("search_query") query: String): l_2<MessageSearchRecipientsJson>

    @f_2("discussions/id:{discussion_id}")
    fun getDiscussion(@s_2("discussion_id") discussionId: Int): l_2<DiscussionJson>

    @f_2("messages")
    fun getMessages(): l_2<MessagesResponseJson>

    @b_2("replies/id:{reply_id}")
    fun deleteReply(@s_2("reply_id") replyId: Int): l_2<SimpleSuccessResponseJson>

    @f_2("searchuserfiles/term:{search_query}")
    fun searchUserFiles(@s_2("search_query") query: String): l_2<List<SharedFileJson>>

    @f_2("domaininfo")
    fun getDomainInfo(): l_2<DomainInfoJson>

    /**
     * The authorization string is passed as given, with no prefix added here, so the caller must
     * supply the complete value.
     */
    @f_2("login")
    fun login(@i("Authorization") authorization: String): l_2<SignInResponseJson>

    @f_2("alvoNix/query:{search_query},limit:{limit}")
    fun getAlvoNix(
        @s_2("search_query") query: String,
        @s_2("limit") limit: Int
    ): l_2<AlvoNixResponseJson>

    /**
     * Values in the returned map are nullable, so each key's result needs a null check before use.
     */
    @o_2("submitunits")
    fun submitUnits(@a_2 unitUpdate: UnitUpdateRequestJson): l_2<Map<String, UnitUpdateResponseJson?>>

    @b_2("messages/id:{message_id}")
    fun deleteMessage(@s_2("message_id") messageId: Int): l_2<SimpleSuccessResponseJson>

    @p_2("discussions/id:{discussion_id}")
    fun updateDiscussion(
        @s_2("discussion_id") topicId: Int,
        @a_2 updatedTopic: DiscussionTopicToPostJson
    ): l_2<SimpleSuccessResponseJson>

    @b_2("discussions/id:{discussion_id}")
    fun deleteDiscussion(@s_2("discussion_id") topicId: Int): l_2<SimpleSuccessResponseJson>

    @f_2("messages/id:{message_id}")
    fun getMessage(@s_2("message_id") messageId: Int): l_2<MessageJson>

    /**
     * Unlike most updates here, this returns the full MessageJson rather than a
     * SimpleSuccessResponseJson.
     */
    @p_2("messages/id:{message_id},viewed:{message_viewed}")
    fun updateMessageViewed(
        @s_2("message_id") messageId: Int,
        @s_2("message_viewed") viewed: Boolean
    ): l_2<MessageJson>

    @o_2("replies")
    fun postReply(@a_2 replyToSend: DiscussionReplyToSendJson): l_2<SimpleSuccessResponseJson>

    @f_2("discussions")
    fun getDiscussions(): l_2<DiscussionsResponseJson>

    @o_2("discussions")
    fun createDiscussion(@a_2 topicToSend: DiscussionTopicToPostJson): l_2<SingleDiscussionResponseJson>

    @p_2("replies/id:{reply_id}")
    fun updateReply(
        @s_2("reply_id") replyId: Int,
        @a_2 updatedReply: DiscussionReplyToSendJson
    ): l_2<SimpleSuccessResponseJson>

    /**
     * sent:true is fixed in the path; getMessages uses the same resource without it.
     */
    @f_2("messages/sent:true")
    fun getSentMessages(): l_2<MessagesResponseJson>

    @f_2("profile")
    fun getProfile(): l_2<UserProfileJson>

    @f_2("domainUser/id:{user_id}")
    fun getDomainUser(@s_2("user_id") userId: Int): l_2<UserProfileJson>

    @o_2("messages")
    fun sendMessage(@a_2 messageToSend: MessageToSendJson): l_2<SingleMessageResponseJson>

    @f_2("usercourses")
    fun getCourses(): l_2<List<CourseJson>>

    /**
     * This is the only endpoint whose annotation has no path. The address is passed on each call
     * as baseUrl, and name is a separate argument.
     */
    @f_2
    fun getDomainMap(
        @y_2 baseUrl: String,
        @t_2("name") name: String
    ): l_2<DomainMapJson>

    @f_2("acceptterms")
    fun acceptTerms(): l_2<TermsAcceptanceResponseJson>

    @o_2("courseunitsviewed")
    fun postUnitsViewed(@a_2 updates: List<UnitViewedUpdateJson>): l_2<List<UnitViewedUpdateResponseJson>>

    @f_2("userEvents/userId:{user_id}")
    fun getUserEvents(@s_2("user_id") userId: Int): l_2<UserEventsResponseJson>

    /**
     * This template is the getAlvoNix path with afterId appended, so a change to one template
     * needs the same change in the other.
     */
    @f_2("alvoNix/query:{search_query},limit:{limit},afterId:{afterId}")
    fun getAlvoNixAfter(
        @s_2("search_query") query: String,
        @s_2("limit") limit: Int,
        @s_2("afterId") afterId: Int
    ): l_2<AlvoNixResponseJson>

    @f_2("searchaudience/term:{search_query}")
    fun searchAudience(@s_2("search_query") query: String): l_2<MessageSearchRecipientsJson>
}

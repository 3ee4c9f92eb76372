/*
 * Declares the Retrofit service: each method becomes one HTTP request whose path is resolved
 * against the Retrofit base URL and returns an RxJava Observable of the decoded JSON type. Ids and
 * search terms travel inside path segments as comma-separated key:value pairs, not as query
 * parameters, so each @Path argument is turned into a string and placed in its template.
 * getDomainMap alone takes its URL from the caller and uses a real query parameter.
 */
package api

import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseSharedFilesResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.course.SharedFileJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionsResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.SingleDiscussionResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.AlvoNixResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainMapJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticsResponseJson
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
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Path strings must be kept exactly as written: casing is mixed, for example domainStatistics,
 * alvoNix and domainUser beside domaininfo and usercourses. Each {placeholder} name is
 * repeated in its parameter's annotation, so rename both sides together or they no longer match.
 */
interface IxnoLorApi {
    /**
     * Takes no parameters; acceptTerms, the matching call, is also a plain GET.
     */
    @GET("getterms")
    fun getTerms(): Observable<TermsResponseJson>

    /**
     * A PATCH with a body whose reply carries only the generic success response.
     */
    @PATCH("initiatetestunits")
    fun initiateTestUnits(@Body unitsRequest: InitiateTestRequestJson): Observable<SimpleSuccessResponseJson>

    @GET("domainStatistics")
    fun getDomainStatistics(): Observable<DomainStatisticsResponseJson>

    /**
     * Retrofit percent-encodes the value because encoded is not set, so a slash in the input stays
     * inside this one segment instead of adding a new one.
     */
    @GET("resetpassword/email_or_username:{email_or_username}")
    fun resetPassword(@Path("email_or_username") emailOrUsername: String): Observable<PasswordResetResponseJson>

    /**
     * Both ids share one segment: courseId 12 and unitId 3 give courseunits/id:12,unit:3.
     */
    @GET("courseunits/id:{course_id},unit:{unit_id}")
    fun getCourseUnit(
        @Path("course_id") courseId: Int,
        @Path("unit_id") unitId: Int
    ): Observable<CourseUnitJson>

    /**
     * Same base path as getCourses, but the id segment narrows the result to a single CourseJson.
     */
    @GET("usercourses/id:{course_id}")
    fun getCourse(@Path("course_id") courseId: Int): Observable<CourseJson>

    /**
     * The body is serialized as a JSON array and the response is read back as a list.
     */
    @POST("iltsession")
    fun postIltSessions(@Body registrationActions: List<ILTRegistrationRequestJson>): Observable<List<ILTRegistrationResponseJson>>

    @GET("coursefiles/id:{course_id}")
    fun getCourseFiles(@Path("course_id") courseId: Int): Observable<CourseSharedFilesResponseJson>

    @PATCH("replies/id:{reply_id},voted:{vote}")
    fun voteReply(
        @Path("reply_id") replyId: Int,
        @Path("vote") up: Int
    ): Observable<SimpleSuccessResponseJson>

    /**
     * searchAudience returns the same response type, from the searchaudience path.
     */
    @GET("searchrecipient/term:{search_query}")
    fun searchRecipients(@Path("search_query") query: String): Observable<MessageSearchRecipientsJson>

    @GET("discussions/id:{discussion_id}")
    fun getDiscussion(@Path("discussion_id") discussionId: Int): Observable<DiscussionJson>

    /**
     * getSentMessages shares this response type and differs only by the fixed sent:true segment.
     */
    @GET("messages")
    fun getMessages(): Observable<MessagesResponseJson>

    /**
     * Deletion reports back only the generic success response, and deleteMessage and
     * deleteDiscussion have the same shape.
     */
    @DELETE("replies/id:{reply_id}")
    fun deleteReply(@Path("reply_id") replyId: Int): Observable<SimpleSuccessResponseJson>

    @GET("searchuserfiles/term:{search_query}")
    fun searchUserFiles(@Path("search_query") query: String): Observable<List<SharedFileJson>>

    @GET("domaininfo")
    fun getDomainInfo(): Observable<DomainInfoJson>

    /**
     * The header value is sent exactly as passed, so the caller builds the complete Authorization
     * value and Retrofit adds nothing to it.
     */
    @GET("login")
    fun login(@Header("Authorization") authorization: String): Observable<SignInResponseJson>

    /**
     * Query and limit share one segment: query a with limit 20 gives alvoNix/query:a,limit:20;
     * getAlvoNixAfter extends this template.
     */
    @GET("alvoNix/query:{search_query},limit:{limit}")
    fun getAlvoNix(
        @Path("search_query") query: String,
        @Path("limit") limit: Int
    ): Observable<AlvoNixResponseJson>

    /**
     * The map values are nullable, so a key may come back without an update object and callers
     * must handle null.
     */
    @POST("submitunits")
    fun submitUnits(@Body unitUpdate: UnitUpdateRequestJson): Observable<Map<String, UnitUpdateResponseJson?>>

    @DELETE("messages/id:{message_id}")
    fun deleteMessage(@Path("message_id") messageId: Int): Observable<SimpleSuccessResponseJson>

    /**
     * PUT sends the same body type that createDiscussion posts, for the discussion named by
     * topicId.
     */
    @PUT("discussions/id:{discussion_id}")
    fun updateDiscussion(
        @Path("discussion_id") topicId: Int,
        @Body updatedTopic: DiscussionTopicToPostJson
    ): Observable<SimpleSuccessResponseJson>

    @DELETE("discussions/id:{discussion_id}")
    fun deleteDiscussion(@Path("discussion_id") topicId: Int): Observable<SimpleSuccessResponseJson>

    @GET("messages/id:{message_id}")
    fun getMessage(@Path("message_id") messageId: Int): Observable<MessageJson>

    @PUT("messages/id:{message_id},viewed:{message_viewed}")
    fun updateMessageViewed(
        @Path("message_id") messageId: Int,
        @Path("message_viewed") viewed: Boolean
    ): Observable<MessageJson>

    @POST("replies")
    fun postReply(@Body replyToSend: DiscussionReplyToSendJson): Observable<SimpleSuccessResponseJson>

    @GET("discussions")
    fun getDiscussions(): Observable<DiscussionsResponseJson>

    /**
     * Unlike updateDiscussion, creating a discussion returns SingleDiscussionResponseJson rather
     * than the generic success response.
     */
    @POST("discussions")
    fun createDiscussion(@Body topicToSend: DiscussionTopicToPostJson): Observable<SingleDiscussionResponseJson>

    @PUT("replies/id:{reply_id}")
    fun updateReply(
        @Path("reply_id") replyId: Int,
        @Body updatedReply: DiscussionReplyToSendJson
    ): Observable<SimpleSuccessResponseJson>

    @GET("messages/sent:true")
    fun getSentMessages(): Observable<MessagesResponseJson>

    @GET("profile")
    fun getProfile(): Observable<UserProfileJson>

    @GET("domainUser/id:{user_id}")
    fun getDomainUser(@Path("user_id") userId: Int): Observable<UserProfileJson>

    @POST("messages")
    fun sendMessage(@Body messageToSend: MessageToSendJson): Observable<SingleMessageResponseJson>

    @GET("usercourses")
    fun getCourses(): Observable<List<CourseJson>>

    @GET
    fun getDomainMap(
        @Url baseUrl: String,
        @Query("name") name: String
    ): Observable<DomainMapJson>

    /**
     * Sent as a GET with no parameters or body, and answered with TermsAcceptanceResponseJson, a
     * different type from getTerms.
     */
    @GET("acceptterms")
    fun acceptTerms(): Observable<TermsAcceptanceResponseJson>

    @POST("courseunitsviewed")
    fun postUnitsViewed(@Body updates: List<UnitViewedUpdateJson>): Observable<List<UnitViewedUpdateResponseJson>>

    /**
     * The placeholder key in this path is userId, not id as in the other paths.
     */
    @GET("userEvents/userId:{user_id}")
    fun getUserEvents(@Path("user_id") userId: Int): Observable<UserEventsResponseJson>

    /**
     * This template is the getAlvoNix path with afterId appended, so a change to one template
     * needs the same change in the other.
     */
    @GET("alvoNix/query:{search_query},limit:{limit},afterId:{afterId}")
    fun getAlvoNixAfter(
        @Path("search_query") query: String,
        @Path("limit") limit: Int,
        @Path("afterId") afterId: Int
    ): Observable<AlvoNixResponseJson>

    @GET("searchaudience/term:{search_query}")
    fun searchAudience(@Path("search_query") query: String): Observable<MessageSearchRecipientsJson>
}

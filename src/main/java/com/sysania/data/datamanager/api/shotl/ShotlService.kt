/*
 * Declares the passenger client's HTTP endpoints as a Retrofit interface: each abstract method
 * stands for one request, its verb and relative path come from the annotations, and Retrofit
 * generates the implementation at runtime. Every method takes User-Agent, Accept-Language and
 * Shotl-Passenger-App values as arguments, so callers supply them on each call. Some calls also
 * carry a session, either as X-Session or as Authorization, while most declare neither. Each
 * method returns an unexecuted Call, so nothing goes over the network until execute or enqueue is
 * invoked, and a single Call instance can run only once.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.shotl.bodies.Area.BodyArea
import com.sysania.domain.api.shotl.bodies.CancelService.BodyCancelService
import com.sysania.domain.api.shotl.bodies.ChangePassword.BodyChangePassword
import com.sysania.domain.api.shotl.bodies.CheckResetPassword.BodyCheckResetPassword
import com.sysania.domain.api.shotl.bodies.CheckService.BodyCheckService
import com.sysania.domain.api.shotl.bodies.ConfirmService.BodyConfirmService
import com.sysania.domain.api.shotl.bodies.FavoritesCreate.BodyFavoritesCreate
import com.sysania.domain.api.shotl.bodies.FavoritesDelete.BodyFavoritesDelete
import com.sysania.domain.api.shotl.bodies.FavoritesEdit.BodyFavoritesEdit
import com.sysania.domain.api.shotl.bodies.History.BodyHistory
import com.sysania.domain.api.shotl.bodies.Login.BodyLogin
import com.sysania.domain.api.shotl.bodies.Logout.BodyLogout
import com.sysania.domain.api.shotl.bodies.NewService.BodyNewService
import com.sysania.domain.api.shotl.bodies.PaymentsCard.BodyPaymentsCard
import com.sysania.domain.api.shotl.bodies.PrebookingCancel.BodyPrebookingCancel
import com.sysania.domain.api.shotl.bodies.PrebookingConfirm.BodyPrebookingConfirm
import com.sysania.domain.api.shotl.bodies.PrebookingMyBookings.BodyPrebookingMyBookings
import com.sysania.domain.api.shotl.bodies.PrebookingNew.BodyPrebookingNew
import com.sysania.domain.api.shotl.bodies.PrebookingRemovePaymentMethod.BodyPrebookingRemovePaymentMethod
import com.sysania.domain.api.shotl.bodies.PrebookingTimeRanges.BodyPrebookingTimeRanges
import com.sysania.domain.api.shotl.bodies.PrebookingUpdatePaymentMethod.BodyPrebookingUpdatePaymentMethod
import com.sysania.domain.api.shotl.bodies.Price.BodyPrice
import com.sysania.domain.api.shotl.bodies.Profile.BodyProfile
import com.sysania.domain.api.shotl.bodies.ReasonCancel.BodyReasonCancel
import com.sysania.domain.api.shotl.bodies.RegisterArea.BodyRegisterArea
import com.sysania.domain.api.shotl.bodies.RegisterEmail.BodyRegisterEmail
import com.sysania.domain.api.shotl.bodies.RegisterInvitationCode.BodyRegisterInvitationCode
import com.sysania.domain.api.shotl.bodies.RegisterPassword.BodyRegisterPassword
import com.sysania.domain.api.shotl.bodies.RegisterPhoneNumber.BodyRegisterPhoneNumber
import com.sysania.domain.api.shotl.bodies.RegisterSMSCode.BodyRegisterSMSCode
import com.sysania.domain.api.shotl.bodies.RegisterSave.BodyRegisterSave
import com.sysania.domain.api.shotl.bodies.ResetPassword.BodyResetPassword
import com.sysania.domain.api.shotl.bodies.SaveResetPassword.BodySaveResetPassword
import com.sysania.domain.api.shotl.bodies.SaveTerms.BodySaveTerms
import com.sysania.domain.api.shotl.bodies.SearchPlaces.BodySearchPlaces
import com.sysania.domain.api.shotl.bodies.ServiceAvailability.BodyServiceAvailability
import com.sysania.domain.api.shotl.bodies.ServiceRemovePaymentMethod.BodyServiceRemovePaymentMethod
import com.sysania.domain.api.shotl.bodies.ServiceUpdatePaymentMethod.BodyServiceUpdatePaymentMethod
import com.sysania.domain.api.shotl.bodies.marknotificationread.BodyMarkNotificationRead
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettings
import com.sysania.domain.api.shotl.responses.Area.ResponseArea
import com.sysania.domain.api.shotl.responses.CancelService.ResponseCancelService
import com.sysania.domain.api.shotl.responses.ChangePassword.ResponseChangePassword
import com.sysania.domain.api.shotl.responses.CheckResetPassword.ResponseCheckResetPassword
import com.sysania.domain.api.shotl.responses.CheckService.ResponseCheckService
import com.sysania.domain.api.shotl.responses.ConfirmService.ResponseConfirmService
import com.sysania.domain.api.shotl.responses.FavoritesCreate.ResponseFavoritesCreate
import com.sysania.domain.api.shotl.responses.FavoritesDelete.ResponseFavoritesDelete
import com.sysania.domain.api.shotl.responses.FavoritesEdit.ResponseFavoritesEdit
import com.sysania.domain.api.shotl.responses.FavoritesGet.ResponseFavoritesGet
import com.sysania.domain.api.shotl.responses.History.ResponseHistory
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.api.shotl.responses.Logout.ResponseLogout
import com.sysania.domain.api.shotl.responses.NewService.ResponseNewService
import com.sysania.domain.api.shotl.responses.PaymentsDeleteCard.ResponsePaymentsDeleteCard
import com.sysania.domain.api.shotl.responses.PaymentsGetCards.ResponsePaymentsGetCards
import com.sysania.domain.api.shotl.responses.PaymentsGetEphemeralKey.ResponsePaymentsGetEphemeralKey
import com.sysania.domain.api.shotl.responses.PaymentsSetCard.ResponsePaymentsSetCard
import com.sysania.domain.api.shotl.responses.PaymentsSetupIntent.ResponsePaymentsSetupIntent
import com.sysania.domain.api.shotl.responses.PrebookingCancel.ResponsePrebookingCancel
import com.sysania.domain.api.shotl.responses.PrebookingConfirm.ResponsePrebookingConfirm
import com.sysania.domain.api.shotl.responses.PrebookingMyBookings.ResponsePrebookingMyBookings
import com.sysania.domain.api.shotl.responses.PrebookingNew.ResponsePrebookingNew
import com.sysania.domain.api.shotl.responses.PrebookingRemovePaymentMethod.ResponsePrebookingRemovePaymentMethod
import com.sysania.domain.api.shotl.responses.PrebookingTimeRanges.ResponsePrebookingTimeRanges
import com.sysania.domain.api.shotl.responses.PrebookingUpdatePaymentMethod.ResponsePrebookingUpdatePaymentMethod
import com.sysania.domain.api.shotl.responses.Price.ResponsePrice
import com.sysania.domain.api.shotl.responses.Profile.ResponseProfile
import com.sysania.domain.api.shotl.responses.ReasonCancel.ResponseReasonCancel
import com.sysania.domain.api.shotl.responses.RegisterArea.ResponseRegisterArea
import com.sysania.domain.api.shotl.responses.RegisterEmail.ResponseRegisterEmail
import com.sysania.domain.api.shotl.responses.RegisterInvitationCode.ResponseRegisterInvitationCode
import com.sysania.domain.api.shotl.responses.RegisterPassword.ResponseRegisterPassword
import com.sysania.domain.api.shotl.responses.RegisterPhoneNumber.ResponseRegisterPhoneNumber
import com.sysania.domain.api.shotl.responses.RegisterSMSCode.ResponseRegisterSMSCode
import com.sysania.domain.api.shotl.responses.RegisterSave.ResponseRegisterSave
import com.sysania.domain.api.shotl.responses.ResetPassword.ResponseResetPassword
import com.sysania.domain.api.shotl.responses.SaveResetPassword.ResponseSaveResetPassword
import com.sysania.domain.api.shotl.responses.SaveTerms.ResponseSaveTerms
import com.sysania.domain.api.shotl.responses.SearchPlaces.ResponseSearchPlaces
import com.sysania.domain.api.shotl.responses.ServiceAvailability.ResponseServiceAvailability
import com.sysania.domain.api.shotl.responses.ServiceRemovePaymentMethod.ResponseServiceRemovePaymentMethod
import com.sysania.domain.api.shotl.responses.ServiceUpdatePaymentMethod.ResponseServiceUpdatePaymentMethod
import com.sysania.domain.api.shotl.responses.getnotifications.ResponseGetNotifications
import com.sysania.domain.api.shotl.responses.getnotificationssettings.ResponseGetNotificationsSettings
import com.sysania.domain.api.shotl.responses.marknotificationread.ResponseMarkNotificationRead
import com.sysania.domain.api.shotl.responses.playerId.ResponsePlayerId
import com.sysania.domain.api.shotl.responses.updatenotificationssettings.ResponseUpdateNotificationsSettings

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * RestAPI for Shotl
 */
interface ShotlService {

    @Headers("content-type:application/json")
    @POST("shotl/client/area")
    fun getArea(@Header("User-Agent") userAgent: String,
                @Header("Accept-Language") acceptLanguage: String,
                @Header("Shotl-Passenger-App") passengerAppName: String,
                @Body body: BodyArea): Call<ResponseArea>

    /**
     * Posts BodyCancelService to shotl/client/cancel. No session header is declared here, unlike
     * getPrice or the payment calls, so the request carries only the three shared headers and the
     * static content-type.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/cancel")
    fun cancelService(@Header("User-Agent") userAgent: String,
                      @Header("Accept-Language") acceptLanguage: String,
                      @Header("Shotl-Passenger-App") passengerAppName: String,
                      @Body body: BodyCancelService): Call<ResponseCancelService>

    /**
     * Posts BodyCheckService to shotl/client/booking/check. Retrofit looks up a request-body
     * converter for each method when it first parses that method. If no converter can handle the
     * body type, the first call of this method throws IllegalArgumentException before any request
     * is made.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/booking/check")
    fun checkService(@Header("User-Agent") userAgent: String,
                     @Header("Accept-Language") acceptLanguage: String,
                     @Header("Shotl-Passenger-App") passengerAppName: String,
                     @Body body: BodyCheckService): Call<ResponseCheckService>

    /**
     * Posts BodyConfirmService to shotl/client/confirm. Executing the same returned Call twice
     * throws IllegalStateException, so a retry after a failure needs clone() or a new call to this
     * method.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/confirm")
    fun confirmService(@Header("User-Agent") userAgent: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Header("Shotl-Passenger-App") passengerAppName: String,
                       @Body body: BodyConfirmService): Call<ResponseConfirmService>

    @Headers("content-type:application/json")
    @POST("shotl/client/history")
    fun history(@Header("User-Agent") userAgent: String,
                @Header("Accept-Language") acceptLanguage: String,
                @Header("Shotl-Passenger-App") passengerAppName: String,
                @Body body: BodyHistory): Call<ResponseHistory>

    /**
     * Posts BodyLogin to shotl/client/login. Like the other register and password calls, it has
     * only the three shared headers and no session header.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/login")
    fun login(@Header("User-Agent") userAgent: String,
              @Header("Accept-Language") acceptLanguage: String,
              @Header("Shotl-Passenger-App") passengerAppName: String,
              @Body body: BodyLogin): Call<ResponseLogin>

    /**
     * Posts BodyLogout to shotl/client/logout with no X-Session or Authorization header, so the
     * request carries only the body and the shared headers.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/logout")
    fun logout(@Header("User-Agent") userAgent: String,
              @Header("Accept-Language") acceptLanguage: String,
              @Header("Shotl-Passenger-App") passengerAppName: String,
              @Body body: BodyLogout): Call<ResponseLogout>

    /**
     * Posts BodyPrice to shotl/client/price. Unlike the booking calls above, it requires an
     * X-Session header. The parameter is a non-null String, so Kotlin callers cannot omit it, and
     * Retrofit sends the value as given.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/price")
    fun getPrice(@Header("User-Agent") userAgent: String,
                 @Header("Accept-Language") acceptLanguage: String,
                 @Header("Shotl-Passenger-App") passengerAppName: String,
                 @Header("X-Session") session: String,
                 @Body body: BodyPrice): Call<ResponsePrice>

    /**
     * Posts BodyProfile to shotl/client/profile with only the three shared headers.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/profile")
    fun updateProfile(@Header("User-Agent") userAgent: String,
              @Header("Accept-Language") acceptLanguage: String,
              @Header("Shotl-Passenger-App") passengerAppName: String,
              @Body body: BodyProfile): Call<ResponseProfile>

    /**
     * Posts BodyChangePassword to the change-password sub-path of the profile endpoint. The path
     * is a literal with no placeholders, so no argument affects the URL.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/profile/change-password")
    fun changePassword(@Header("User-Agent") userAgent: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Header("Shotl-Passenger-App") passengerAppName: String,
                       @Body body: BodyChangePassword): Call<ResponseChangePassword>

    @Headers("content-type:application/json")
    @POST("shotl/client/register/phone_number")
    fun registerPhoneNumber(@Header("User-Agent") userAgent: String,
                            @Header("Accept-Language") acceptLanguage: String,
                            @Header("Shotl-Passenger-App") passengerAppName: String,
                            @Body body: BodyRegisterPhoneNumber): Call<ResponseRegisterPhoneNumber>

    /**
     * Posts BodyRegisterSave to register/save. The register paths use underscores (phone_number,
     * sms_code) while the reset-password paths use hyphens, so path strings must be copied exactly
     * when adding or changing endpoints.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/register/save")
    fun registerSave(@Header("User-Agent") userAgent: String,
                            @Header("Accept-Language") acceptLanguage: String,
                            @Header("Shotl-Passenger-App") passengerAppName: String,
                            @Body body: BodyRegisterSave): Call<ResponseRegisterSave>

    /**
     * Posts to shotl/client/register/area, which is a different path from getArea's
     * shotl/client/area. Each of the two returns its own response type.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/register/area")
    fun registerArea(@Header("User-Agent") userAgent: String,
                     @Header("Accept-Language") acceptLanguage: String,
                     @Header("Shotl-Passenger-App") passengerAppName: String,
                     @Body body: BodyRegisterArea): Call<ResponseRegisterArea>

    /**
     * Posts BodyRegisterEmail to shotl/client/register/email with the three shared headers.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/register/email")
    fun registerEmail(@Header("User-Agent") userAgent: String,
                     @Header("Accept-Language") acceptLanguage: String,
                     @Header("Shotl-Passenger-App") passengerAppName: String,
                     @Body body: BodyRegisterEmail): Call<ResponseRegisterEmail>

    /**
     * Posts BodyRegisterSMSCode to register/sms_code. Only the path string reaches the server; the
     * Kotlin method name has no effect on the request.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/register/sms_code")
    fun registerSMSCode(@Header("User-Agent") userAgent: String,
                        @Header("Accept-Language") acceptLanguage: String,
                        @Header("Shotl-Passenger-App") passengerAppName: String,
                        @Body body: BodyRegisterSMSCode): Call<ResponseRegisterSMSCode>

    /**
     * Posts BodyRegisterInvitationCode to register/invitation_code with the three shared headers.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/register/invitation_code")
    fun registerInvitationCode(@Header("User-Agent") userAgent: String,
                               @Header("Accept-Language") acceptLanguage: String,
                               @Header("Shotl-Passenger-App") passengerAppName: String,
                               @Body body: BodyRegisterInvitationCode): Call<ResponseRegisterInvitationCode>

    /**
     * Posts BodyRegisterPassword to register/password with the three shared headers.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/register/password")
    fun registerPassword(@Header("User-Agent") userAgent: String,
                         @Header("Accept-Language") acceptLanguage: String,
                         @Header("Shotl-Passenger-App") passengerAppName: String,
                         @Body body: BodyRegisterPassword): Call<ResponseRegisterPassword>

    /**
     * Posts BodyNewService to shotl/client/service, with the path in the singular. The
     * payment-method calls at the end of the interface use the plural services/{service_id}, so
     * the two path forms are not interchangeable.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/service")
    fun newService(@Header("User-Agent") userAgent: String,
                        @Header("Accept-Language") acceptLanguage: String,
                        @Header("Shotl-Passenger-App") passengerAppName: String,
                        @Body body: BodyNewService): Call<ResponseNewService>


    @Headers("content-type:application/json")
    @POST("shotl/client/service-availability")
    fun checkServiceAvailability(@Header("User-Agent") userAgent: String,
                            @Header("Accept-Language") acceptLanguage: String,
                            @Header("Shotl-Passenger-App") passengerAppName: String,
                            @Header("X-Session") session: String?,
                            @Body body: BodyServiceAvailability): Call<ResponseServiceAvailability>

    @Headers("content-type:application/json")
    @POST("notifications/push/{id}/read")
    fun markNotificationRead(@Header("User-Agent") userAgent: String,
                             @Header("Accept-Language") acceptLanguage: String,
                             @Header("Shotl-Passenger-App") passengerAppName: String,
                             @Header("Authorization") session: String,
                             @Path("id") id: String,
                             @Body body: BodyMarkNotificationRead):
            Call<ResponseMarkNotificationRead>

    /**
     * Posts BodySaveTerms to shotl/client/terms/save with the three shared headers.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/terms/save")
    fun saveTerms(@Header("User-Agent") userAgent: String,
                  @Header("Accept-Language") acceptLanguage: String,
                  @Header("Shotl-Passenger-App") passengerAppName: String,
                  @Body body: BodySaveTerms): Call<ResponseSaveTerms>

    /**
     * Posts BodyResetPassword to shotl/client/reset-password. This is the first of three
     * reset-password paths (reset-password, reset-password/check and reset-password/save). Each is
     * a separate POST, and the interface does not enforce any order between them.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/reset-password")
    fun resetPassword(@Header("User-Agent") userAgent: String,
                                @Header("Accept-Language") acceptLanguage: String,
                                @Header("Shotl-Passenger-App") passengerAppName: String,
                                @Body body: BodyResetPassword): Call<ResponseResetPassword>

    /**
     * Posts BodyCheckResetPassword to reset-password/check, a sub-path of resetPassword's
     * endpoint.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/reset-password/check")
    fun checkResetPassword(@Header("User-Agent") userAgent: String,
                     @Header("Accept-Language") acceptLanguage: String,
                     @Header("Shotl-Passenger-App") passengerAppName: String,
                     @Body body: BodyCheckResetPassword): Call<ResponseCheckResetPassword>

    /**
     * Posts BodySaveResetPassword to reset-password/save with the three shared headers.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/reset-password/save")
    fun saveResetPassword(@Header("User-Agent") userAgent: String,
                           @Header("Accept-Language") acceptLanguage: String,
                           @Header("Shotl-Passenger-App") passengerAppName: String,
                           @Body body: BodySaveResetPassword): Call<ResponseSaveResetPassword>

    /**
     * Posts BodyReasonCancel to shotl/client/cancel/reason, a sub-path of cancelService's
     * endpoint. The Accept-Language value comes from the parameter named acceptanceLanguage. Only
     * the annotation string decides the header name, so renaming the parameter changes nothing on
     * the wire.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/cancel/reason")
    fun reasonCancel(@Header("User-Agent") userAgent: String,
                                 @Header("Accept-Language") acceptanceLanguage: String,
                                 @Header("Shotl-Passenger-App") passengerAppName: String,
                                 @Body body: BodyReasonCancel): Call<ResponseReasonCancel>

    /**
     * Posts BodySearchPlaces to shotl/client/places/search with the three shared headers.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/places/search")
    fun searchPlaces(@Header("User-Agent") userAgent: String,
                     @Header("Accept-Language") acceptLanguage: String,
                     @Header("Shotl-Passenger-App") passengerAppName: String,
                     @Body body: BodySearchPlaces): Call<ResponseSearchPlaces>

    @Headers("content-type:application/json")
    @GET("notifications/settings")
    fun getNotificationsSettings(@Header("User-Agent") userAgent: String,
                                 @Header("Accept-Language") acceptLanguage: String,
                                 @Header("Shotl-Passenger-App") passengerAppName: String,
                                 @Header("Authorization") session: String):
            Call<ResponseGetNotificationsSettings>

    @HTTP(method = "DELETE", path = "shotl/client/favorite", hasBody = true)
    @Headers("content-type:application/json")
    fun favoriteDelete(@Header("User-Agent") userAgent: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Header("Shotl-Passenger-App") passengerAppName: String,
                       @Body body: BodyFavoritesDelete): Call<ResponseFavoritesDelete>

    /**
     * Shares the shotl/client/favorite path with favoriteDelete and favoriteEdit. Only the verb
     * tells the server which operation is meant: POST here, DELETE and PATCH in the other two.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/favorite")
    fun favoriteCreate(@Header("User-Agent") userAgent: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Header("Shotl-Passenger-App") passengerAppName: String,
                       @Body body: BodyFavoritesCreate): Call<ResponseFavoritesCreate>

    /**
     * Sends BodyFavoritesEdit with PATCH to the same favorite path. Changing the verb to POST
     * would make the request identical in shape to favoriteCreate.
     */
    @Headers("content-type:application/json")
    @PATCH("shotl/client/favorite")
    fun favoriteEdit(@Header("User-Agent") userAgent: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Header("Shotl-Passenger-App") passengerAppName: String,
                       @Body body: BodyFavoritesEdit): Call<ResponseFavoritesEdit>

    /**
     * Reads from favorites rather than shotl/client/favorite, and authenticates with Authorization
     * rather than sending only the shared headers like the write calls. With a JSON converter, the
     * List return type requires the response body to be a top-level array. An object fails
     * conversion, which surfaces as onFailure or as an exception from execute.
     */
    @Headers("content-type:application/json")
    @GET("favorites")
    fun favoritesGet(@Header("User-Agent") userAgent: String,
                       @Header("Accept-Language") acceptLanguage: String,
                       @Header("Shotl-Passenger-App") passengerAppName: String,
                       @Header("Authorization") session: String):
            Call<List<ResponseFavoritesGet>>

    @Headers("content-type:application/json")
    @GET("notifications/push")
    fun getNotifications(@Header("User-Agent") userAgent: String,
                         @Header("Accept-Language") acceptLanguage: String,
                         @Header("Shotl-Passenger-App") passengerAppName: String,
                         @Header("Authorization") session: String,
                         @Query("offset") offset: Int,
                         @Query("limit") limit: Int,
                         @Query("oldest_date") oldestDate: String):
            Call<List<ResponseGetNotifications>>

    /**
     * Sends BodyUpdateNotificationsSettings with PUT to the same notifications/settings path that
     * getNotificationsSettings reads. Both calls authenticate through the Authorization header.
     */
    @Headers("content-type:application/json")
    @PUT("notifications/settings")
    fun updateNotificationsSettings(@Header("User-Agent") userAgent: String,
                                    @Header("Accept-Language") acceptLanguage: String,
                                    @Header("Shotl-Passenger-App") passengerAppName: String,
                                    @Header("Authorization") session: String,
                                    @Body updateNotificationsSettings:
                                    BodyUpdateNotificationsSettings):
            Call<ResponseUpdateNotificationsSettings>

    @PUT("devices/{player_id}")
    @Headers("content-type:application/json")
    fun playerId(@Header("User-Agent") userAgent: String,
                 @Header("Accept-Language") acceptLanguage: String,
                 @Header("Shotl-Passenger-App") passengerAppName: String,
                 @Header("Authorization") session: String,
                 @Path("player_id") playerId: String): Call<ResponsePlayerId>

    /**
     * Uses PATCH on pre-booking/confirm, while the sibling pre-booking calls use POST or DELETE.
     * The verb for each path must match what the server accepts for it.
     */
    @Headers("content-type:application/json")
    @PATCH("shotl/client/booking/pre-booking/confirm")
    fun prebookingConfirm(@Header("User-Agent") userAgent: String,
                          @Header("Accept-Language") acceptLanguage: String,
                          @Header("Shotl-Passenger-App") passengerAppName: String,
                          @Body body: BodyPrebookingConfirm):
            Call<ResponsePrebookingConfirm>

    /**
     * Posts BodyPrebookingTimeRanges to pre-booking/time-ranges with the three shared headers.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/booking/pre-booking/time-ranges")
    fun prebookingTimeRanges(@Header("User-Agent") userAgent: String,
                          @Header("Accept-Language") acceptLanguage: String,
                          @Header("Shotl-Passenger-App") passengerAppName: String,
                          @Body body: BodyPrebookingTimeRanges):
            Call<ResponsePrebookingTimeRanges>

    /**
     * Posts BodyPrebookingNew to pre-booking/new and returns a single ResponsePrebookingNew.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/booking/pre-booking/new")
    fun prebookingNew(@Header("User-Agent") userAgent: String,
                      @Header("Accept-Language") acceptLanguage: String,
                      @Header("Shotl-Passenger-App") passengerAppName: String,
                      @Body body: BodyPrebookingNew):
            Call<ResponsePrebookingNew>

    /**
     * Uses POST to read bookings so that BodyPrebookingMyBookings can carry the criteria. The
     * result is a single ResponsePrebookingMyBookings object, not a List as with favoritesGet.
     */
    @Headers("content-type:application/json")
    @POST("shotl/client/booking/pre-booking/my-bookings")
    fun prebookingMyBookings(@Header("User-Agent") userAgent: String,
                      @Header("Accept-Language") acceptLanguage: String,
                      @Header("Shotl-Passenger-App") passengerAppName: String,
                      @Body body: BodyPrebookingMyBookings):
            Call<ResponsePrebookingMyBookings>

    @HTTP(method = "DELETE", path = "shotl/client/booking/pre-booking/cancel", hasBody = true)
    @Headers("content-type:application/json")
    fun prebookingCancel(@Header("User-Agent") userAgent: String,
                         @Header("Accept-Language") acceptLanguage: String,
                         @Header("Shotl-Passenger-App") passengerAppName: String,
                         @Body body: BodyPrebookingCancel):
            Call<ResponsePrebookingCancel>

    /**
     * Payments
     */

    @GET("shotl/client/payments/stripe/cards")
    @Headers("content-type:application/json")
    fun paymentsGetCards(@Header("User-Agent") userAgent: String,
                         @Header("Accept-Language") acceptLanguage: String,
                         @Header("Shotl-Passenger-App") passengerAppName: String,
                         @Header("X-Session") session: String):
            Call<ResponsePaymentsGetCards>

    @HTTP(method = "DELETE", path = "shotl/client/payments/stripe/cards/{id}")
    @Headers("content-type:application/json")
    fun paymentsDeleteCard(@Header("User-Agent") userAgent: String,
                         @Header("Accept-Language") acceptLanguage: String,
                         @Header("Shotl-Passenger-App") passengerAppName: String,
                         @Header("X-Session") session: String,
                         @Path("id") cardId: String): Call<ResponsePaymentsDeleteCard>

    /**
     * Sends a PUT to the same cards/{id} path that paymentsDeleteCard targets, with the id taken
     * from paymentMethodId and BodyPaymentsCard as the body. The verb alone separates setting a
     * card from deleting it.
     */
    @PUT("shotl/client/payments/stripe/cards/{id}")
    @Headers("content-type:application/json")
    fun paymentsSetCard(@Header("User-Agent") userAgent: String,
                                  @Header("Accept-Language") acceptLanguage: String,
                                  @Header("Shotl-Passenger-App") passengerAppName: String,
                                  @Header("X-Session") session: String,
                                  @Path("id") paymentMethodId: String,
                                  @Body body: BodyPaymentsCard):
            Call<ResponsePaymentsSetCard>

    @POST("shotl/client/payments/stripe/setup-intent")
    @Headers("content-type:application/json")
    fun paymentsGetClientSecret(@Header("User-Agent") userAgent: String,
                          @Header("Accept-Language") acceptLanguage: String,
                          @Header("Shotl-Passenger-App") passengerAppName: String,
                          @Header("X-Session") session: String):
            Call<ResponsePaymentsSetupIntent>

    /**
     * Has the same shape as paymentsGetClientSecret: an empty-bodied POST to ephemeral-key,
     * identified only by its headers. The four payment-method calls after it differ only in
     * services/ versus bookings/ and update versus remove, so choosing the wrong one sends the
     * body to the other resource kind.
     */
    @POST("shotl/client/payments/stripe/ephemeral-key")
    @Headers("content-type:application/json")
    fun paymentsGetEphemeralKey(@Header("User-Agent") userAgent: String,
                                @Header("Accept-Language") acceptLanguage: String,
                                @Header("Shotl-Passenger-App") passengerAppName: String,
                                @Header("X-Session") session: String):
            Call<ResponsePaymentsGetEphemeralKey>

    /**
     * Update reservation's payment method
     */
    @POST("shotl/client/services/{service_id}/update-payment-method")
    @Headers("content-type:application/json")
    fun serviceUpdatePaymentMethod(@Header("User-Agent") userAgent: String,
                              @Header("Accept-Language") acceptLanguage: String,
                              @Header("Shotl-Passenger-App") passengerAppName: String,
                              @Header("X-Session") session: String,
                              @Path("service_id") serviceID: String,
                              @Body body: BodyServiceUpdatePaymentMethod):
            Call<ResponseServiceUpdatePaymentMethod>

    /**
     * Update prebooking's payment method
     */
    @POST("shotl/client/bookings/{service_id}/update-payment-method")
    @Headers("content-type:application/json")
    fun myBookingsUpdatePaymentMethod(@Header("User-Agent") userAgent: String,
                                   @Header("Accept-Language") acceptLanguage: String,
                                   @Header("Shotl-Passenger-App") passengerAppName: String,
                                   @Header("X-Session") session: String,
                                   @Path("service_id") serviceID: String,
                                   @Body body: BodyPrebookingUpdatePaymentMethod):
            Call<ResponsePrebookingUpdatePaymentMethod>

    /**
     * Remove reservation's payment method
     */
    @POST("shotl/client/services/{service_id}/remove-payment-method")
    @Headers("content-type:application/json")
    fun serviceRemovePaymentMethod(@Header("User-Agent") userAgent: String,
                                   @Header("Accept-Language") acceptLanguage: String,
                                   @Header("Shotl-Passenger-App") passengerAppName: String,
                                   @Header("X-Session") session: String,
                                   @Path("service_id") serviceID: String,
                                   @Body body: BodyServiceRemovePaymentMethod):
            Call<ResponseServiceRemovePaymentMethod>

    /**
     * Remove prebooking's payment method
     */
    @POST("shotl/client/bookings/{service_id}/remove-payment-method")
    @Headers("content-type:application/json")
    fun myBookingsRemovePaymentMethod(@Header("User-Agent") userAgent: String,
                                   @Header("Accept-Language") acceptLanguage: String,
                                   @Header("Shotl-Passenger-App") passengerAppName: String,
                                   @Header("X-Session") session: String,
                                   @Path("service_id") serviceID: String,
                                   @Body body: BodyPrebookingRemovePaymentMethod):
            Call<ResponsePrebookingRemovePaymentMethod>

}

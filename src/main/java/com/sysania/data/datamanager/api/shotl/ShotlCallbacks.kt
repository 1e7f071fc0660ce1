/*
 * Declares the listener contracts through which asynchronous API results are handed back to
 * callers, grouped into nested interfaces by feature such as login, registration, prebooking,
 * favorites, payments, notifications, areas and rides. Each innermost interface pairs a success
 * method carrying the parsed response with one or more failure methods, and a caller supplies an
 * implementation that is told the outcome of a request. Older groups expose a single argument-free
 * error method, while newer ones split failure into an Error method that receives a
 * ShotlNewAPIError and an argument-free Fail method. Nothing here holds state or fixes an order of
 * calls; sequencing, threading and which method fires are decided wholly by the code that invokes
 * these contracts.
 */
package com.sysania.data.datamanager.api.shotl

import com.sysania.domain.api.gmaps.responses.getDirections.ResponseGetDirections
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
import com.sysania.domain.api.shotl.responses.PaymentsSetupIntent.ResponsePaymentsSetupIntent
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
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError
import com.sysania.domain.api.shotl.responses.areabases.ResponseAreaBases
import com.sysania.domain.api.shotl.responses.areaconfig.ResponseAreaConfig
import com.sysania.domain.api.shotl.responses.areageo.ResponseAreaGeo
import com.sysania.domain.api.shotl.responses.contact.ResponseContactInfoArea
import com.sysania.domain.api.shotl.responses.getcurrentrides.ResponseGetCurrentRides
import com.sysania.domain.api.shotl.responses.gethistoryrides.ResponseGetHistoryRides
import com.sysania.domain.api.shotl.responses.getnotifications.ResponseGetNotifications
import com.sysania.domain.api.shotl.responses.getnotificationssettings.ResponseGetNotificationsSettings
import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.sysania.domain.api.shotl.responses.newride.ResponseNewRide
import com.sysania.domain.entities.Ride
import com.google.gson.Gson

/**
 * Has no members of its own and serves only as a namespace, so listeners implement a nested type
 * such as ShotlCallbacks.Payments.GetCards. Each method name carries its operation, for example
 * onLoginError versus onLogoutError, so one class can implement several of these interfaces
 * without signature clashes. Kotlin makes every implementer supply each abstract method, so adding
 * a method to any interface here breaks every existing listener of it at compile time.
 */
interface ShotlCallbacks {

    /**
     * Three outcomes instead of two: besides success and a plain error, onLoginUserEmpty is a
     * separate argument-free outcome that a listener must handle on its own.
     */
    interface Login {
        fun onLoginSuccess(responseLogin: ResponseLogin)
        fun onLoginError()
        fun onLoginUserEmpty()
    }

    interface Logout {
        fun onLogoutSuccess(responseLogout: ResponseLogout)
        fun onLogoutError()
    }

    interface NewService {
        fun onNewServiceSuccess(responseNewService: ResponseNewService)
        fun onNewServiceError()
    }

    interface Area {
        fun onAreaSuccess(responseArea: ResponseArea)
        fun onAreaError()
    }

    interface CancelService {
        fun onCancelServiceSuccess(responseCancelService: ResponseCancelService)
        fun onCancelServiceError()
    }

    interface ChangePassword {
        fun onChangePasswordSuccess(responseChangePassword: ResponseChangePassword)
        fun onChangePasswordError()
    }

    interface ConfirmService {
        fun onConfirmServiceSuccess(responseConfirmService: ResponseConfirmService)
        fun onConfirmServiceError()
    }

    interface CheckService {
        fun onCheckServiceSuccess(responseCheckService: ResponseCheckService)
        fun onCheckServiceError()
    }

    interface UpdateProfile {
        fun onUpdateProfileSuccess(responseProfile: ResponseProfile)
        fun onUpdateProfileError()
    }

    interface SearchPlaces {
        fun onSearchPlacesSuccess(responseSearchPlaces: ResponseSearchPlaces)
        fun onSearchPlacesError()
    }

    /**
     * Both success methods receive the same ResponseHistory type, so the payload cannot say which
     * kind of load it answers; the invoking code signals that only by choosing the method, and an
     * implementation should not treat the two as interchangeable.
     */
    interface History {
        fun onInitialHistorySuccess(responseHistory: ResponseHistory)
        fun onHistorySuccess(responseHistory: ResponseHistory)
        fun onHistoryError()
    }

    interface ResetPassword {
        fun onResetPasswordSuccess(responseResetPassword: ResponseResetPassword)
        fun onResetPasswordError()
    }

    interface ResetPasswordCheck {
        fun onResetPasswordCheckSuccess(responseCheckResetPassword: ResponseCheckResetPassword)
        fun onResetPasswordCheckError()
    }

    interface ResetPasswordSave {
        fun onResetPasswordSaveSuccess(responseResetPasswordSave: ResponseSaveResetPassword)
        fun onResetPasswordSaveError()
    }

    interface SaveTerms {
        fun onSaveTermsSuccess(responseSaveTerms: ResponseSaveTerms)
        fun onSaveTermsError()
    }

    /**
     * Groups one contract per registration request; nothing in these types enforces an order
     * between the steps, so any sequencing lives with the code that issues the requests.
     */
    interface Register {
        interface Area {
            fun onRegisterAreaSuccess(responseRegisterArea: ResponseRegisterArea)
            fun onRegisterAreaError()
        }

        interface InvitationCode {
            fun onRegisterInvitationCodeSuccess(responseRegisterInvitationCode: ResponseRegisterInvitationCode)
            fun onRegisterInvitationCodeError()
        }

        /**
         * A first send and a resend report success through different methods with the same
         * ResponseRegisterPhoneNumber payload, but share one error method, so on failure the
         * arguments do not say which of the two requests failed.
         */
        interface PhoneNumber {
            fun onRegisterPhoneNumberSuccess(responseRegisterPhoneNumber: ResponseRegisterPhoneNumber)
            fun onRegisterResendPhoneNumberSuccess(responseRegisterPhoneNumber: ResponseRegisterPhoneNumber)
            fun onRegisterPhoneNumberError()
        }

        interface SMSCode {
            fun onRegisterSMSCodeSuccess(responseRegisterSMSCode: ResponseRegisterSMSCode)
            fun onRegisterSMSCodeError()
        }

        interface Email {
            fun onRegisterEmailSuccess(responseRegisterEmail: ResponseRegisterEmail)
            fun onRegisterEmailError()
        }

        interface Password {
            fun onRegisterPasswordSuccess(responseRegisterPassword: ResponseRegisterPassword)
            fun onRegisterPasswordError()
        }

        interface Save {
            fun onRegisterSaveSuccess(responseRegisterSave: ResponseRegisterSave)
            fun onRegisterSaveError()
        }
    }

    /**
     * As with registration, nothing here ties TimeRanges, New and Confirm together; each is an
     * independent contract using the older single argument-free error.
     */
    interface Prebooking {
        interface TimeRanges {
            fun onTimeRangesPrebookingSuccess(responsePrebookingTimeRanges: ResponsePrebookingTimeRanges)
            fun onTimeRangesPrebookingError()
        }

        interface New {
            fun onNewPrebookingSuccess(responsePrebookingNew: ResponsePrebookingNew)
            fun onNewPrebookingError()
        }

        interface Confirm {
            fun onConfirmPrebookingSuccess(responsePrebookingConfirm: ResponsePrebookingConfirm)
            fun onConfirmPrebookingError()
        }
    }

    interface MyBookings {
        interface Get {
            fun onGetMyBookingsSuccess(responsePrebookingMyBookings: ResponsePrebookingMyBookings)
            fun onGetMyBookingsError()
        }

        /**
         * Success carries no response body, so a listener that needs to know which booking was
         * cancelled must keep that itself before the request is made.
         */
        interface Cancel {
            fun onCancelMyBookingSuccess()
            fun onCancelMyBookingError()
        }
    }

    /**
     * Get delivers a List of ResponseFavoritesGet and uses the Error/Fail split, while Create,
     * Edit and Delete keep the single argument-free error; one class covering all four therefore
     * handles two different failure shapes.
     */
    interface Favorites {
        interface Get {
            fun onGetFavoriteSuccess(responseFavoritesGet: List<ResponseFavoritesGet>)
            fun onGetFavoriteError(responseError: ShotlNewAPIError)
            fun onGetFavoriteFail()
        }

        interface Create {
            fun onCreateFavoriteSuccess(responseFavoritesCreate: ResponseFavoritesCreate)
            fun onCreateFavoriteError()
        }

        interface Edit {
            fun onEditFavoriteSuccess(responseFavoritesEdit: ResponseFavoritesEdit)
            fun onEditFavoriteError()
        }

        interface Delete {
            fun onDeleteFavoriteSuccess(responseFavoritesDelete: ResponseFavoritesDelete)
            fun onDeleteFavoriteError()
        }
    }

    /**
     * All ten members follow the three-method shape: a success method, an Error method receiving a
     * ShotlNewAPIError, and an argument-free Fail method.
     */
    interface Payments {
        interface SetupIntent {
            fun onSetupIntentSuccess(responsePaymentsSetupIntent: ResponsePaymentsSetupIntent)
            fun onSetupIntentError(responseError: ShotlNewAPIError)
            fun onSetupIntentFail()
        }

        /**
         * Unlike its siblings, success here passes no data, so the listener learns only that the
         * call succeeded.
         */
        interface SetCard {
            fun onSetCardSuccess()
            fun onSetCardError(responseError: ShotlNewAPIError)
            fun onSetCardFail()
        }

        interface GetCards {
            fun onGetCardsSuccess(responsePaymentsGetCards: ResponsePaymentsGetCards)
            fun onGetCardsError(responseError: ShotlNewAPIError)
            fun onGetCardsFail()
        }

        interface EphemeralKey {
            fun onGetEphemeralKeySuccess(responsePaymentsGetEphemeralKey: ResponsePaymentsGetEphemeralKey)
            fun onGetEphemeralKeyError(responseError: ShotlNewAPIError)
            fun onGetEphemeralKeyFail()
        }

        interface DeleteCard {
            fun onDeleteCardSuccess(responsePaymentsDeleteCard: ResponsePaymentsDeleteCard)
            fun onDeleteCardError(responseError: ShotlNewAPIError)
            fun onDeleteCardFail()
        }

        interface Price {
            fun onPriceSuccess(responsePrice: ResponsePrice)
            fun onPriceError(responseError: ShotlNewAPIError)
            fun onPriceFail()
        }

        interface ServiceUpdatePaymentMethod {
            fun onServiceUpdatePaymentMethodSuccess(responseServiceUpdatePaymentMethod: ResponseServiceUpdatePaymentMethod)
            fun onServiceUpdatePaymentMethodError(responseError: ShotlNewAPIError)
            fun onServiceUpdatePaymentMethodFail()
        }

        interface ServiceRemovePaymentMethod {
            fun onServiceRemovePaymentMethodSuccess(responseServiceRemovePaymentMethod: ResponseServiceRemovePaymentMethod)
            fun onServiceRemovePaymentMethodError(responseError: ShotlNewAPIError)
            fun onServiceRemovePaymentMethodFail()
        }

        interface PrebookingUpdatePaymentMethod {
            fun onPrebookingUpdatePaymentMethodSuccess(responsePrebookingUpdatePaymentMethod: ResponsePrebookingUpdatePaymentMethod)
            fun onPrebookingUpdatePaymentMethodError(responseError: ShotlNewAPIError)
            fun onPrebookingUpdatePaymentMethodFail()
        }

        interface PrebookingRemovePaymentMethod {
            fun onPrebookingRemovePaymentMethodSuccess(responsePrebookingRemovePaymentMethod: ResponsePrebookingRemovePaymentMethod)
            fun onPrebookingRemovePaymentMethodError(responseError: ShotlNewAPIError)
            fun onPrebookingRemovePaymentMethodFail()
        }
    }

    /**
     * Sits at the top level rather than under Payments or Rides, yet uses the same Error/Fail
     * split as those groups.
     */
    interface CheckServiceAvailability {
        fun onServiceAvailabilitySuccess(responseServiceAvailability: ResponseServiceAvailability)
        fun onServiceAvailabilityError(responseError: ShotlNewAPIError)
        fun onServiceAvailabilityFail()
    }

    /**
     * Keeps the older two-method shape, with no error object passed on failure.
     */
    interface ReasonCancelService {
        fun onReasonCancelServiceSuccess(responseReasonCancel: ResponseReasonCancel)
        fun onReasonCancelServiceError()
    }

    /**
     * Read and UpdateSettings report success without data, whereas Get delivers a List of
     * ResponseGetNotifications and GetSettings a single settings response; every member has both
     * Error and Fail.
     */
    interface Notifications {
        interface Get {
            fun onGetNotificationsSuccess(responseGetNotifications: List<ResponseGetNotifications>)
            fun onGetNotificationsError(responseError: ShotlNewAPIError)
            fun onGetNotificationsFail()
        }

        interface Read {
            fun onReadNotificationSuccess()
            fun onReadNotificationError(responseError: ShotlNewAPIError)
            fun onReadNotificationFail()
        }

        interface GetSettings {
            fun onGetNotificationsSettingsSuccess(responseGetNotificationsSettings: ResponseGetNotificationsSettings)
            fun onGetNotificationsSettingsError(responseError: ShotlNewAPIError)
            fun onGetNotificationsSettingsFail()
        }

        interface UpdateSettings {
            fun onUpdateNotificationsSettingsSuccess()
            fun onUpdateNotificationsSettingsError(responseError: ShotlNewAPIError)
            fun onUpdateNotificationsSettingsFail()
        }
    }

    /**
     * A top-level three-method contract whose success method takes no argument.
     */
    interface PlayerId {
        fun onPlayerIdSuccess()
        fun onPlayerIdError(responseError: ShotlNewAPIError)
        fun onPlayerIdFail()
    }

    /**
     * Results arrive as ResponseGetDirections from the gmaps package rather than a shotl response,
     * and neither member receives a ShotlNewAPIError on failure.
     */
    interface GMaps {
        interface GetDirections {
            fun onGetDirectionsPickupToDropoffSuccess(responseGetDirections: ResponseGetDirections)
            fun onGetDirectionsError()
        }

        /**
         * Two success methods, one per walking leg, share one payload type and one error method;
         * when both legs are requested, a listener receiving onGetDirectionsWalkingError cannot
         * tell from the arguments which leg failed.
         */
        interface GetDirectionsWalking {
            fun onGetDirectionsWalkingStartToPickupSuccess(responseGetDirectionsWalking: ResponseGetDirections)
            fun onGetDirectionsWalkingDropoffToEndSuccess(responseGetDirectionsWalking: ResponseGetDirections)
            fun onGetDirectionsWalkingError()
        }
    }

    interface AreaV2 {
        interface Geo {
            /**
             * Besides the response, the success method hands over a Gson instance, so the listener
             * can run further JSON conversion without creating its own.
             */
            fun onAreaGeoSuccess(responseAreaGeo: ResponseAreaGeo, gson: Gson)
            fun onAreaGeoError(responseError: ShotlNewAPIError)
            fun onAreaGeoFail()
        }

        interface Config {
            fun onAreaConfigSuccess(responseAreaConfig: ResponseAreaConfig)
            fun onAreaConfigError(responseError: ShotlNewAPIError)
            fun onAreaConfigFail()
        }

        interface Bases {
            /**
             * The domain Area type is written out in full because inside ShotlCallbacks the bare
             * name Area resolves to the nested callback interface Area declared above; shortening
             * it would turn this parameter into that callback type.
             */
            fun onAreaBasesSuccess(responseAreaBasesList: List<ResponseAreaBases>, area: com.sysania.domain.entities.Area)
            fun onAreaBasesError(responseError: ShotlNewAPIError)
            fun onAreaBasesFail()
        }
    }

    interface ContactInfo {
        fun onContactInfoSuccess(responseContactInfoAreas: List<ResponseContactInfoArea>)
        fun onContactInfoError(responseError: ShotlNewAPIError)
        fun onContactInfoFail()
    }

    /**
     * Every member uses the Error/Fail split; GetCurrentRides and GetHistoryRides deliver lists,
     * the others a single object or none.
     */
    interface Rides {
        interface GetCurrentRides {
            fun onGetCurrentRidesSuccess(responseGetCurrentRides: List<ResponseGetCurrentRides>)
            fun onGetCurrentRidesError(responseError: ShotlNewAPIError)
            fun onGetCurrentRidesFail()
        }

        interface GetHistoryRides {
            /**
             * As with History, initial and later success share the type
             * List<ResponseGetHistoryRides>; only the method invoked tells them apart, while one
             * Error and one Fail method serve both.
             */
            fun onInitialHistoryRidesSuccess(responseGetHistoryRides: List<ResponseGetHistoryRides>)
            fun onHistoryRidesSuccess(responseGetHistoryRides: List<ResponseGetHistoryRides>)
            fun onHistoryRidesError(responseError: ShotlNewAPIError)
            fun onHistoryRidesFail()
        }

        interface CancelRide {
            /**
             * Unlike the other members, success passes a domain Ride rather than an API response,
             * so the listener receives the ride object itself and no server reply.
             */
            fun onCancelRideSuccess(ride: Ride)
            fun onCancelRideError(responseError: ShotlNewAPIError)
            fun onCancelRideFail()
        }

        interface GetRideStatus {
            fun onGetRideStatusSuccess(responseGetRideStatus: ResponseGetRideStatus)
            fun onGetRideStatusError(responseError: ShotlNewAPIError)
            fun onGetRideStatusFail()
        }

        interface NewRide {
            fun onNewRideSuccess(responseNewRide: ResponseNewRide)
            fun onNewRideError(responseError: ShotlNewAPIError)
            fun onNewRideFail()
        }
    }
}

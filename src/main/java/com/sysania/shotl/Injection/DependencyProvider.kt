/*
 * Keeps one shared presenter per screen, plus one shared Google Maps round line cap, and hands
 * them out on request. Every provider except the confirmed ride one checks its companion field,
 * builds the object on the first call and returns that same object on later calls, so separate
 * screens, or a recreated screen, get one object along with whatever state it holds.
 * removeDependencies sets all presenter fields back to null, so the next provider call builds a
 * fresh presenter; the cap field is never cleared. Two providers take a Context and one takes an
 * Activity, and these only reach the constructor on the call that builds the object.
 */
package com.sysania.shotl.Injection

import android.app.Activity
import android.content.Context

import com.sysania.shotl.Presentation.Contracts.IAddPrebooking
import com.sysania.shotl.Presentation.Contracts.IChooseRide
import com.sysania.shotl.Presentation.Contracts.IConfirmPrebooking
import com.sysania.shotl.Presentation.Contracts.IConfirmedRide
import com.sysania.shotl.Presentation.Contracts.IContactUs
import com.sysania.shotl.Presentation.Contracts.ICurrentRides
import com.sysania.shotl.Presentation.Contracts.IHistoryRides
import com.sysania.shotl.Presentation.Contracts.ILoading
import com.sysania.shotl.Presentation.Contracts.ILogin
import com.sysania.shotl.Presentation.Contracts.IManageNotifications
import com.sysania.shotl.Presentation.Contracts.IMapService
import com.sysania.shotl.Presentation.Contracts.IMyFavorites
import com.sysania.shotl.Presentation.Contracts.IOverlappingAreas
import com.sysania.shotl.Presentation.Contracts.IProfile
import com.sysania.shotl.Presentation.Contracts.IRegister
import com.sysania.shotl.Presentation.Contracts.IRequestPrebookings
import com.sysania.shotl.Presentation.Contracts.IRequestedRide
import com.sysania.shotl.Presentation.Presenter.AcceptTermsAndConditionsPresenter
import com.sysania.shotl.Presentation.Presenter.AcknowledgmentsPresenter
import com.sysania.shotl.Presentation.Presenter.AddFavoritePresenter
import com.sysania.shotl.Presentation.Presenter.AddPrebookingPresenter
import com.sysania.shotl.Presentation.Presenter.AddressSearcherPresenter
import com.sysania.shotl.Presentation.Presenter.ChangePasswordPresenter
import com.sysania.shotl.Presentation.Presenter.ChooseRidePresenter
import com.sysania.shotl.Presentation.Presenter.ConfirmPrebookingPresenter
import com.sysania.shotl.Presentation.Presenter.ConfirmedRidePresenter
import com.sysania.shotl.Presentation.Presenter.ContactUsPresenter
import com.sysania.shotl.Presentation.Presenter.CurrentRidesFragmentPresenter
import com.sysania.shotl.Presentation.Presenter.ForgotPasswordPresenter
import com.sysania.shotl.Presentation.Presenter.HistoryRidesFragmentPresenter
import com.sysania.shotl.Presentation.Presenter.ImprintPresenter
import com.sysania.shotl.Presentation.Presenter.InsertCodePresenter
import com.sysania.shotl.Presentation.Presenter.LegalDocumentsPresenter
import com.sysania.shotl.Presentation.Presenter.LoadingPresenter
import com.sysania.shotl.Presentation.Presenter.LoginPresenter
import com.sysania.shotl.Presentation.Presenter.ManageNotificationsPresenter
import com.sysania.shotl.Presentation.Presenter.MapFavoritePresenter
import com.sysania.shotl.Presentation.Presenter.MapServicePresenter
import com.sysania.shotl.Presentation.Presenter.MyCardsPresenter
import com.sysania.shotl.Presentation.Presenter.MyFavoritesPresenter
import com.sysania.shotl.Presentation.Presenter.MyNotificationsPresenter
import com.sysania.shotl.Presentation.Presenter.OverlappingAreasPresenter
import com.sysania.shotl.Presentation.Presenter.PrivacyPolicyPresenter
import com.sysania.shotl.Presentation.Presenter.ProfilePresenter
import com.sysania.shotl.Presentation.Presenter.ReasonCancelPresenter
import com.sysania.shotl.Presentation.Presenter.RegisterPresenter
import com.sysania.shotl.Presentation.Presenter.RequestPrebookingsPresenter
import com.sysania.shotl.Presentation.Presenter.RequestedRidePresenter
import com.sysania.shotl.Presentation.Presenter.ResetPasswordPresenter
import com.sysania.shotl.Presentation.Presenter.TermsAndConditionsPresenter
import com.sysania.utils.Log
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.RoundCap

/**
 * Holds no instance state of its own; every member lives in the companion object, so callers use
 * DependencyProvider.provideX() and the cached objects are shared for as long as the class stays
 * loaded.
 */
class DependencyProvider {
    /**
     * Every cache field here is private and nullable. Null means the object was not built yet or
     * was cleared, and only the provide methods set a field to an object.
     */
    companion object {
        /**
         * Used only as the tag argument of the log call in removeDependencies.
         */
        private val TAG = "DependencyProvider"

        /**
         * Cached presenters, one field per provider below. Some fields are typed by the concrete
         * class and some by the contract interface, but the provider's return type decides what
         * callers see. For example, chooseRidePresenter is stored as ChooseRidePresenter but
         * handed out as IChooseRide.Presenter.
         */
        private var addressSearcherPresenter: AddressSearcherPresenter? = null
        private var changePasswordPresenter: ChangePasswordPresenter? = null
        private var chooseRidePresenter: ChooseRidePresenter? = null
        /**
         * Reassigned on every call to its provider, so it only holds the most recently handed out
         * instance; earlier instances are no longer referenced from this class.
         */
        private var confirmedRidePresenter: ConfirmedRidePresenter? = null
        private var forgotPasswordPresenter: ForgotPasswordPresenter? = null
        private var insertCodePresenter: InsertCodePresenter? = null
        /**
         * Stored by its contract type, so only ILoading.Presenter members are reachable through
         * this field, even though the provider builds a LoadingPresenter.
         */
        private var loadingPresenter: ILoading.Presenter? = null
        private var loginPresenter: ILogin.Presenter? = null
        private var mapServicePresenter: MapServicePresenter? = null
        private var profilePresenter: ProfilePresenter? = null
        private var requestedRidePresenter: IRequestedRide.Presenter? = null
        private var resetPasswordPresenter: ResetPasswordPresenter? = null
        private var manageNotificationsPresenter: ManageNotificationsPresenter? = null
        private var myNotificationsPresenter: MyNotificationsPresenter? = null
        private var acceptTermsAndConditionsPresenter: AcceptTermsAndConditionsPresenter? = null
        private var registerPresenter: RegisterPresenter? = null
        private var addPrebookingPresenter: AddPrebookingPresenter? = null
        private var requestPrebookingsPresenter: RequestPrebookingsPresenter? = null
        private var confirmPrebookingPresenter: IConfirmPrebooking.Presenter? = null
        private var addFavoritePresenter: AddFavoritePresenter? = null
        private var mapFavoritePresenter: MapFavoritePresenter? = null
        private var reasonCancelPresenter: ReasonCancelPresenter? = null
        private var myCardsPresenter: MyCardsPresenter? = null
        private var acknowledgmentsPresenter: AcknowledgmentsPresenter? = null
        private var privacyPolicyPresenter: PrivacyPolicyPresenter? = null
        private var legalDocumentsPresenter: LegalDocumentsPresenter? = null
        private var termsAndConditionsPresenter: TermsAndConditionsPresenter? = null
        private var imprintPresenter: ImprintPresenter? = null
        private var myFavoritesPresenter: MyFavoritesPresenter? = null
        private var  overlappingAreasPresenter: IOverlappingAreas.Presenter? = null
        private var  contactUsPresenter: IContactUs.Presenter? = null
        private var  currentRidesPresenter: ICurrentRides.Presenter? = null
        private var  historyRidesPresenter: IHistoryRides.Presenter? = null


        /**
         * The context from the building call, meaning the first call or the first call after
         * removeDependencies, is passed to the constructor and kept with the presenter. Later
         * calls return that object, and their context argument is not used at all.
         */
        fun provideAddressSearcherPresenter(context: Context): AddressSearcherPresenter {
            if (addressSearcherPresenter == null) {
                addressSearcherPresenter = AddressSearcherPresenter(context)
            }

            // The !! is needed because Kotlin cannot smart cast a mutable var property to non-null
            // after the null check. The branch above has just set the field, so in this method's
            // own flow it does not throw.
            return addressSearcherPresenter!!
        }

        /**
         * A single Google Maps RoundCap, a Cap for line ends. It is created lazily by
         * provideRoundCap and read nowhere else in this class.
         */
        private var roundCap: Cap? = null

        /**
         * Same build-once pattern as the other presenters: the first call creates a
         * ChangePasswordPresenter, and later calls return it until removeDependencies nulls the
         * field.
         */
        fun provideChangePasswordPresenter(): ChangePasswordPresenter {
            if (changePasswordPresenter == null) {
                changePasswordPresenter = ChangePasswordPresenter()
            }

            return changePasswordPresenter!!
        }

        /**
         * Returning the concrete field as IChooseRide.Presenter compiles only because
         * ChooseRidePresenter implements that contract. Callers therefore see only the contract's
         * members.
         */
        fun provideChooseRidePresenter(): IChooseRide.Presenter {
            if (chooseRidePresenter == null) {
                chooseRidePresenter = ChooseRidePresenter()
            }
            return chooseRidePresenter!!
        }

        // Always hands out a fresh instance
        fun provideConfirmedRidePresenter(): IConfirmedRide.Presenter {
            // Assigned without a null check, so each call replaces the cached object. Two screens
            // that ask in turn get two separate presenters that share no state, unlike every other
            // provider here.
            confirmedRidePresenter = ConfirmedRidePresenter()
            // The field was set on the line above, so the !! cannot throw within this method's
            // flow.
            return confirmedRidePresenter!!
        }

        fun provideForgotPasswordPresenter(): ForgotPasswordPresenter {
            if (forgotPasswordPresenter == null) {
                forgotPasswordPresenter = ForgotPasswordPresenter()
            }

            return forgotPasswordPresenter!!
        }

        /**
         * Returns the concrete InsertCodePresenter type, so callers can reach members beyond any
         * contract interface.
         */
        fun provideInsertCodePresenter(): InsertCodePresenter {
            if (insertCodePresenter == null) {
                insertCodePresenter = InsertCodePresenter()
            }
            return insertCodePresenter!!
        }

        fun provideLoadingPresenter(): ILoading.Presenter {
            if (loadingPresenter == null) {
                loadingPresenter = LoadingPresenter()
            }
            return loadingPresenter!!
        }

        /**
         * Built as LoginPresenter but stored and returned only as the ILogin.Presenter contract.
         */
        fun provideLoginPresenter(): ILogin.Presenter {
            if (loginPresenter == null) {
                loginPresenter = LoginPresenter()
            }
            return loginPresenter!!
        }

        fun provideMapServicePresenter(): IMapService.Presenter {
            if (mapServicePresenter == null) {
                mapServicePresenter = MapServicePresenter()
            }
            return mapServicePresenter!!
        }

        /**
         * The field is the concrete ProfilePresenter, but it is narrowed to IProfile.Presenter on
         * return.
         */
        fun provideProfilePresenter(): IProfile.Presenter {
            if (profilePresenter == null) {
                profilePresenter = ProfilePresenter()
            }
            return profilePresenter!!
        }

        /**
         * Like loadingPresenter, this field is typed by the interface, and the concrete
         * RequestedRidePresenter is visible only at construction.
         */
        fun provideRequestedRidePresenter(): IRequestedRide.Presenter {
            if (requestedRidePresenter == null) {
                requestedRidePresenter = RequestedRidePresenter()
            }

            return requestedRidePresenter!!
        }

        fun provideResetPasswordPresenter(): ResetPasswordPresenter {
            if (resetPasswordPresenter == null) {
                resetPasswordPresenter = ResetPasswordPresenter()
            }

            return resetPasswordPresenter!!
        }

        /*NOTIFICATIONS*/
        fun provideManageNotificationsPresenter(): IManageNotifications.Presenter {
            if (manageNotificationsPresenter == null) {
                manageNotificationsPresenter = ManageNotificationsPresenter()
            }

            return manageNotificationsPresenter!!
        }

        fun provideMyNotificationsPresenter(): MyNotificationsPresenter {
            if (myNotificationsPresenter == null) {
                myNotificationsPresenter = MyNotificationsPresenter()
            }
            return myNotificationsPresenter!!
        }

        fun provideAcceptTermsAndConditionsPresenter(): AcceptTermsAndConditionsPresenter {
            if (acceptTermsAndConditionsPresenter == null) {
                acceptTermsAndConditionsPresenter = AcceptTermsAndConditionsPresenter()
            }
            return acceptTermsAndConditionsPresenter!!
        }

        /**
         * The concrete RegisterPresenter field is handed out as IRegister.Presenter, so callers
         * cannot depend on anything outside that contract.
         */
        fun provideRegisterPresenter(): IRegister.Presenter {
            if (registerPresenter == null) {
                registerPresenter = RegisterPresenter()
            }
            return registerPresenter!!
        }

        /**
         * The add, request and confirm prebooking presenters each keep their own cached object.
         * Only removeDependencies clears them, and it resets all three in the same call.
         */
        fun provideAddPrebookingPresenter(): IAddPrebooking.Presenter {
            if (addPrebookingPresenter == null) {
                addPrebookingPresenter = AddPrebookingPresenter()
            }

            return addPrebookingPresenter!!
        }

        fun provideRequestPrebookingsPresenter(): IRequestPrebookings.Presenter {
            if (requestPrebookingsPresenter == null) {
                requestPrebookingsPresenter = RequestPrebookingsPresenter()
            }
            return requestPrebookingsPresenter!!
        }

        /**
         * Unlike the other two prebooking fields, confirmPrebookingPresenter is declared with the
         * IConfirmPrebooking.Presenter interface type.
         */
        fun provideConfirmPrebookingPresenter(): IConfirmPrebooking.Presenter {
            if (confirmPrebookingPresenter == null) {
                confirmPrebookingPresenter = ConfirmPrebookingPresenter()
            }

            return confirmPrebookingPresenter!!
        }

        fun provideAddFavoritePresenter(): AddFavoritePresenter {
            if (addFavoritePresenter == null) {
                addFavoritePresenter = AddFavoritePresenter()
            }

            return addFavoritePresenter!!
        }

        /**
         * The activity from the building call is handed to MapFavoritePresenter and stays
         * referenced by the cached object until removeDependencies. A later call from a different
         * activity still gets the presenter built with the first one.
         */
        fun provideMapFavoritePresenter(activity: Activity): MapFavoritePresenter {
            if (mapFavoritePresenter == null) {
                mapFavoritePresenter = MapFavoritePresenter(activity)
            }

            return mapFavoritePresenter!!
        }

        /**
         * Same build-once pattern; the cancel reason presenter persists across screens until the
         * next removeDependencies.
         */
        fun provideReasonCancelPresenter(): ReasonCancelPresenter {
            if (reasonCancelPresenter == null) {
                reasonCancelPresenter = ReasonCancelPresenter()
            }

            return reasonCancelPresenter!!
        }

        fun provideMyCardsPresenter(): MyCardsPresenter {
            if (myCardsPresenter == null) {
                myCardsPresenter = MyCardsPresenter()
            }
            return myCardsPresenter!!
        }

        /**
         * The acknowledgment, privacy, legal, terms and imprint providers that follow all return
         * concrete types and cache one object each, in separate fields.
         */
        fun provideAcknowledgmentsPresenter(): AcknowledgmentsPresenter {
            if (acknowledgmentsPresenter == null) {
                acknowledgmentsPresenter = AcknowledgmentsPresenter()
            }
            return acknowledgmentsPresenter!!
        }

        fun providePrivacyPolicyPresenter(): PrivacyPolicyPresenter {
            if (privacyPolicyPresenter == null) {
                privacyPolicyPresenter = PrivacyPolicyPresenter()
            }
            return privacyPolicyPresenter!!
        }

        fun provideLegalDocumentsPresenter(): LegalDocumentsPresenter {
            if (legalDocumentsPresenter == null) {
                legalDocumentsPresenter = LegalDocumentsPresenter()
            }
            return legalDocumentsPresenter!!
        }

        fun provideTermsAndConditionsPresenter(): TermsAndConditionsPresenter {
            if (termsAndConditionsPresenter == null) {
                termsAndConditionsPresenter = TermsAndConditionsPresenter()
            }
            return termsAndConditionsPresenter!!
        }

        fun provideImprintPresenter(): ImprintPresenter {
            if (imprintPresenter == null) {
                imprintPresenter = ImprintPresenter()
            }
            return imprintPresenter!!
        }

        /**
         * As with the address searcher, only the context given on the building call reaches
         * MyFavoritesPresenter; contexts passed later are ignored while the cached object exists.
         */
        fun provideMyFavoritesPresenter(context: Context): IMyFavorites.Presenter {
            if (myFavoritesPresenter == null) {
                myFavoritesPresenter = MyFavoritesPresenter(context)
            }
            return myFavoritesPresenter!!
        }

        /**
         * The overlapping areas, contact us, current rides and history rides fields are all typed
         * by their contract interfaces, matching what these providers return.
         */
        fun provideOverlappingAreasPresenter(): IOverlappingAreas.Presenter {
            if (overlappingAreasPresenter == null) {
                overlappingAreasPresenter = OverlappingAreasPresenter()
            }
            return overlappingAreasPresenter!!
        }

        fun provideContactUsPresenter(): IContactUs.Presenter {
            if (contactUsPresenter == null) {
                contactUsPresenter = ContactUsPresenter()
            }
            return contactUsPresenter!!
        }

        /**
         * The concrete class here is CurrentRidesFragmentPresenter, exposed only as
         * ICurrentRides.Presenter.
         */
        fun provideCurrentRidesPresenter(): ICurrentRides.Presenter {
            if (currentRidesPresenter == null) {
                currentRidesPresenter = CurrentRidesFragmentPresenter()
            }
            return currentRidesPresenter!!
        }

        /**
         * This instance is cleared by removeDependencies, so a later call after a reset builds a
         * new object.
         */
        fun provideHistoryRidesPresenter(): IHistoryRides.Presenter {
            if (historyRidesPresenter == null) {
                historyRidesPresenter = HistoryRidesFragmentPresenter()
            }
            return historyRidesPresenter!!
        }

        /* Controls */
        fun provideRoundCap(): Cap {
            if(roundCap == null){
                roundCap = RoundCap()
            }

            return roundCap!!
        }

        /**
         * Drops the cached presenters so the next provide* call builds a new one.
         * roundCap is not cleared here, so the same cap outlives this call and is handed out
         * again afterwards.
         */
        fun removeDependencies() {
            // The log line is written on every call, including when every field is already null.
            Log.d(TAG, "[REMOVE DEPENDENCIES]")

            // Each block ends with its field null. The check first only skips an assignment that
            // would change nothing, so the result is the same whether or not the presenter was
            // ever built.
            if (addressSearcherPresenter != null) {
                addressSearcherPresenter = null
            }

            if (changePasswordPresenter != null) {
                changePasswordPresenter = null
            }

            if (chooseRidePresenter != null) {
                chooseRidePresenter = null
            }

            // Because its provider always builds anew, clearing this only drops the reference to
            // the last confirmed ride presenter handed out; callers still holding it are
            // unaffected.
            if (confirmedRidePresenter != null) {
                confirmedRidePresenter = null
            }

            if (forgotPasswordPresenter != null) {
                forgotPasswordPresenter = null
            }

            if (insertCodePresenter != null) {
                insertCodePresenter = null
            }

            // Once the loading and login fields are null, the next provider call constructs a
            // fresh LoadingPresenter or LoginPresenter. Any reference a screen still holds keeps
            // pointing at the old object.
            if (loadingPresenter != null) {
                loadingPresenter = null
            }

            if (loginPresenter != null) {
                loginPresenter = null
            }

            if (mapServicePresenter != null) {
                mapServicePresenter = null
            }

            if (profilePresenter != null) {
                profilePresenter = null
            }

            if (requestedRidePresenter != null) {
                requestedRidePresenter = null
            }

            if (resetPasswordPresenter != null) {
                resetPasswordPresenter = null
            }

            if (manageNotificationsPresenter != null) {
                manageNotificationsPresenter = null
            }

            if (myNotificationsPresenter != null) {
                myNotificationsPresenter = null
            }

            if (acceptTermsAndConditionsPresenter != null) {
                acceptTermsAndConditionsPresenter = null
            }

            if (registerPresenter != null) {
                registerPresenter = null
            }

            if (addPrebookingPresenter != null) {
                addPrebookingPresenter = null
            }

            if (requestPrebookingsPresenter != null) {
                requestPrebookingsPresenter = null
            }

            if (confirmPrebookingPresenter != null) {
                confirmPrebookingPresenter = null
            }

            if (addFavoritePresenter != null) {
                addFavoritePresenter = null
            }

            // Nulling this drops the reference this class keeps to the cached map favorite
            // presenter, and with it the activity that was passed to that presenter.
            if (mapFavoritePresenter != null) {
                mapFavoritePresenter = null
            }

            if (reasonCancelPresenter != null) {
                reasonCancelPresenter = null
            }

            if (myCardsPresenter != null) {
                myCardsPresenter = null
            }

            if (acknowledgmentsPresenter != null) {
                acknowledgmentsPresenter = null
            }

            if (privacyPolicyPresenter != null) {
                privacyPolicyPresenter = null
            }

            if (legalDocumentsPresenter != null) {
                legalDocumentsPresenter = null
            }

            if (termsAndConditionsPresenter != null) {
                termsAndConditionsPresenter = null
            }

            if (imprintPresenter != null) {
                imprintPresenter = null
            }

            // After this, the next provideMyFavoritesPresenter call uses its own context argument
            // to build a new presenter.
            if (myFavoritesPresenter != null) {
                myFavoritesPresenter = null
            }

            if (overlappingAreasPresenter != null) {
                overlappingAreasPresenter = null
            }

            if (contactUsPresenter != null) {
                contactUsPresenter = null
            }

            // History rides is cleared before current rides. They are independent fields, so the
            // order of these two blocks does not change the outcome.
            if (historyRidesPresenter != null) {
                historyRidesPresenter = null
            }

            // This is the last field reset here. roundCap keeps its value across the call.
            if (currentRidesPresenter != null) {
                currentRidesPresenter = null
            }
        }
    }
}

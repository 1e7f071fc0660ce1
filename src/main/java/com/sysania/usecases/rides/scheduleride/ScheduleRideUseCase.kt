/*
 * Drives the schedule-ride flow for one Ride. It keeps a cart of Prebooking items, asks the
 * service repository for the hours open on a chosen day, sends the cart as new prebookings, and
 * then confirms them by id with an optional card. Each repository call passes this object as its
 * callback, and the matching success or error method hides the progress bar and reports to the
 * presenter. When a response carries error code "NG0002", the use case logs in again and uses
 * three flags to replay whichever of the three requests was started last.
 */
package com.sysania.usecases.rides.scheduleride

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.data.repository.IServiceRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.Login.ResponseLogin
import com.sysania.domain.api.shotl.responses.PrebookingConfirm.ResponsePrebookingConfirm
import com.sysania.domain.api.shotl.responses.PrebookingNew.ResponsePrebookingNew
import com.sysania.domain.api.shotl.responses.PrebookingTimeRanges.ResponsePrebookingTimeRanges
import com.sysania.domain.entities.Prebooking
import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.Service
import com.sysania.domain.mappers.RideMapper
import com.sysania.domain.mappers.UserMapper
import com.sysania.usecases.user_profile.UCLogin
import com.sysania.utils.DateConverter

/**
 * The success paths cast the presenter to IAddPrebookingCallback, IRequestPrebookingsCallback or
 * IConfirmPrebookingCallback without checking, so the presenter must implement each sub-interface
 * whose step it triggers, or a ClassCastException is thrown. setShoppingCartAndRide must run
 * before any other method, because cart and ride are lateinit.
 */
class ScheduleRideUseCase(private val presenter: CallbackScheduleRideUseCase) : IScheduleRideUseCase, ShotlCallbacks.Login, ShotlCallbacks.Prebooking.TimeRanges, ShotlCallbacks.Prebooking.New, ShotlCallbacks.Prebooking.Confirm {

    private val userRepository: IUserRepository = DependencyProviderData.provideUserRepository()

    private val serviceRepository: IServiceRepository = DependencyProviderData.provideServiceRepository()

    /**
     * Assigned only in setShoppingCartAndRide; every cart method throws
     * UninitializedPropertyAccessException if it is read before that call.
     */
    private lateinit var shoppingCart: ShoppingCartScheduleRides

    /**
     * Holds a copy of the last day passed to getTimeRangesByDay; getDayMarked, addPrebookingToCart
     * and the time-range retry all read it, so one of them run before any day is requested throws.
     */
    private lateinit var prebookingDayMarked: PrebookingDay

    private lateinit var ride: Ride

    /**
     * Exactly one of the three flags is set to true each time a request starts, so onLoginSuccess
     * replays only the latest kind of request.
     */
    private var tryToGetTimeRangesForInvalidSession: Boolean = false

    private var tryToRequestPrebookingsForInvalidSession: Boolean = false

    private var tryToConfirmPrebookingsForInvalidSession: Boolean = false

    // Counts the answers received for the two requests of a round trip
    private var howManyPrebookingsRequestedsForRoundTrip: Int = 0

    /**
     * Kept so that a confirmation replayed after a re-login charges the same card; a null value is
     * passed through unchanged.
     */
    private var cardIdToPay: String? = null

    override fun setShoppingCartAndRide(shoppingCartFromIntent: ShoppingCartScheduleRides?, ride: Ride) {
        // A null cart from the intent becomes a fresh empty cart.
        this.shoppingCart = shoppingCartFromIntent ?: ShoppingCartScheduleRides()
        this.ride = ride
    }

    public override fun getShoppingCartPrebooking(): ShoppingCartScheduleRides {
        return this.shoppingCart
    }

    public override fun getPrebookingsFromCart(): List<Prebooking> {
        // The non-null assertion throws if the cart reports its items as null.
        return this.shoppingCart.getItems()!!
    }

    override fun getNextPrebookingN(): Int {
        val prebookingsFromCart = getPrebookingsFromCart()
        // The next number is one above the last item's rideN, not above the largest. For example,
        // items numbered 1 and 3 give 4. A null rideN on the last item gives 1, and an empty cart
        // also gives 1.
        return if (prebookingsFromCart.isEmpty()) 1 else (prebookingsFromCart[prebookingsFromCart.size - 1].rideN ?: 0) + 1
    }

    override fun checkWhichDayIsAlreadyPrebooked(prebookingDays: List<PrebookingDay>): List<PrebookingDay> {
        for (day in prebookingDays) {
            // Days found in the cart, matched in the ride area's timezone, get isPrebooked set to
            // true; other days keep their current flag. The list passed in is changed in place and
            // returned.
            if (this.shoppingCart.exist(day, this.ride.area?.timezone)) {
                day.isPrebooked = true
            }
        }
        return prebookingDays
    }

    override fun checkWhichDaysArePossiblesForReturn(prebookingDays: List<PrebookingDay>): List<PrebookingDay> {
        // Only days already in the cart are allowed, plus the single day right after the last of
        // them. For example, with five days and only day 1 in the cart, days 1 and 2 are allowed.
        // With day 4 in the cart there is no next day to add. With no cart days, every day is
        // false.
        var lastAllowed: Int? = null
        for (i in prebookingDays.indices) {
            if (this.shoppingCart.exist(prebookingDays[i], ride.area?.timezone)) {
                prebookingDays[i].isAllowed = true
                lastAllowed = i
            } else {
                prebookingDays[i].isAllowed = false
            }
        }
        if (lastAllowed != null) {
            val nextDay = lastAllowed + 1
            if (prebookingDays.size > nextDay) {
                prebookingDays[nextDay].isAllowed = true
            }
        }
        return prebookingDays
    }

    public override fun getDayMarked(): String {
        // Returns the day string of the marked day, in the same form that addPrebookingToCart
        // later parses.
        return this.prebookingDayMarked.longDay
    }

    public override fun getTimeRangesByDay(prebookingDay: PrebookingDay) {
        // The copy lets hours be filled in later without changing the caller's day object.
        this.prebookingDayMarked = prebookingDay.copy()
        // If pickup, dropoff or area id is missing, no request is sent and only the error message
        // is shown.
        if (this.ride.desiredPickupLocation == null || this.ride.desiredDropoffLocation == null || this.ride.area?.id == null) {
            (this.presenter as CallbackScheduleRideUseCase.IAddPrebookingCallback).showErrorMsg()
        } else {
            this.presenter.showProgressBar()
            this.tryToGetTimeRangesForInvalidSession = true
            this.tryToRequestPrebookingsForInvalidSession = false
            this.tryToConfirmPrebookingsForInvalidSession = false
            this.serviceRepository.getTimeRangesPrebooking(this.userRepository.getUserSession(),
                    prebookingDay.longDay,
                    this.ride.desiredPickupLocation!!,
                    this.ride.desiredDropoffLocation!!,
                    this.ride.area!!.id!!,
                    this)
        }
    }

    public override fun onTimeRangesPrebookingSuccess(responsePrebookingTimeRanges: ResponsePrebookingTimeRanges) {
        this.presenter.hideProgressBar()
        if (responsePrebookingTimeRanges.isSuccess) {
            // Only each range's start is used; a null start counts as 0 seconds and is passed to
            // DateConverter.getHourBySecondsOfDay.
            val reponsePrebookingTimeRangesTimes = responsePrebookingTimeRanges.time_ranges
            if (reponsePrebookingTimeRangesTimes == null || reponsePrebookingTimeRangesTimes.isEmpty()) {
                (this.presenter as CallbackScheduleRideUseCase.IAddPrebookingCallback).showPrebookingNotAvailable()
            } else {
                val hours = ArrayList<String>()
                for (times in reponsePrebookingTimeRangesTimes) {
                    hours.add(DateConverter.getHourBySecondsOfDay(times.start ?: 0L))
                }
                // The position of each hour in this list is the requestedHour index that
                // addPrebookingToCart accepts later.
                this.prebookingDayMarked.hours = hours
                if (this.prebookingDayMarked.hours.isNotEmpty()) {
                    (this.presenter as CallbackScheduleRideUseCase.IAddPrebookingCallback).printHours(this.prebookingDayMarked)
                }
            }
        } else {
            (this.presenter as CallbackScheduleRideUseCase.IAddPrebookingCallback).showPrebookingNotAvailable()
            // The not-available view is shown before the error is examined, so it also appears
            // when the session error triggers a re-login.
            val error = responsePrebookingTimeRanges.error
            val errorCode = error?.code
            val errorMessage = error?.message
            // A session error starts a re-login and a replay; any other error shows the server's
            // message.
            if ("NG0002" == errorCode) {
                this.invalidSession()
            } else {
                this.presenter.showSnackbar(errorMessage)
            }
        }
    }

    /**
     * A transport failure only shows the error message; nothing is retried.
     */
    public override fun onTimeRangesPrebookingError() {
        this.presenter.hideProgressBar()
        (this.presenter as CallbackScheduleRideUseCase.IAddPrebookingCallback).showErrorMsg()
    }

    public override fun addPrebookingToCart(requestedHour: Int) {
        // An index at or past the end of the marked day's hours shows a generic snackbar and adds
        // nothing.
        if (requestedHour >= this.prebookingDayMarked.hours.size) {
            this.presenter.showSnackbar(null)
        } else {
            // Day string and chosen hour are joined and parsed as "yyyyMMdd HH:mm" in the area
            // timezone, so longDay must hold yyyyMMdd and each hour HH:mm.
            val timestamp = DateConverter.getTimestampByDateAndFormatAndTimezone(this.prebookingDayMarked.longDay + " " + this.prebookingDayMarked.hours[requestedHour], "yyyyMMdd HH:mm", ride.area?.timezone)
            if (this.ride.desiredPickupLocation == null || this.ride.desiredDropoffLocation == null || this.ride.area?.id == null) {
                this.presenter.showSnackbar(null)
            } else {
                // The id stays empty until a new-prebooking answer replaces the cart. The hour
                // index, the next rideN and a NOT_APPLICABLE payment are stored with the item.
                val prebooking = Prebooking("", this.ride.desiredPickupLocation!!, this.ride.desiredDropoffLocation!!, this.ride.passengers, this.ride.wheelchair, timestamp, requestedHour, 0, 0, true, this.ride.area?.timezone, null, null, getNextPrebookingN(), Service.PAYMENTS.NOT_APPLICABLE, false, null, prebookingDayMarked.longDay)
                this.shoppingCart.addItem(prebooking)
                (this.presenter as CallbackScheduleRideUseCase.IAddPrebookingCallback).prebookingAddedToCartSuccessfully(ride, this.shoppingCart)
            }
        }
    }

    public override fun deletePrebookingFromCart(prebooking: Prebooking) {
        this.shoppingCart.removeItem(prebooking)
    }

    public override fun emptyCart() {
        this.shoppingCart.empty()
    }

    public override fun requestPrebookings() {
        // On an empty cart nothing happens, and no progress bar is shown.
        if (!this.shoppingCart.isEmpty()) {
            if (this.ride.desiredPickupLocation == null || this.ride.desiredDropoffLocation == null || this.ride.area?.id == null) {
                this.presenter.showSnackbar(null)
            } else {
                this.presenter.showProgressBar()
                this.tryToGetTimeRangesForInvalidSession = false
                this.tryToRequestPrebookingsForInvalidSession = true
                this.tryToConfirmPrebookingsForInvalidSession = false
                // A round trip is split only when the cart holds exactly two items: item 0 goes
                // outward and item 1 goes back, in two requests each answered through
                // onNewPrebookingSuccess. Any other size is sent as one request in the outward
                // direction.
                if (this.ride.scheduleRideProperties.isRoundTrip && getPrebookingsFromCart().size == 2) {
                    val prebookingGo = getPrebookingsFromCart()[0]
                    val prebookingBack = getPrebookingsFromCart()[1]
                    // Reset so the next two answers are counted from zero.
                    this.howManyPrebookingsRequestedsForRoundTrip = 0
                    this.serviceRepository.newPrebooking(this.userRepository.getUserSession(),
                            this.ride.desiredPickupLocation!!,
                            this.ride.desiredDropoffLocation!!,
                            this.ride.passengers,
                            this.ride.wheelchair,
                            arrayListOf(prebookingGo),
                            this.ride.area!!.id!!,
                            this)
                    // The way back swaps pickup and dropoff
                    this.serviceRepository.newPrebooking(this.userRepository.getUserSession(),
                            this.ride.desiredDropoffLocation!!,
                            this.ride.desiredPickupLocation!!,
                            this.ride.passengers,
                            this.ride.wheelchair,
                            arrayListOf(prebookingBack),
                            this.ride.area!!.id!!, this)
                } else {
                    // The whole cart goes in one request.
                    this.serviceRepository.newPrebooking(this.userRepository.getUserSession(),
                            this.ride.desiredPickupLocation!!,
                            this.ride.desiredDropoffLocation!!,
                            this.ride.passengers,
                            this.ride.wheelchair,
                            getPrebookingsFromCart(),
                            this.ride.area!!.id!!,
                            this)
                }
            }
        }
    }

    public override fun onNewPrebookingSuccess(responsePrebookingNew: ResponsePrebookingNew) {
        this.presenter.hideProgressBar()
        if (responsePrebookingNew.isSuccess) {
            // RideMapper builds the resulting prebookings from the response and the current ride.
            val prebookings = RideMapper.transform(responsePrebookingNew, this.ride)
            // An empty result shows a generic snackbar and leaves the cart unchanged.
            if (prebookings.isNotEmpty()) {
                if (this.ride.scheduleRideProperties.isRoundTrip) {
                    // The first answer empties the cart and the second completes it. Answers are
                    // taken in arrival order, so the way back may become the first item. If one
                    // request fails, the counter stays at 1 until the next round trip is
                    // requested, which resets it.
                    this.howManyPrebookingsRequestedsForRoundTrip += 1
                    if (this.howManyPrebookingsRequestedsForRoundTrip == 1) {
                        this.shoppingCart.empty()
                        this.shoppingCart.addItemForRoundTrip(prebookings[0])
                    } else {
                        this.howManyPrebookingsRequestedsForRoundTrip = 0
                        // Only the first prebooking of each answer goes into the cart.
                        this.shoppingCart.addItemForRoundTrip(prebookings[0])
                        (this.presenter as CallbackScheduleRideUseCase.IRequestPrebookingsCallback).prebookingsRequestedsSuccessfully(this.ride, this.shoppingCart)
                    }
                } else {
                    // The server's list replaces the cart, so its items carry the ids that
                    // confirmPrebookings sends later.
                    this.shoppingCart.empty()
                    this.shoppingCart.addItems(prebookings.toMutableList())
                    (this.presenter as CallbackScheduleRideUseCase.IRequestPrebookingsCallback).prebookingsRequestedsSuccessfully(this.ride, this.shoppingCart)
                }
            } else {
                this.presenter.showSnackbar(null)
            }
        } else {
            val error = responsePrebookingNew.error
            val errorCode = error?.code
            val errorMessage = error?.message
            if ("NG0002" == errorCode) {
                this.invalidSession()
            } else {
                this.presenter.showSnackbar(errorMessage)
            }
        }
    }

    /**
     * A transport failure sends the presenter to its error screen; the counter for round trips is
     * not reset here.
     */
    public override fun onNewPrebookingError() {
        this.presenter.hideProgressBar()
        this.presenter.goToError()
    }

    /**
     * On an empty cart nothing is sent and the card id is not stored.
     */
    public override fun confirmPrebookings(cardId: String?) {
        if (!this.shoppingCart.isEmpty()) {
            this.presenter.showProgressBar()
            this.cardIdToPay = cardId
            this.tryToGetTimeRangesForInvalidSession = false
            this.tryToRequestPrebookingsForInvalidSession = false
            this.tryToConfirmPrebookingsForInvalidSession = true
            // The ids are the cart items' ids in cart order; items that only went through
            // addPrebookingToCart still carry an empty id.
            this.serviceRepository.confirmPrebooking(this.userRepository.getUserSession(), this.getIdsOfPrebookings(getPrebookingsFromCart()), this.cardIdToPay, this)
        }
    }

    private fun getIdsOfPrebookings(prebookings: List<Prebooking>): List<String> {
        val confirmPrebookingsIds = ArrayList<String>()
        for (prebooking in prebookings) {
            confirmPrebookingsIds.add(prebooking.id)
        }
        return confirmPrebookingsIds
    }

    public override fun onConfirmPrebookingSuccess(responsePrebookingConfirm: ResponsePrebookingConfirm) {
        this.presenter.hideProgressBar()
        if (responsePrebookingConfirm.isSuccess) {
            // The cart is emptied only when the confirmation succeeds; on an error it keeps its
            // items for another attempt.
            this.shoppingCart.empty()
            (this.presenter as CallbackScheduleRideUseCase.IConfirmPrebookingCallback).prebookingsConfirmedsSuccessfully()
        } else {
            val error = responsePrebookingConfirm.error
            val errorCode = error?.code
            val errorMessage = error?.message
            if ("NG0002" == errorCode) {
                this.invalidSession()
            } else {
                this.presenter.showSnackbar(errorMessage)
            }
        }
    }

    public override fun onConfirmPrebookingError() {
        this.presenter.hideProgressBar()
        this.presenter.goToError()
    }

    // Logs in again; onLoginSuccess retries the call that hit the expired session
    private fun invalidSession() {
        // The login answer comes back through onLoginSuccess, onLoginError or onLoginUserEmpty on
        // this object.
        UCLogin.login(this)
    }

    public override fun onLoginSuccess(responseLogin: ResponseLogin) {
        if (responseLogin.isSuccess) {
            val user = UserMapper.transform(responseLogin)
            UCLogin.storeUser(user)
            // Only one retry is attempted per session error, and it reuses the stored day, cart
            // and card. A round-trip request is retried as its two separate requests.
            if (this.tryToGetTimeRangesForInvalidSession) {
                // Replays the time-range request with the stored day string, not with the day
                // object the caller passed originally.
                this.serviceRepository.getTimeRangesPrebooking(this.userRepository.getUserSession(), this.prebookingDayMarked.longDay, this.ride.desiredPickupLocation!!, this.ride.desiredDropoffLocation!!, this.ride.area!!.id!!, this)
            } else if (this.tryToRequestPrebookingsForInvalidSession && this.ride.scheduleRideProperties.isRoundTrip && getPrebookingsFromCart().size == 2) {
                // Calling requestPrebookings again resets the counter and flags and shows the
                // progress bar once more, so the pair is sent as on a first attempt.
                this.requestPrebookings()
            } else if (this.tryToRequestPrebookingsForInvalidSession) {
                // The cart goes out as one request in the outward direction, matching the
                // single-request branch of requestPrebookings.
                this.serviceRepository.newPrebooking(this.userRepository.getUserSession(),
                        this.ride.desiredPickupLocation!!,
                        this.ride.desiredDropoffLocation!!,
                        this.ride.passengers,
                        this.ride.wheelchair,
                        getPrebookingsFromCart(),
                        this.ride.area?.id!!,
                        this)
            } else if (this.tryToConfirmPrebookingsForInvalidSession) {
                // Replays the confirmation with the current cart ids and the stored card.
                this.serviceRepository.confirmPrebooking(this.userRepository.getUserSession(),
                        this.getIdsOfPrebookings(getPrebookingsFromCart()),
                        this.cardIdToPay,
                        this)
            }
        } else {
            // When the login is refused, its message is shown; the flags stay set, so a later
            // successful login through this object would replay the same request.
            this.presenter.hideProgressBar()
            val error = responseLogin.error
            this.presenter.showSnackbar(error?.message)
        }
    }

    /**
     * The login could not be performed, so a generic snackbar is shown and no request is replayed.
     */
    public override fun onLoginError() {
        this.presenter.hideProgressBar()
        this.presenter.showSnackbar(null)
    }

    /**
     * No stored user was available to log in again, so the flow stops with a generic snackbar.
     */
    override fun onLoginUserEmpty() {
        this.presenter.hideProgressBar()
        this.presenter.showSnackbar(null)
    }
}

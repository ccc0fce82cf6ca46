/*
 * Names each navigation destination as a singleton that carries a fixed, slash-separated route
 * string. The first segment groups the routes into main, auth, booking, subscription and travel.
 * Because the class is sealed, a when over MainRoutes can be exhaustive without an else branch.
 */
package com.melledor.core.ui.compose

/**
 * Route strings need to stay unique, since two objects with the same string could not be told
 * apart by route; none of them contain argument placeholders.
 */
sealed class MainRoutes(val route: String) {

    object Explore : MainRoutes("main/explore")

    object Reserves : MainRoutes("main/reserves")

    /**
     * A data object gets a toString of its bare name, while a plain object such as Reserves prints
     * its class name with a hash code.
     */
    data object ReservesCheckAvailability : MainRoutes("main/reserves/availability")

    object Travel : MainRoutes("main/travel")

    object MyApps : MainRoutes("main/myapps")

    object MainMenu : MainRoutes("main/menu")

    data object LogIn : MainRoutes("auth/login")

    data object WelcomeRegister : MainRoutes("auth/register")

    data object ResetPassword : MainRoutes("auth/password/reset")

    data object RecoveryPassword : MainRoutes("auth/password/recovery")

    object PackDetail : MainRoutes("booking/pack/detail")

    object CreateReserveDetail : MainRoutes("booking/detail")

    object CreateSubscriptionDetail : MainRoutes("subscription/selection")

    object FranchiseDetail : MainRoutes("booking/selection/franchise")

    data object LogInWithBiometric : MainRoutes("auth/biometric/login")

    data object RegisterBiometric : MainRoutes("auth/biometric/register")

    /**
     * These two travel routes start with travel, not with main/travel like Damages below.
     */
    data object InspectExterior : MainRoutes("travel/inspect")

    data object VerifyExterior : MainRoutes("travel/verify")

    data object Damages : MainRoutes("main/travel/damages")

    data object DamageImage : MainRoutes("main/travel/damages/image")

    object DeferredPaymentDetail : MainRoutes("booking/selection/deferred")

    object ConfigurationSubscriptionDetail : MainRoutes("subscription/configuration")

    object ReduceReservationCalendar : MainRoutes("main/reserves/reduce/calendar")

    data object ExtendReservationCalendar : MainRoutes("main/reserves/extend/calendar")

    object ReduceReservationConfirmation : MainRoutes("main/reserves/reduce/confirmation")

    data object ExtendReservationConfirmation : MainRoutes("main/reserves/extend/confirmation")

    data object CheckAvailabilityBranches : MainRoutes("main/reserves/availability/branches")

    data object CheckAvailabilityCalendar : MainRoutes("main/reserves/availability/calendar")

    data object CheckAvailabilityHours : MainRoutes("main/reserves/availability/hours")
}

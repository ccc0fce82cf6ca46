package com.melledor.core.di

import com.melledor.blemanagerlibrary.viewmodel.BluetoothVM
import com.melledor.core.compose.payments.viewmodel.PayPaymentVM
import com.melledor.core.compose.reservation.viewmodel.ModifyReservationViewModel
import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import com.melledor.core.compose.reservation.viewmodel.ReservesViewModel
import com.melledor.core.compose.reservation.viewmodel.SubscriptionsViewModel
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.compose.subscriptions.viewmodel.SubInTravelVM
import com.melledor.core.compose.travel.viewmodel.RentalInTravelVM
import com.melledor.core.viewmodel.auth.LoginViewModel
import com.melledor.core.viewmodel.auth.PasswordRecoveryViewModel
import com.melledor.core.viewmodel.auth.PasswordResetViewModel
import com.melledor.core.viewmodel.auth.SplashViewModel
import com.melledor.core.viewmodel.bluetooth.BluetoothViewModel
import com.melledor.core.viewmodel.bluetooth.RuptelaViewModel
import com.melledor.core.viewmodel.category.CategoryVM
import com.melledor.core.viewmodel.damage.AddDamageViewModel
import com.melledor.core.viewmodel.damage.CommentDamageViewModel
import com.melledor.core.viewmodel.damage.DamageConfirmationViewModel
import com.melledor.core.viewmodel.damage.DamageDetailViewModel
import com.melledor.core.viewmodel.damage.RentalDamagesViewModel
import com.melledor.core.viewmodel.main.MainAppViewModel
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.viewmodel.main.MenuViewModel
import com.melledor.core.viewmodel.myapps.MyAppsViewModel
import com.melledor.core.viewmodel.payment.CreatePaymentMethodViewModel
import com.melledor.core.viewmodel.payment.PaymentMethodsViewModel
import com.melledor.core.viewmodel.place.MyPlacesViewModel
import com.melledor.core.viewmodel.profile.UserProfileViewModel
import com.melledor.core.viewmodel.promotion.PromotionViewModel
import com.melledor.core.viewmodel.register.RegisterViewModel
import com.melledor.core.viewmodel.rental.MyRentalsPerMonthViewModel
import com.melledor.core.viewmodel.rental.RentalDetailViewModel
import com.melledor.core.viewmodel.reservation.PayReservationViewModel
import com.melledor.core.viewmodel.reservation.ReservationDetailViewModel
import com.melledor.core.viewmodel.settings.SettingsViewModel
import com.melledor.core.viewmodel.subscription.SubscriptionViewModel
import com.melledor.core.viewmodel.support.PolicyAndTermsDetailViewModel
import com.melledor.core.viewmodel.support.SupportViewModel
import com.melledor.core.viewmodel.support.TermsListViewModel
import com.melledor.core.viewmodel.travel.CleanlinessSurveyViewModel
import com.melledor.core.viewmodel.travel.FinishTravelViewModel
import com.melledor.core.viewmodel.travel.FreeFloatingVehicleViewModel
import com.melledor.core.viewmodel.travel.InitialSurveyViewModel
import com.melledor.core.viewmodel.travel.TravelViewModel

import org.koin.dsl.module

/**
 * Every entry is a factory, so each resolution builds a new instance and nothing is shared between
 * callers. Each get() is resolved lazily by the constructor parameter's type when the view model
 * is requested, so the order of entries does not matter. A missing binding surfaces as a runtime
 * resolution error, not a compile error.
 */
val viewModelModule = module {
    factory { AddDamageViewModel(get()) }
    // This takes no injected arguments, so it can be built without any other module loaded.
    factory { CleanlinessSurveyViewModel() }
    factory { CommentDamageViewModel(get()) }
    factory { DamageConfirmationViewModel(get()) }
    factory { DamageDetailViewModel(get()) }
    factory { FinishTravelViewModel(get()) }
    factory { FreeFloatingVehicleViewModel(get(), get()) }
    factory { LoginViewModel(get(), get()) }
    factory { MainViewModel(get()) }
    factory { MyPlacesViewModel(get()) }
    factory { MyRentalsPerMonthViewModel() }
    factory { PaymentMethodsViewModel(get()) }
    factory { PayReservationViewModel(get()) }
    factory { PolicyAndTermsDetailViewModel(get()) }
    factory { RentalDamagesViewModel(get()) }
    factory { RentalDetailViewModel() }
    factory { RegisterViewModel(get(), get()) }
    // The number of get() calls must match the constructor's arity. Parameters of the same type
    // all receive the same binding, since there is no qualifier.
    factory { ReservationDetailViewModel(get(), get(), get(), get()) }
    factory { InitialSurveyViewModel(get()) }
    factory { SettingsViewModel(get()) }
    factory { SplashViewModel(get(), get()) }
    factory { SupportViewModel(get()) }
    factory { UserProfileViewModel() }
    factory { TermsListViewModel(get()) }
    factory { PasswordRecoveryViewModel(get()) }
    factory { PasswordResetViewModel(get(), get()) }
    // This has three dependencies. If a constructor parameter is added or removed, the get() count
    // here must change to match.
    factory { CreatePaymentMethodViewModel(get(),get(),get()) }
    factory { MyAppsViewModel(get()) }
    factory { PromotionViewModel(get()) }
    factory { RuptelaViewModel(get())  }
    factory { TravelViewModel(get(), get()) }
    factory { CategoryVM(get(), get()) }
    factory { SubscriptionViewModel(get(), get()) }
    factory { MainAppViewModel(get(), get()) }
    factory { MenuViewModel(get()) }
    // BluetoothVM comes from the BLE manager library. Its four dependencies must still be declared
    // in a module loaded into the same Koin container.
    factory { BluetoothVM(get(), get(), get(), get()) }
    factory { BluetoothViewModel(get(), get()) }
    factory { ModifyReservationViewModel(get(), get()) }
    factory { ReservesViewModel(get()) }
    factory { ReserveDetailViewModel(get(), get(), get()) }
    factory { SubscriptionsViewModel(get()) }
    factory { VehicleNewViewModel(get()) }
    factory { SubInTravelVM(get(), get()) }
    factory { RentalInTravelVM(get(), get())}
    factory { PayPaymentVM(get()) }
}

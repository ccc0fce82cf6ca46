/*
 * Declares the Koin module that tells the container how to build each screen's view model. Some
 * entries build the object inline, with constructor arguments filled by get(). The rest hand Koin
 * a separately declared definition value. Every entry is a factory, so each request creates a
 * fresh instance and nothing is kept between requests. The module only takes effect once it is
 * loaded into Koin together with modules that provide the repositories these constructors ask for.
 */
package com.melledor.core.di

import com.melledor.core.viewmodel.damage.AddDamageViewModel
import com.melledor.core.viewmodel.damage.RentalDamagesViewModel
import com.melledor.core.viewmodel.payment.PaymentMethodsViewModel
import com.melledor.core.viewmodel.place.MyPlacesViewModel
import com.melledor.core.viewmodel.register.RegisterViewModel
import com.melledor.core.viewmodel.rental.MyRentalsPerMonthViewModel
import com.melledor.core.viewmodel.rental.RentalDetailViewModel
import com.melledor.core.viewmodel.reservation.PayReservationViewModel
import com.melledor.core.viewmodel.reservation.ReservationDetailViewModel
import com.melledor.core.viewmodel.support.PolicyAndTermsDetailViewModel
import com.melledor.core.viewmodel.travel.CleanlinessSurveyViewModel
import com.melledor.core.viewmodel.travel.InitialSurveyViewModel

import org.koin.dsl.module

/**
 * Koin checks entries lazily. A constructor parameter whose type no loaded module provides fails
 * only when that view model is first requested, not when this module loads.
 */
val viewModelModule = module {
    // Each bare get() is resolved by the type of the constructor parameter in that position.
    // Reordering parameters therefore needs no change here, unless a new type is not provided
    // elsewhere.
    factory { AddDamageViewModel(get()) }
    factory { CleanlinessSurveyViewModel(imageRepository = get(),vehicleRepository = get(),travelRepository = get()) }
    // The definition passed here is a value, not a call. Koin invokes it on each request, just
    // like the inline lambdas above.
    factory(definition = CommentDamageViewModelDefinition)
    factory(definition = DamageConfirmationViewModelDefinition)
    factory(definition = DamageDetailViewModelDefinition)
    factory(definition = FinishTravelViewModelFactory)
    factory(definition = FreeFloatingVehicleViewModelFactory)
    factory(definition = LoginViewModelFactory)
    factory(definition = MainViewModelFactory)
    factory { MyPlacesViewModel(get()) }
    factory { MyRentalsPerMonthViewModel(get(),get()) }
    factory {PaymentMethodsViewModel(get(), get())}
    factory { PayReservationViewModel(get(), get(), get() ) }
    factory { PolicyAndTermsDetailViewModel(get()) }
    factory { RentalDamagesViewModel(get()) }
    // Dependencies are resolved in the order written here, not in constructor order
    factory { RentalDetailViewModel(  paymentRepository = get(),
                                        rentalRepository = get(),
    damageRepository = get(),
    ownerRepository = get(),
    vehicleRepository = get(),
    categoryRepository = get())
    }
    // If two of these six parameters shared a type, both would be resolved from the same
    // definition for that type.
    factory { RegisterViewModel(get(), get(), get(), get(), get(), get()) }
    // Named arguments bind each get() to its parameter by name, so the type looked up comes from
    // that parameter wherever it sits in the list.
    factory { ReservationDetailViewModel(
        travelRepository = get(),
        vehicleRepository = get(),
        rentalRepository = get(),
        paymentRepository = get(),
        reservationRepository = get(),
        brandRepository = get(),
        categoryRepository = get(),
        userRepository = get(),
    ) }
    factory { InitialSurveyViewModel(travelRepository = get(),vehicleRepository = get(),imageRepository = get(),rentalRepository = get(),userRepository = get()) }
    factory(definition = SettingsViewModelDefinition)
    factory(definition = SplashViewModelDefinition)
    factory(definition = SupportViewModelDefinition)
    factory(definition = UserProfileViewModelDefinition)
    factory(definition = TermsListViewModelDefinition)
    factory(definition = PasswordRecoveryViewModelDefinition)
    factory(definition = PasswordResetViewModelDefinition)
    factory(definition = CreatePaymentMethodViewModelDefinition)
    factory(definition = MyAppsViewModelDefinition)
    factory(definition = PromotionViewModelDefinition)
    factory(definition = RuptelaViewModelDefinition)
    factory(definition = TravelViewModelDefinition)
    factory(definition = CategoryVMDefinition)
    factory(definition = SubscriptionViewModelDefinition)
    factory(definition = MainAppViewModelDefinition)
    factory(definition = MenuViewModelDefinition)
    // BluetoothVM comes from the BLE manager library.
    factory(definition = BluetoothVMDefinition)
    factory(definition = BluetoothViewModelDefinition)
    factory(definition = ModifyReservationViewModelDefinition)
    factory(definition = ReservesViewModelDefinition)
    factory(definition = ReserveDetailViewModelDefinition)
    factory(definition = SubscriptionsViewModelDefinition)
    factory(definition = VehicleNewViewModelDefinition)
    factory(definition = SubInTravelVMDefinition)
    factory(definition = RentalInTravelVMDefinition)
    // Entries may appear in any order here, because Koin looks each one up by the requested type
    // rather than by its position in this block.
    factory(definition = PayPaymentVMDefinition)
}

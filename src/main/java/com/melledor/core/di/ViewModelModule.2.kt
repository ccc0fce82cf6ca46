package com.melledor.core.di

import com.melledor.core.viewmodel.brand.BrandsViewModel
import com.melledor.core.viewmodel.category.CategoryViewModel
import com.melledor.core.viewmodel.damage.AddDamageViewModel
import com.melledor.core.viewmodel.damage.DamagesViewModel
import com.melledor.core.viewmodel.damage.RentalDamagesViewModel
import com.melledor.core.viewmodel.login.LoginViewModel
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.viewmodel.model.ModelsViewModel
import com.melledor.core.viewmodel.payment.PaymentMethodsViewModel
import com.melledor.core.viewmodel.place.MyPlacesViewModel
import com.melledor.core.viewmodel.register.RegisterViewModel
import com.melledor.core.viewmodel.rental.MyAllRentalsViewModel
import com.melledor.core.viewmodel.rental.MyRentalsPerMonthViewModel
import com.melledor.core.viewmodel.rental.RentalDetailViewModel
import com.melledor.core.viewmodel.reservation.MyReservationsViewModel
import com.melledor.core.viewmodel.reservation.PayReservationViewModel
import com.melledor.core.viewmodel.reservation.ReservationDetailViewModel
import com.melledor.core.viewmodel.reservation.SearchReservationsViewModel
import com.melledor.core.viewmodel.support.PolicyAndTermsDetailViewModel
import com.melledor.core.viewmodel.support.PolicyAndTermsViewModel
import com.melledor.core.viewmodel.travel.CleanlinessSurveyViewModel
import com.melledor.core.viewmodel.travel.EndTravelViewModel
import com.melledor.core.viewmodel.travel.InitialSurveyViewModel
import com.melledor.core.viewmodel.vehicle.VehicleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each get() is resolved by its parameter's type only when a screen first asks for the view model,
 * so a missing definition fails at runtime there, not at build time. viewModel ties each instance
 * to its owner, so it survives rotation and is shared by callers with the same owner.
 */
val viewModelModule: Module = module {
    // Auth
    viewModel { MainViewModel(get(), get(), get()) }

    // Categories
    viewModel { CategoryViewModel(get()) }

    // Dashboard
    viewModel { com.melledor.core.viewmodel.dashboard.NearbyViewModel(get()) }

    // Login
    viewModel { LoginViewModel(get(), get(), get(), get()) }

    viewModel { RegisterViewModel(get(), get(), get(), get(), get(), get()) }

    // My Places
    viewModel { MyPlacesViewModel(get()) }

    // Rentals
    viewModel { MyRentalsPerMonthViewModel(get(),get()) }
    viewModel { MyAllRentalsViewModel(get(),get(), get()) }

    viewModel { DamagesViewModel(get()) }

    viewModel { AddDamageViewModel(get()) }

    // Dependencies are resolved in the order written here, not in constructor order
    viewModel { RentalDetailViewModel(  paymentRepository = get(),
                                        rentalRepository = get(),
    damageRepository = get(),
    ownerRepository = get(),
    vehicleRepository = get(),
    categoryRepository = get())
    }

    viewModel { RentalDamagesViewModel(get()) }

    viewModel {PaymentMethodsViewModel(get(), get())}

    viewModel {ModelsViewModel(get()) }

    viewModel {BrandsViewModel(get()) }

    // The eight get() calls are positional: each takes the type of the parameter in its slot, so
    // two parameters of one type are resolved from the same definition.
    viewModel { VehicleViewModel(get(),get(),get(),get(),get(),get(),get(),get())}

    viewModel { MyReservationsViewModel(get(),get(),get(),get(),get(),get()) }

    // Named arguments bind each get() to its parameter, so reordering these lines or the
    // constructor's parameters changes nothing here.
    viewModel { ReservationDetailViewModel(
        travelRepository = get(),
        vehicleRepository = get(),
        rentalRepository = get(),
        paymentRepository = get(),
        reservationRepository = get(),
        brandRepository = get(),
        categoryRepository = get(),
        userRepository = get(),
    ) }

    viewModel { PayReservationViewModel(get(), get(), get() ) }

    viewModel { SearchReservationsViewModel(get(), get()) }



    // Legal Warnings
    viewModel { PolicyAndTermsViewModel(get()) }
    viewModel { PolicyAndTermsDetailViewModel(get()) }

    // Travels
    viewModel { InitialSurveyViewModel(travelRepository = get(),vehicleRepository = get(),imageRepository = get(),rentalRepository = get(),userRepository = get()) }
    viewModel { CleanlinessSurveyViewModel(imageRepository = get(),vehicleRepository = get(),travelRepository = get()) }
    viewModel { EndTravelViewModel(get(),get()) }


}

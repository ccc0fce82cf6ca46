/*
 * Registers the app's repositories in a Koin module as single definitions, so each type gets one
 * shared instance, created the first time it is requested. Koin fills each get() with a registered
 * instance matching that constructor parameter's type. Those dependencies must be defined in other
 * modules loaded alongside this one. If one is missing, the failure appears when the repository is
 * first resolved, not when the module loads.
 */
package com.melledor.core.di

import com.melledor.core.bluetooth.mobilityoncloud.MocRepository
import com.melledor.core.compose.reservation.repository.ModifyReservationRepository
import com.melledor.core.compose.reservation.repository.ReservesRepository
import com.melledor.core.compose.reservation.repository.VehicleNewRepository
import com.melledor.core.compose.travel.repository.RentalInTravelRepository
import com.melledor.core.repository.auth.AuthRepository
import com.melledor.core.repository.bluetooth.RuptelaRepository
import com.melledor.core.repository.brand.BrandRepository
import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.comment.CommentRepository
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.repository.legalwarning.LegalWarningRepository
import com.melledor.core.repository.maps.MapsRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.promotion.PromotionRepository
import com.melledor.core.repository.rental.RentalRepository
import com.melledor.core.repository.reservation.ReservationRepository
import com.melledor.core.repository.subscription.SubscriptionRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.repository.vehicle.VehicleRepository

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Repositories Module - Koin
 */
val repositoryModule = module {
    
    // Authentication
    single { AuthRepository(get()) }
    
    // User & Person
    single { UserRepository(get()) }
    // Each get() stands for one constructor parameter, in order, so adding or removing a parameter
    // means changing the number of get() calls here.
    single { PersonRepository(get()) }
    
    // Images
    single { ImageRepository(get(), get()) }

    // Vehicles
    single { VehicleRepository(get(), get(), get()) }

    // Brands
    single { BrandRepository(get(), get()) }

    // Owners
    single { OwnerRepository(get(), get(), get()) }

    // Places
    single { PlaceRepository(get(), get()) }

    // Corporate Networks
    single { CorporateNetworkRepository(get(), get()) }

    // Reservations y Rentals
    single { ReservationRepository(get()) }
    // Because these are singletons, every consumer shares one instance, and any state a repository
    // keeps lives as long as the Koin container.
    single { RentalRepository(get()) }

    // Travels
    single { TravelRepository(get()) }

    // Payments
    single { PaymentRepository(get()) }

    // Subscriptions
    single { SubscriptionRepository(get(), get()) }

    // Categories
    single { CategoryRepository(get(), get()) }

    // Damages y Comments
    single { DamageRepository(get()) }
    single { CommentRepository(get()) }

    // Promotions
    single { PromotionRepository(get()) }
    
    // Legal Warnings
    single { LegalWarningRepository(get()) }
    
    // MobilityOnCloud
    single { MocRepository() }

    // androidContext() works only if Koin was started with an Android context set; otherwise
    // resolving this definition throws.
    single { MapsRepository(androidContext(), get()) }

    // Both arguments are resolved by the constructor's parameter types, like every get() in this
    // module.
    single { RuptelaRepository(get(),get()) }

    // Compose repositories
    single { ModifyReservationRepository(get()) }
    single { ReservesRepository(get()) }
    // The name is fully qualified because a different SubscriptionRepository is already imported.
    // Koin keys definitions by type, so the two coexist as separate singletons.
    single { com.melledor.core.compose.reservation.repository.SubscriptionRepository(get()) }

    // Where two of these four parameters share a type, both receive the same singleton instance.
    single { VehicleNewRepository(get(),get(),get(),get()) }

    // Like every definition here, it is built lazily on first injection, not at startup.
    single { RentalInTravelRepository(get()) }
}

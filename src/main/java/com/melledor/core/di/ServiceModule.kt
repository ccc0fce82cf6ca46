/*
 * Provides sixteen service interfaces to Hilt injection through one application-wide module. Each
 * provider takes no arguments and returns the result of that interface's own create() factory.
 * Each is marked @Singleton, so Dagger builds every service at most once and hands the same
 * instance to every consumer. The module keeps no state of its own, and no provider depends on
 * another, so they need no set order.
 */
package com.melledor.core.di

import com.melledor.core.compose.auth.service.IAuthUserService
import com.melledor.core.compose.auth.service.IAuthenticationService
import com.melledor.core.compose.damages.IDamagesService
import com.melledor.core.compose.faqs.service.IFaqsService
import com.melledor.core.compose.payments.service.IPaymentsService
import com.melledor.core.compose.promotions.service.IPromotionsService
import com.melledor.core.compose.reservation.service.ICancelReservationService
import com.melledor.core.compose.reservation.service.IDeferredPaymentService
import com.melledor.core.compose.reservation.service.IFranchiseService
import com.melledor.core.compose.reservation.service.IModifyReservationService
import com.melledor.core.compose.reservation.service.IPackRateService
import com.melledor.core.compose.reservation.service.IPayReserveService
import com.melledor.core.compose.reservation.service.IReservesService
import com.melledor.core.compose.reservation.service.ISubscriptionsService
import com.melledor.core.compose.travel.service.IInTravelService
import com.melledor.core.ui.main.mapLists.service.ICheckAvailabilityService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Installing in SingletonComponent ties every binding here to the application's lifetime. Dagger
 * allows only one binding per type in a component, so adding a second provider for any of these
 * interfaces elsewhere in that component fails the build.
 */
@Module
@InstallIn(SingletonComponent::class)
class ServiceModule {

    @Provides
    @Singleton
    fun provideAuthenticationService(): IAuthenticationService {
        return IAuthenticationService.create()
    }

    @Provides
    @Singleton
    fun provideAuthUserService(): IAuthUserService {
        return IAuthUserService.create()
    }


    @Provides
    @Singleton
    fun provideFaqsService(): IFaqsService {
        return IFaqsService.create()
    }

    @Provides
    @Singleton
    fun provideCheckAvailabilityService(): ICheckAvailabilityService {
        return ICheckAvailabilityService.create()
    }

    @Provides
    @Singleton
    fun provideModifyReservationService(): IModifyReservationService {
        return IModifyReservationService.create()
    }

    @Provides
    @Singleton
    fun provideReservesService(): IReservesService {
        return IReservesService.create()
    }

    @Provides
    @Singleton
    fun provideCancelReservationService(): ICancelReservationService {
        return ICancelReservationService.create()
    }

    @Provides
    @Singleton
    fun provideFranchiseService(): IFranchiseService {
        return IFranchiseService.create()
    }

    @Provides
    @Singleton
    fun provideDeferredService(): IDeferredPaymentService {
        return IDeferredPaymentService.create()
    }

    @Provides
    @Singleton
    fun provideSubscriptionService(): ISubscriptionsService {
        return ISubscriptionsService.create()
    }

    /**
     * Dagger matches providers by return type, not by method name, so calling this one a client
     * has no effect on what gets injected.
     */
    @Provides
    @Singleton
    fun providePackRateClient(): IPackRateService {
        return IPackRateService.create()
    }

    @Provides
    @Singleton
    fun providePaymentClient(): IPaymentsService {
        return IPaymentsService.create()
    }


    @Provides
    @Singleton
    fun providePayReserveClient(): IPayReserveService {
        return IPayReserveService.create()
    }

    @Provides
    @Singleton
    fun providePromotionsClient(): IPromotionsService {
        return IPromotionsService.create()
    }

    @Provides
    @Singleton
    fun provideDamagesClient(): IDamagesService {
        return IDamagesService.create()
    }


    @Provides
    @Singleton
    fun provideInTravelClient(): IInTravelService {
        // Like every provider above, any exception thrown by create() surfaces at the first place
        // that asks Hilt for an IInTravelService.
        return IInTravelService.create()
    }


}

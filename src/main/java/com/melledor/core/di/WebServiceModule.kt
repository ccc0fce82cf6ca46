package com.melledor.core.di

import com.melledor.core.compose.reservation.service.IModifyReservationService
import com.melledor.core.compose.reservation.service.IReservesService
import com.melledor.core.compose.reservation.service.ISubscriptionsService
import com.melledor.core.compose.reservation.service.IVehicleNewService
import com.melledor.core.compose.travel.service.IRentalInTravelService
import com.melledor.core.webservice.auth.IAuthService
import com.melledor.core.webservice.bluetooth.IRuptelaService
import com.melledor.core.webservice.brand.IBrandService
import com.melledor.core.webservice.category.ICategoryService
import com.melledor.core.webservice.comment.ICommentService
import com.melledor.core.webservice.corporatenetwork.ICorporateNetworkService
import com.melledor.core.webservice.damage.IDamageService
import com.melledor.core.webservice.image.IImageService
import com.melledor.core.webservice.legalwarning.ILegalWarningService
import com.melledor.core.webservice.lidar.ILidarService
import com.melledor.core.webservice.maps.IMapsService
import com.melledor.core.webservice.owner.IOwnerService
import com.melledor.core.webservice.payment.IPaymentService
import com.melledor.core.webservice.person.IPersonService
import com.melledor.core.webservice.place.IPlaceService
import com.melledor.core.webservice.promotion.IPromotionService
import com.melledor.core.webservice.rental.IRentalService
import com.melledor.core.webservice.reservation.IReservationService
import com.melledor.core.webservice.subscription.ISubscriptionService
import com.melledor.core.webservice.travel.ITravelService
import com.melledor.core.webservice.user.IUserService
import com.melledor.core.webservice.vehicle.IVehicleService

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal val webServiceModule = module {
    single {
        OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(get<JWTInterceptor>())
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )
            .build()
    }

    single {
        val okHttpClient = get<OkHttpClient>()
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(WebServiceConfig.ENDPOINT)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        retrofit
    }

    single { get<Retrofit>().create(ISubscriptionService::class.java) }
    single { get<Retrofit>().create(ICategoryService::class.java) }
    single { get<Retrofit>().create(IRuptelaService::class.java) }
    single { get<Retrofit>().create(IBrandService::class.java) }
    single { get<Retrofit>().create(ICommentService::class.java) }
    single { get<Retrofit>().create(ICorporateNetworkService::class.java) }
    single { get<Retrofit>().create(IDamageService::class.java) }
    single { get<Retrofit>().create(ILegalWarningService::class.java) }
    single { get<Retrofit>().create(ILidarService::class.java) }
    single { get<Retrofit>().create(IOwnerService::class.java) }
    single { get<Retrofit>().create(IPaymentService::class.java) }
    single { get<Retrofit>().create(IPlaceService::class.java) }
    single { get<Retrofit>().create(IPersonService::class.java) }

    single { get<Retrofit>().create(IPromotionService::class.java) }
    single { get<Retrofit>().create(IRentalService::class.java) }
    single { get<Retrofit>().create(IReservationService::class.java) }
    single { get<Retrofit>().create(ITravelService::class.java) }
    single { get<Retrofit>().create(IVehicleService::class.java) }
    single { get<Retrofit>().create(IUserService::class.java) }
    single { get<Retrofit>().create(IModifyReservationService::class.java) }
    single { get<Retrofit>().create(IReservesService::class.java) }
    single { get<Retrofit>().create(ISubscriptionsService::class.java) }
    single { get<Retrofit>().create(IVehicleNewService::class.java) }
    single { get<Retrofit>().create(IRentalInTravelService::class.java) }
    single { get<Retrofit>().create(IAuthService::class.java) }
    single { get<Retrofit>().create(IImageService::class.java) }
    single { get<Retrofit>().create(IMapsService::class.java) }
}

/*
 * Registers in Koin the OkHttp clients and the Retrofit proxies through which the app's web
 * service interfaces are injected. Two client singletons differ only in whether AuthInterceptor is
 * attached. A shared Retrofit factory and one provider function per interface build on whichever
 * client a registration asks for. Most providers join AppBuildConfiguration's protocol, host and
 * port into the base URL and add a scalars converter before a Gson converter. Factory
 * registrations hand out a fresh proxy on each injection, while singles keep one proxy for the
 * container's life.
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
import com.melledor.core.compose.reservation.service.IVehicleNewService
import com.melledor.core.compose.travel.service.IInTravelService
import com.melledor.core.compose.travel.service.IRentalInTravelService
import com.melledor.core.ui.main.mapLists.service.ICheckAvailabilityService
import com.melledor.core.webservice.AuthInterceptor
import com.melledor.core.webservice.Constants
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
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Two OkHttpClient singletons are registered. The "base" one has no interceptor; the unqualified
 * one wraps AuthInterceptor. A plain get() resolves the auth client and get(named("base"))
 * resolves the plain one, so changing a qualifier changes whether requests pass through
 * AuthInterceptor.
 */
val webServiceModule = module {
    // The plain client with timeouts only. Most service factories below ask for it by name.
    single<OkHttpClient>(named("base"), definition = OkHttpClientDefinition)
    // This binding has no qualifier, so every unqualified get() for OkHttpClient returns it. That
    // includes the shared Retrofit, the image client and the maps client.
    single { getAuthOkHttpClient() }

    // Each resolution builds a new Retrofit, but all of them sit on the same singleton auth
    // client, so they share its connection pool and interceptor.
    factory<Retrofit> {
        // Koin resolves the client lazily, when this factory first runs. Because the auth client
        // is a single, the first Retrofit resolved here is also what builds that client.
        provideRetrofit(
            client = get()
        )
    }

    // Every factory from here down builds a fresh Retrofit and service proxy on each injection.
    // All of them use the "base" client, so their requests skip AuthInterceptor.
    factory<IAuthService> {
        // The authentication service gets the plain client, so its requests go out without
        // anything AuthInterceptor adds.
        provideAuthClient(
            client = get(
                named("base")
            )
        )
    }
    factory<IAuthenticationService> {
        provideAuthenticationClient(client = get(named("base")))
    }
    factory<IInTravelService> {
        provideInTravelClient(client = get(named("base")))
    }
    factory<IAuthUserService> {
        provideAuthUserClient(client = get(named("base")))
    }
    factory<IFaqsService> {
        provideFaqsClient(client = get(named("base")))
    }
    factory<IReservesService> {
        provideReservesClient(client = get(named("base")))
    }
    // IPaymentsService is a different interface from the IPaymentService single further down. The
    // two are registered and built separately, so changing the client here does not affect the
    // other.
    factory<IPaymentsService> {
        providePaymentsClient(client = get(named("base")))
    }
    // IDamagesService is distinct from the IDamageService single below, and each has its own
    // registration.
    factory<IDamagesService> {
        provideDamagesClient(client = get(named("base")))
    }
    // ISubscriptionsService is distinct from the ISubscriptionService single below, which has its
    // own definition.
    factory<ISubscriptionsService> {
        provideSubscriptionsClient(client = get(named("base")))
    }
    // This interface comes from the ui package, not the webservice or compose packages, but its
    // provider builds it the same way as the others.
    factory<ICheckAvailabilityService> {
        provideCheckAvailabilityClient(client = get(named("base")))
    }
    factory<IModifyReservationService> {
        provideModifyReservationClient(client = get(named("base")))
    }
    // provideVehicleClient returns IVehicleNewService. IVehicleService is a separate single
    // registered below.
    factory<IVehicleNewService>{
        provideVehicleClient(client = get(named("base")))
    }
    // providePromotionClient returns the plural IPromotionsService. The singular IPromotionService
    // is registered separately below.
    factory<IPromotionsService>{
        providePromotionClient(client = get(named("base")))
    }
    factory<ICancelReservationService> {
        provideCancelReservationClient(client = get(named("base")))
    }
    factory<IFranchiseService>{
        provideFranchiseClient(client = get(named("base")))
    }
    factory<IPackRateService>{
        providePackRateClient(client = get(named("base")))
    }
    factory<IPayReserveService>{
        providePayReserveClient(client = get(named("base")))
    }
    factory<IDeferredPaymentService>{
        provideDeferredPaymentClient(client = get(named("base")))
    }

    // Image and maps take the unqualified client, so their requests do pass through
    // AuthInterceptor.
    factory<IImageService> {
        // This is the only factory here whose Retrofit has a placeholder host. Its endpoints only
        // reach a real server if they carry absolute URLs.
        provideImageClient(get())
    }

    // Like the image proxy, this one has no scalars converter, so every response body is read by
    // Gson alone.
    factory<IMapsService> {
        provideMapsClient(get())
    }

    // These singles resolve the Retrofit factory once, on first use, and keep that proxy for the
    // life of the Koin container. Their calls go through the auth client.
    single<ILegalWarningService>(definition = LegalWarningServiceDefinition)
    single<ILidarService>(definition = LidarServiceDefinition)
    single<IOwnerService>(definition = OwnerServiceDefinition)
    single<IPaymentService>(definition = PaymentServiceDefinition)

    // The services below use the shared Retrofit too, each through its ready-made definition.
    single<ISubscriptionService>(definition = SubscriptionServiceProvider)
    single<ICategoryService>(definition = CategoryServiceDefinition)
    single<IRuptelaService>(definition = RuptelaServiceDefinition)
    single<IBrandService>(definition = BrandServiceDefinition)
    single<ICommentService>(definition = CommentServiceDefinition)
    single<ICorporateNetworkService>(definition = CorporateNetworkServiceDefinition)
    single<IDamageService>(definition = DamageServiceDefinition)
    single<IPlaceService>(definition = PlaceServiceProvider)
    single<IPersonService>(definition = PersonServiceProvider)
    single<IPromotionService>(definition = PromotionServiceProvider)
    single<IRentalService>(definition = RentalServiceProvider)
    single<IReservationService>(definition = ReservationServiceProvider)
    single<ITravelService>(definition = TravelServiceProvider)
    // IVehicleService is the interface bound here. IVehicleNewService, bound above, is a separate
    // factory that uses the base client.
    single<IVehicleService>(definition = VehicleServiceProvider)
    single<IUserService>(definition = UserServiceProvider)
    // IRentalInTravelService is bound as a single here, while IInTravelService from the same
    // travel package is a factory on the base client.
    single<IRentalInTravelService>(definition = RentalInTravelServiceProvider)
}

/**
 * Each 45 second limit applies per phase and per read or write. No call timeout is set, so a whole
 * slow call can run well past 45 seconds.
 */
fun provideOkHttpClient(): OkHttpClient {
    // A new Builder starts with its own connection pool and dispatcher. A client built here
    // therefore shares neither with the client from getAuthOkHttpClient, even though the timeouts
    // match.
    return OkHttpClient.Builder()
        .readTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
        .connectTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
        .build()
}

/**
 * Same timeouts as provideOkHttpClient, plus AuthInterceptor built from the client id and secret
 * in AppBuildConfiguration. It is registered as a single, so it is built only once.
 */
fun getAuthOkHttpClient(): OkHttpClient {
    // addInterceptor registers an application interceptor. It sees each call once, before OkHttp
    // follows any redirects or retries, and not once per network attempt.
    return OkHttpClient.Builder()
        .readTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
        .connectTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
        .addInterceptor(
            AuthInterceptor(
                clientID = AppBuildConfiguration.CLIENT_ID,
                secret = AppBuildConfiguration.SECRET_ID
            )
        )
        .build()
}

internal fun provideRetrofit(client: OkHttpClient): Retrofit {
    // The URL string is rebuilt and parsed every time this runs. An empty host or a non-numeric
    // port makes baseUrl throw IllegalArgumentException when the Retrofit factory is resolved, not
    // at startup.
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
}

/**
 * Repeats the URL and converter setup of provideRetrofit in a separate Retrofit instance, so
 * changes there have to be copied here.
 */
internal fun provideAuthClient(client: OkHttpClient): IAuthService {
    // create returns a dynamic proxy. Retrofit checks each method's annotations when that method
    // is first called, so a malformed IAuthService endpoint fails at call time, not at injection.
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IAuthService::class.java)
}

/**
 * This and each public provider below build the same base URL and converter order independently. A
 * change to either must be repeated in every one of them.
 */
fun provideAuthenticationClient(client: OkHttpClient): IAuthenticationService {
    // Every provider also builds its own Gson through GsonBuilder().create(), so no Gson settings
    // are shared. A type adapter or naming policy needed by all services has to be added in each
    // provider separately.
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IAuthenticationService::class.java)
}
/**
 * Registered above with the base client, so in-travel requests bypass AuthInterceptor.
 */
fun provideInTravelClient(client: OkHttpClient): IInTravelService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IInTravelService::class.java)
}

/**
 * Registered with the base client, so these user requests carry no AuthInterceptor changes either.
 */
fun provideAuthUserClient(client: OkHttpClient): IAuthUserService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IAuthUserService::class.java)
}

/**
 * Also built on the base client. Each injection of IFaqsService runs this whole builder again.
 */
fun provideFaqsClient(client: OkHttpClient): IFaqsService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IFaqsService::class.java)
}
/**
 * Reservation changes go through the base client. Retrofit's base URL here must match the one the
 * reservation singles use, or the two would call different servers.
 */
fun provideModifyReservationClient(client: OkHttpClient): IModifyReservationService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IModifyReservationService::class.java)
}

/**
 * The function name says Vehicle but it builds IVehicleNewService. Renaming either side means
 * updating the factory registration that calls it.
 */
fun provideVehicleClient(client: OkHttpClient): IVehicleNewService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IVehicleNewService::class.java)
}

/**
 * It returns IPromotionsService, the plural interface bound by the factory above, not the
 * IPromotionService single.
 */
fun providePromotionClient(client: OkHttpClient): IPromotionsService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IPromotionsService::class.java)
}
/**
 * Cancellation requests use the base client like the other reservation providers in this group.
 */
fun provideCancelReservationClient(client: OkHttpClient): ICancelReservationService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(ICancelReservationService::class.java)
}
/**
 * Same base client and converter order as its neighbours. A new proxy is created per injection
 * because the registration is a factory.
 */
fun provideFranchiseClient(client: OkHttpClient): IFranchiseService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IFranchiseService::class.java)
}
/**
 * Built on the base client. Nothing is cached between calls, so two injections yield two
 * independent Retrofit instances.
 */
fun providePackRateClient(client: OkHttpClient): IPackRateService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IPackRateService::class.java)
}
/**
 * Payment of a reserve goes through the base client, unlike the IPaymentService single registered
 * further up.
 */
fun providePayReserveClient(client: OkHttpClient): IPayReserveService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IPayReserveService::class.java)
}
/**
 * Deferred payment requests use the base client and the same scalars-then-Gson order.
 */
fun provideDeferredPaymentClient(client: OkHttpClient): IDeferredPaymentService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IDeferredPaymentService::class.java)
}
/**
 * IReservesService differs from the IReservationService single below. This one uses the base
 * client.
 */
fun provideReservesClient(client: OkHttpClient): IReservesService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IReservesService::class.java)
}
/**
 * IPaymentsService is built here on the base client, while IPaymentService comes from its own
 * definition.
 */
fun providePaymentsClient(client: OkHttpClient): IPaymentsService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IPaymentsService::class.java)
}
/**
 * IDamagesService uses the base client, while IDamageService comes from its own definition.
 */
fun provideDamagesClient(client: OkHttpClient): IDamagesService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IDamagesService::class.java)
}
/**
 * The plural subscriptions interface is built here on the base client.
 */
fun provideSubscriptionsClient(client: OkHttpClient): ISubscriptionsService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(ISubscriptionsService::class.java)
}
/**
 * Although this interface lives under the ui package, it reaches the same base URL through the
 * base client.
 */
fun provideCheckAvailabilityClient(client: OkHttpClient): ICheckAvailabilityService {
    return Retrofit.Builder()
        .baseUrl(
            "${AppBuildConfiguration.API_PROTOCOL}://${AppBuildConfiguration.API_HOST}:${AppBuildConfiguration.API_PORT}/"
        )
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(ICheckAvailabilityService::class.java)
}

/**
 * Only a Gson converter is added, and it is added before baseUrl. Builder call order matters only
 * among converters, so this still behaves like adding the URL first.
 */
internal fun provideImageClient(client: OkHttpClient): IImageService {
    // Any relative endpoint path on IImageService resolves against this placeholder host, not the
    // API host from AppBuildConfiguration.
    return Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .baseUrl(
            "http://localhost"
        )
        .client(client)
        .build()
        .create(IImageService::class.java)
}

/**
 * The host is fixed rather than built from AppBuildConfiguration. The client passed in is the auth
 * client, so AuthInterceptor also runs on these requests.
 */
internal fun provideMapsClient(client: OkHttpClient): IMapsService {
    // The base URL ends in a slash with an empty path, so relative endpoint paths in IMapsService
    // resolve directly under the host root.
    return Retrofit.Builder()
        .baseUrl("https://maps.googleapis.com/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
        .create(IMapsService::class.java)
}

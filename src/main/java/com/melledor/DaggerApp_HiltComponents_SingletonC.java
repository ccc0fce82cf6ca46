/*
 * Builds the app's Hilt object graph. A root SingletonCImpl creates services through ServiceModule
 * and repositories on top of them, and caches each one through DoubleCheck. Child components come
 * from small builders and keep references to every ancestor: retained under root, activity under
 * retained, fragment and view under activity, view-with-fragment under fragment, service under
 * root, and a ViewModel component under retained. The activity's ViewModel factory pairs
 * getViewModelKeys with ViewModelCImpl.getHiltViewModelMap, whose SwitchingProvider turns an
 * integer id into a constructor call. ViewModels are new per request while repositories are shared
 * per root, and every inject method has an empty body.
 */
package com.melledor;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.melledor.core.compose.TestActivity;
import com.melledor.core.compose.auth.repository.AuthenticationRepository;
import com.melledor.core.compose.auth.service.IAuthUserService;
import com.melledor.core.compose.auth.service.IAuthenticationService;
import com.melledor.core.compose.auth.ui.AuthActivity;
import com.melledor.core.compose.auth.viewmodel.AuthenticationViewModel;
import com.melledor.core.compose.auth.viewmodel.AuthenticationViewModel_HiltModules;
import com.melledor.core.compose.auth.viewmodel.BiometricViewModel;
import com.melledor.core.compose.auth.viewmodel.BiometricViewModel_HiltModules;
import com.melledor.core.compose.auth.viewmodel.RecoveryPasswordViewModel;
import com.melledor.core.compose.auth.viewmodel.RecoveryPasswordViewModel_HiltModules;
import com.melledor.core.compose.auth.viewmodel.ResetPasswordViewModel;
import com.melledor.core.compose.auth.viewmodel.ResetPasswordViewModel_HiltModules;
import com.melledor.core.compose.category.AddressDeliveryAndPickUpActivity;
import com.melledor.core.compose.category.AddressDeliveryAndPickUpVM;
import com.melledor.core.compose.category.AddressDeliveryAndPickUpVM_HiltModules;
import com.melledor.core.compose.category.OptionalServicesActivity;
import com.melledor.core.compose.category.viewmodel.OptionalServiceVM;
import com.melledor.core.compose.category.viewmodel.OptionalServiceVM_HiltModules;
import com.melledor.core.compose.components.travel.PanelVehicleTravelVM;
import com.melledor.core.compose.components.travel.PanelVehicleTravelVM_HiltModules;
import com.melledor.core.compose.damages.DamagesActivity;
import com.melledor.core.compose.damages.IDamagesService;
import com.melledor.core.compose.damages.repository.DamagesRepository;
import com.melledor.core.compose.damages.viewmodel.DamagesVM;
import com.melledor.core.compose.damages.viewmodel.DamagesVM_HiltModules;
import com.melledor.core.compose.faqs.repository.FaqsRepository;
import com.melledor.core.compose.faqs.service.IFaqsService;
import com.melledor.core.compose.faqs.viewmodel.FaqsViewModel;
import com.melledor.core.compose.faqs.viewmodel.FaqsViewModel_HiltModules;
import com.melledor.core.compose.main.ui.CheckAvailabilityActivity;
import com.melledor.core.compose.main.ui.CheckAvailabilitySubscription;
import com.melledor.core.compose.main.ui.availability.AvailabilityFragment;
import com.melledor.core.compose.main.viewmodel.BottomNavigationViewModel;
import com.melledor.core.compose.main.viewmodel.BottomNavigationViewModel_HiltModules;
import com.melledor.core.compose.main.viewmodel.BranchesVM;
import com.melledor.core.compose.main.viewmodel.BranchesVM_HiltModules;
import com.melledor.core.compose.main.viewmodel.MainCompanyTabsViewModel;
import com.melledor.core.compose.main.viewmodel.MainCompanyTabsViewModel_HiltModules;
import com.melledor.core.compose.payments.repository.PaymentsRepository;
import com.melledor.core.compose.payments.service.IPaymentsService;
import com.melledor.core.compose.payments.viewmodel.ReduceOrExtendReserveVM;
import com.melledor.core.compose.payments.viewmodel.ReduceOrExtendReserveVM_HiltModules;
import com.melledor.core.compose.person.viewmodel.AddressVM;
import com.melledor.core.compose.person.viewmodel.AddressVM_HiltModules;
import com.melledor.core.compose.promotions.PromotionsActivity;
import com.melledor.core.compose.promotions.repository.PromotionsRepository;
import com.melledor.core.compose.promotions.service.IPromotionsService;
import com.melledor.core.compose.promotions.viewmodel.PromotionsVM;
import com.melledor.core.compose.promotions.viewmodel.PromotionsVM_HiltModules;
import com.melledor.core.compose.reservation.repository.CancelReservationRepository;
import com.melledor.core.compose.reservation.repository.DeferredPaymentsRepository;
import com.melledor.core.compose.reservation.repository.FranchiseRepository;
import com.melledor.core.compose.reservation.repository.PackRateRepository;
import com.melledor.core.compose.reservation.repository.PayReserveRepository;
import com.melledor.core.compose.reservation.repository.ReservesRepository;
import com.melledor.core.compose.reservation.service.ICancelReservationService;
import com.melledor.core.compose.reservation.service.IDeferredPaymentService;
import com.melledor.core.compose.reservation.service.IFranchiseService;
import com.melledor.core.compose.reservation.service.IPackRateService;
import com.melledor.core.compose.reservation.service.IPayReserveService;
import com.melledor.core.compose.reservation.service.IReservesService;
import com.melledor.core.compose.reservation.service.ISubscriptionsService;
import com.melledor.core.compose.reservation.ui.CreateReserveActivity;
import com.melledor.core.compose.reservation.ui.FranchiseActivity;
import com.melledor.core.compose.reservation.ui.bottomshets.packs.PacksVM;
import com.melledor.core.compose.reservation.ui.bottomshets.packs.PacksVM_HiltModules;
import com.melledor.core.compose.reservation.ui.extend.ExtendReserveActivity;
import com.melledor.core.compose.reservation.ui.extend.PayReduceOrExtendFragment;
import com.melledor.core.compose.reservation.ui.payreserve.PayReserveActivity;
import com.melledor.core.compose.reservation.ui.reduce.ReduceReserveActivity;
import com.melledor.core.compose.reservation.ui.reduceOrExtend.ModifyReserveFragment;
import com.melledor.core.compose.reservation.viewmodel.CancelReservationViewModel;
import com.melledor.core.compose.reservation.viewmodel.CancelReservationViewModel_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.CreateReserveVM;
import com.melledor.core.compose.reservation.viewmodel.CreateReserveVM_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.DeferredPaymentsViewModel;
import com.melledor.core.compose.reservation.viewmodel.DeferredPaymentsViewModel_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.FranchiseVM;
import com.melledor.core.compose.reservation.viewmodel.FranchiseVM_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel;
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.PayReserveVM;
import com.melledor.core.compose.reservation.viewmodel.PayReserveVM_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.ReserveCreatedVM;
import com.melledor.core.compose.reservation.viewmodel.ReserveCreatedVM_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM;
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM_HiltModules;
import com.melledor.core.compose.sharing.ui.VehicleSharingDetail;
import com.melledor.core.compose.sharing.viewmodel.SharingViewModel;
import com.melledor.core.compose.sharing.viewmodel.SharingViewModel_HiltModules;
import com.melledor.core.compose.subscriptions.repository.SubscriptionsRepository;
import com.melledor.core.compose.subscriptions.ui.PaySubscriptionActivity;
import com.melledor.core.compose.subscriptions.ui.SubscriptionActivity;
import com.melledor.core.compose.subscriptions.ui.SubscriptionCreatedActivity;
import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel;
import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel_HiltModules;
import com.melledor.core.compose.subscriptions.viewmodel.PaySubscriptionViewModel;
import com.melledor.core.compose.subscriptions.viewmodel.PaySubscriptionViewModel_HiltModules;
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel;
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel_HiltModules;
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionViewModel;
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionViewModel_HiltModules;
import com.melledor.core.compose.travel.repository.InTravelRepository;
import com.melledor.core.compose.travel.service.IInTravelService;
import com.melledor.core.compose.travel.ui.FinishSurveyActivity;
import com.melledor.core.compose.travel.ui.InspectExteriorActivity;
import com.melledor.core.compose.travel.ui.StartSurveyActivity;
import com.melledor.core.compose.travel.viewmodel.CleanlinessVM;
import com.melledor.core.compose.travel.viewmodel.CleanlinessVM_HiltModules;
import com.melledor.core.compose.travel.viewmodel.FinishSurveyVM;
import com.melledor.core.compose.travel.viewmodel.FinishSurveyVM_HiltModules;
import com.melledor.core.compose.travel.viewmodel.StartSurveyVM;
import com.melledor.core.compose.travel.viewmodel.StartSurveyVM_HiltModules;
import com.melledor.core.compose.travel.viewmodel.TravelPhotosVM;
import com.melledor.core.compose.travel.viewmodel.TravelPhotosVM_HiltModules;
import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel;
import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel_HiltModules;
import com.melledor.core.di.ServiceModule;
import com.melledor.core.di.ServiceModule_ProvideAuthUserServiceFactory;
import com.melledor.core.di.ServiceModule_ProvideAuthenticationServiceFactory;
import com.melledor.core.di.ServiceModule_ProvideCancelReservationServiceFactory;
import com.melledor.core.di.ServiceModule_ProvideCheckAvailabilityServiceFactory;
import com.melledor.core.di.ServiceModule_ProvideDamagesClientFactory;
import com.melledor.core.di.ServiceModule_ProvideDeferredServiceFactory;
import com.melledor.core.di.ServiceModule_ProvideFaqsServiceFactory;
import com.melledor.core.di.ServiceModule_ProvideFranchiseServiceFactory;
import com.melledor.core.di.ServiceModule_ProvideInTravelClientFactory;
import com.melledor.core.di.ServiceModule_ProvidePackRateClientFactory;
import com.melledor.core.di.ServiceModule_ProvidePayReserveClientFactory;
import com.melledor.core.di.ServiceModule_ProvidePaymentClientFactory;
import com.melledor.core.di.ServiceModule_ProvidePromotionsClientFactory;
import com.melledor.core.di.ServiceModule_ProvideReservesServiceFactory;
import com.melledor.core.di.ServiceModule_ProvideSubscriptionServiceFactory;
import com.melledor.core.ui.main.MainActivity;
import com.melledor.core.ui.main.SearchBranchActivity;
import com.melledor.core.ui.main.mapLists.repository.CheckAvailabilityRepository;
import com.melledor.core.ui.main.mapLists.service.ICheckAvailabilityService;
import com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel;
import com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel_HiltModules;
import com.melledor.core.ui.reservation.ReserveDetailActivity;
import com.melledor.core.ui.support.FaqsActivity;
import com.melledor.core.ui.travel.CleanlinessSurveyActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the entry points to the root component. The outer class has no state of its own and only
 * nests the builders and component implementations that the root and its children use.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Private, so the only ways in are builder() and create().
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder for callers that want to supply their own ServiceModule. Builders
   * share nothing, so two builds produce two independent graphs with separate singleton caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build(). With no module set, build falls back to a new ServiceModule,
   * so this matches configuring nothing. Each call makes a separate root, and repositories cached
   * in one root are never seen by another.
   */
  public static App_HiltComponents.SingletonC create() {
    return new Builder().build();
  }

  /**
   * Collects the root's optional configuration. build may be called without any setter having run.
   */
  public static final class Builder {
    /**
     * Stays null until serviceModule is called. build fills it with a default instance, so
     * SingletonCImpl never receives null.
     */
    private ServiceModule serviceModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // The argument is still checked, so passing null throws a NullPointerException even though
      // the value is then discarded and the builder is returned unchanged.
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Replaces any module passed earlier to this builder, and a null argument fails here rather
     * than at build time. Every service case in the root's SwitchingProvider reads this module, so
     * a substitute passed here changes how all services are created.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // The default is created here rather than in the field initializer, so a module set through
      // serviceModule is never overwritten. Calling build twice on one builder reuses the same
      // module but yields two separate roots with separate caches.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // Always returns a new root, because nothing here caches the result. The root's providers
      // are all assigned inside its constructor, before this line hands the instance back.
      return new SingletonCImpl(serviceModule);
    }
  }

  /**
   * Creates the retained-level component. The root hands out a new builder of this kind on each
   * retainedComponentBuilder call, and every such builder is bound to that same root.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input: build refuses to proceed while this is still null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Rejects null immediately. A second call replaces the holder passed earlier.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws if savedStateHandleHolder was never called, so callers must set the holder before
      // build. The new retained component shares the root, and with it every cached repository.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds an activity-level component under a given retained component. Both ancestors are fixed
   * when the builder is made, and only the Activity is supplied later.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected here with a NullPointerException, so the only way build can find no
      // activity is if this setter was never called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // An unset activity makes build throw, so activity(...) must be called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment-level component. It carries the root, retained and activity components it
   * came from, so the fragment can reach its activity's ViewModel factory.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null at once. Calling it again replaces the earlier fragment before build.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws if fragment was never set. The fragment itself is passed on but not used for any
      // binding.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component tied to a fragment. It carries four ancestors, one more than
   * ViewCBuilder, so this view sits under the fragment rather than directly under the activity.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component that hangs directly off an activity, with no fragment in its chain.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is refused here, so build's own check only catches the case where view was never
      // called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds the per-ViewModel component under a retained component. Unlike the other builders it
   * needs two inputs, and a new builder is made on every call to the activity's
   * getHiltInternalFactoryFactory or getViewModelComponentBuilder.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle right away. A later call replaces the earlier one.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // The two requirements are checked in turn, so a missing SavedStateHandle is reported before
      // a missing ViewModelLifecycle when both are absent.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service-level component. It hangs directly off the root and skips the retained and
   * activity levels.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is refused here. build throws only if this method was never called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Sits at the bottom of the fragment chain and provides no bindings of its own. It only keeps
   * references to its ancestors.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Points at the instance itself. Field initializers run before the constructor body, so this
     * is already set by the time the constructor runs.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component with no bindings of its own. It forwards ViewModel factory requests
   * to its activity and starts view children.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the parent activity, so fragments see the same ViewModel key map and build
     * their ViewModel components under the same retained component as the activity. Each call
     * still yields a new factory object, because ActivityCImpl creates one per call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment as the parent, so views built here can reach the fragment, activity,
     * retained and root components.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty body: calling it leaves the fragment untouched, because nothing is injected into
     * AvailabilityFragment from this graph. The same holds for the two fragment methods that
     * follow.
     */
    @Override
    public void injectAvailabilityFragment(AvailabilityFragment availabilityFragment) {
    }

    @Override
    public void injectModifyReserveFragment(ModifyReserveFragment modifyReserveFragment) {
    }

    @Override
    public void injectPayReduceOrExtendFragment(PayReduceOrExtendFragment payReduceOrExtendFragment) {
    }
  }

  /**
   * View component directly under an activity. Like the other leaf components, it only stores
   * references to its ancestors.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It exposes the ViewModel factory wiring, starts fragment and view
   * children, and has an empty inject method for every listed activity.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Combines the ViewModel key map with a new ViewModelCBuilder tied to this activity's retained
     * component. Every ViewModel the factory creates therefore gets its component through that
     * builder and reads repositories from the same root. Both the map and the builder are rebuilt
     * on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the ViewModel classes this graph can construct, keyed by class, each with the Boolean
     * its KeyModule returns. The factory is built from this map, so the key set here and the
     * provider map in ViewModelCImpl must name the same 35 classes.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The expected size of 35 matches the number of put calls, one per ViewModel, in
      // alphabetical order of simple name. ImmutableMap.build throws on a repeated key, so a class
      // added twice fails on the first call rather than silently overwriting. Adding a ViewModel
      // means changing this count, this list and getHiltViewModelMap together.
      return ImmutableMap.<Class<?>, Boolean>builderWithExpectedSize(35).put(AddressDeliveryAndPickUpVM.class, AddressDeliveryAndPickUpVM_HiltModules.KeyModule.provide()).put(AddressVM.class, AddressVM_HiltModules.KeyModule.provide()).put(AuthenticationViewModel.class, AuthenticationViewModel_HiltModules.KeyModule.provide()).put(BiometricViewModel.class, BiometricViewModel_HiltModules.KeyModule.provide()).put(BottomNavigationViewModel.class, BottomNavigationViewModel_HiltModules.KeyModule.provide()).put(BranchesVM.class, BranchesVM_HiltModules.KeyModule.provide()).put(CalendarDatesViewModel.class, CalendarDatesViewModel_HiltModules.KeyModule.provide()).put(CancelReservationViewModel.class, CancelReservationViewModel_HiltModules.KeyModule.provide()).put(CheckAvailabilityViewModel.class, CheckAvailabilityViewModel_HiltModules.KeyModule.provide()).put(CleanlinessVM.class, CleanlinessVM_HiltModules.KeyModule.provide()).put(ConfigurationSubscriptionViewModel.class, ConfigurationSubscriptionViewModel_HiltModules.KeyModule.provide()).put(CreateReserveVM.class, CreateReserveVM_HiltModules.KeyModule.provide()).put(DamagesVM.class, DamagesVM_HiltModules.KeyModule.provide()).put(DeferredPaymentsViewModel.class, DeferredPaymentsViewModel_HiltModules.KeyModule.provide()).put(FaqsViewModel.class, FaqsViewModel_HiltModules.KeyModule.provide()).put(FinishSurveyVM.class, FinishSurveyVM_HiltModules.KeyModule.provide()).put(FranchiseVM.class, FranchiseVM_HiltModules.KeyModule.provide()).put(MainCompanyTabsViewModel.class, MainCompanyTabsViewModel_HiltModules.KeyModule.provide()).put(ModifyReserveViewModel.class, ModifyReserveViewModel_HiltModules.KeyModule.provide()).put(OptionalServiceVM.class, OptionalServiceVM_HiltModules.KeyModule.provide()).put(PacksVM.class, PacksVM_HiltModules.KeyModule.provide()).put(PanelVehicleTravelVM.class, PanelVehicleTravelVM_HiltModules.KeyModule.provide()).put(PayReserveVM.class, PayReserveVM_HiltModules.KeyModule.provide()).put(PaySubscriptionViewModel.class, PaySubscriptionViewModel_HiltModules.KeyModule.provide()).put(PromotionsVM.class, PromotionsVM_HiltModules.KeyModule.provide()).put(RecoveryPasswordViewModel.class, RecoveryPasswordViewModel_HiltModules.KeyModule.provide()).put(ReduceOrExtendReserveVM.class, ReduceOrExtendReserveVM_HiltModules.KeyModule.provide()).put(ReserveCreatedVM.class, ReserveCreatedVM_HiltModules.KeyModule.provide()).put(ResetPasswordViewModel.class, ResetPasswordViewModel_HiltModules.KeyModule.provide()).put(SharingViewModel.class, SharingViewModel_HiltModules.KeyModule.provide()).put(StartSurveyVM.class, StartSurveyVM_HiltModules.KeyModule.provide()).put(SubscriptionDetailViewModel.class, SubscriptionDetailViewModel_HiltModules.KeyModule.provide()).put(SubscriptionViewModel.class, SubscriptionViewModel_HiltModules.KeyModule.provide()).put(TablePaymentsVM.class, TablePaymentsVM_HiltModules.KeyModule.provide()).put(TravelPhotosVM.class, TravelPhotosVM_HiltModules.KeyModule.provide()).build();
    }

    /**
     * Hands out a ViewModel component builder bound to this activity's retained component. It is
     * new on every call, so each ViewModel component built through it is independent.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Starts a fragment child with this activity as its parent and the same retained and root
     * components above it.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Starts a view child directly under this activity, with no fragment level in between.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Empty body. None of the activities listed from here down has any field injected by this
     * graph, so calling these methods has no effect on the activity passed in.
     */
    @Override
    public void injectAddressDeliveryAndPickUpActivity(
        AddressDeliveryAndPickUpActivity addressDeliveryAndPickUpActivity) {
    }

    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
    }

    @Override
    public void injectCheckAvailabilityActivity(CheckAvailabilityActivity checkAvailabilityActivity) {
    }

    @Override
    public void injectCheckAvailabilitySubscription(CheckAvailabilitySubscription checkAvailabilitySubscription) {
    }

    @Override
    public void injectCleanlinessSurveyActivity(CleanlinessSurveyActivity cleanlinessSurveyActivity) {
    }

    @Override
    public void injectCreateReserveActivity(CreateReserveActivity createReserveActivity) {
    }

    @Override
    public void injectDamagesActivity(DamagesActivity damagesActivity) {
    }

    @Override
    public void injectExtendReserveActivity(ExtendReserveActivity extendReserveActivity) {
    }

    @Override
    public void injectFaqsActivity(FaqsActivity faqsActivity) {
    }

    @Override
    public void injectFinishSurveyActivity(FinishSurveyActivity finishSurveyActivity) {
    }

    @Override
    public void injectFranchiseActivity(FranchiseActivity franchiseActivity) {
    }

    @Override
    public void injectInspectExteriorActivity(InspectExteriorActivity inspectExteriorActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectOptionalServicesActivity(OptionalServicesActivity optionalServicesActivity) {
    }

    @Override
    public void injectPayReserveActivity(PayReserveActivity payReserveActivity) {
    }

    @Override
    public void injectPaySubscriptionActivity(PaySubscriptionActivity paySubscriptionActivity) {
    }

    @Override
    public void injectPromotionsActivity(PromotionsActivity promotionsActivity) {
    }

    @Override
    public void injectReduceReserveActivity(ReduceReserveActivity reduceReserveActivity) {
    }

    @Override
    public void injectReserveDetailActivity(ReserveDetailActivity reserveDetailActivity) {
    }

    @Override
    public void injectSearchBranchActivity(SearchBranchActivity searchBranchActivity) {
    }

    @Override
    public void injectStartSurveyActivity(StartSurveyActivity startSurveyActivity) {
    }

    @Override
    public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {
    }

    @Override
    public void injectSubscriptionCreatedActivity(
        SubscriptionCreatedActivity subscriptionCreatedActivity) {
    }

    @Override
    public void injectTestActivity(TestActivity testActivity) {
    }

    @Override
    public void injectVehicleSharingDetail(VehicleSharingDetail vehicleSharingDetail) {
    }
  }

  /**
   * Per-ViewModel component. Each instance carries one provider per known ViewModel class, and a
   * new instance is made on every ViewModelCBuilder.build. Its providers do no caching, so calling
   * get twice yields two ViewModels. The repositories those ViewModels receive are still shared,
   * because they come from the root.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These fields are filled in by initialize and never reassigned. Each one's id in initialize
     * must match the case in SwitchingProvider.get that builds its type.
     */
    private Provider<AddressDeliveryAndPickUpVM> addressDeliveryAndPickUpVMProvider;

    private Provider<AddressVM> addressVMProvider;

    private Provider<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider<BiometricViewModel> biometricViewModelProvider;

    private Provider<BottomNavigationViewModel> bottomNavigationViewModelProvider;

    private Provider<BranchesVM> branchesVMProvider;

    private Provider<CalendarDatesViewModel> calendarDatesViewModelProvider;

    private Provider<CancelReservationViewModel> cancelReservationViewModelProvider;

    private Provider<CheckAvailabilityViewModel> checkAvailabilityViewModelProvider;

    private Provider<CleanlinessVM> cleanlinessVMProvider;

    private Provider<ConfigurationSubscriptionViewModel> configurationSubscriptionViewModelProvider;

    private Provider<CreateReserveVM> createReserveVMProvider;

    private Provider<DamagesVM> damagesVMProvider;

    private Provider<DeferredPaymentsViewModel> deferredPaymentsViewModelProvider;

    private Provider<FaqsViewModel> faqsViewModelProvider;

    private Provider<FinishSurveyVM> finishSurveyVMProvider;

    private Provider<FranchiseVM> franchiseVMProvider;

    private Provider<MainCompanyTabsViewModel> mainCompanyTabsViewModelProvider;

    private Provider<ModifyReserveViewModel> modifyReserveViewModelProvider;

    private Provider<OptionalServiceVM> optionalServiceVMProvider;

    private Provider<PacksVM> packsVMProvider;

    private Provider<PanelVehicleTravelVM> panelVehicleTravelVMProvider;

    private Provider<PayReserveVM> payReserveVMProvider;

    private Provider<PaySubscriptionViewModel> paySubscriptionViewModelProvider;

    private Provider<PromotionsVM> promotionsVMProvider;

    private Provider<RecoveryPasswordViewModel> recoveryPasswordViewModelProvider;

    private Provider<ReduceOrExtendReserveVM> reduceOrExtendReserveVMProvider;

    private Provider<ReserveCreatedVM> reserveCreatedVMProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<SharingViewModel> sharingViewModelProvider;

    private Provider<StartSurveyVM> startSurveyVMProvider;

    private Provider<SubscriptionDetailViewModel> subscriptionDetailViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<TablePaymentsVM> tablePaymentsVMProvider;

    private Provider<TravelPhotosVM> travelPhotosVMProvider;

    /**
     * Stores the ancestors before anything else. The switching providers created in initialize
     * read these fields.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must follow the two assignments above. initialize passes the singletonCImpl and
      // activityRetainedCImpl fields into each provider, and they would still be null if it ran
      // first.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new PackRateRepository on every call, unlike the other repositories, which come
     * cached from the root. Only the service inside it, from providePackRateClientProvider, is
     * shared. So two PacksVM instances get two repositories wrapping one service.
     */
    @SuppressWarnings("unchecked")
    private PackRateRepository packRateRepository() {
      return new PackRateRepository(singletonCImpl.providePackRateClientProvider.get());
    }

    /**
     * Assigns all 35 providers with ids 0 to 34, in the same order as the fields and both maps.
     * Nothing here triggers construction; a ViewModel is built only when get is called on its
     * provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Example of the id scheme: id 0 here reaches case 0 in SwitchingProvider.get, which
      // constructs AddressDeliveryAndPickUpVM with no arguments.
      this.addressDeliveryAndPickUpVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addressVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.authenticationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.biometricViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bottomNavigationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.branchesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.calendarDatesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.cancelReservationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.checkAvailabilityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.cleanlinessVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.configurationSubscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.createReserveVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.damagesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.deferredPaymentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.faqsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.finishSurveyVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.franchiseVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.mainCompanyTabsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.modifyReserveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.optionalServiceVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.packsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.panelVehicleTravelVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.payReserveVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.paySubscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.promotionsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.recoveryPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.reduceOrExtendReserveVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.reserveCreatedVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.sharingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.startSurveyVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.subscriptionDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.tablePaymentsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.travelPhotosVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
    }

    /**
     * Maps each ViewModel class to its provider. The raw Provider casts let a provider of a
     * specific ViewModel subtype sit in a map of Provider<ViewModel>, which Java generics would
     * otherwise reject. The map is rebuilt on every call, but its values are the fields, so
     * repeated calls hand out the same provider objects.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // The 35 entries mirror getViewModelKeys in content and order. Keep the two lists in step
      // when a ViewModel is added or removed.
      return ImmutableMap.<Class<?>, Provider<ViewModel>>builderWithExpectedSize(35).put(AddressDeliveryAndPickUpVM.class, ((Provider) addressDeliveryAndPickUpVMProvider)).put(AddressVM.class, ((Provider) addressVMProvider)).put(AuthenticationViewModel.class, ((Provider) authenticationViewModelProvider)).put(BiometricViewModel.class, ((Provider) biometricViewModelProvider)).put(BottomNavigationViewModel.class, ((Provider) bottomNavigationViewModelProvider)).put(BranchesVM.class, ((Provider) branchesVMProvider)).put(CalendarDatesViewModel.class, ((Provider) calendarDatesViewModelProvider)).put(CancelReservationViewModel.class, ((Provider) cancelReservationViewModelProvider)).put(CheckAvailabilityViewModel.class, ((Provider) checkAvailabilityViewModelProvider)).put(CleanlinessVM.class, ((Provider) cleanlinessVMProvider)).put(ConfigurationSubscriptionViewModel.class, ((Provider) configurationSubscriptionViewModelProvider)).put(CreateReserveVM.class, ((Provider) createReserveVMProvider)).put(DamagesVM.class, ((Provider) damagesVMProvider)).put(DeferredPaymentsViewModel.class, ((Provider) deferredPaymentsViewModelProvider)).put(FaqsViewModel.class, ((Provider) faqsViewModelProvider)).put(FinishSurveyVM.class, ((Provider) finishSurveyVMProvider)).put(FranchiseVM.class, ((Provider) franchiseVMProvider)).put(MainCompanyTabsViewModel.class, ((Provider) mainCompanyTabsViewModelProvider)).put(ModifyReserveViewModel.class, ((Provider) modifyReserveViewModelProvider)).put(OptionalServiceVM.class, ((Provider) optionalServiceVMProvider)).put(PacksVM.class, ((Provider) packsVMProvider)).put(PanelVehicleTravelVM.class, ((Provider) panelVehicleTravelVMProvider)).put(PayReserveVM.class, ((Provider) payReserveVMProvider)).put(PaySubscriptionViewModel.class, ((Provider) paySubscriptionViewModelProvider)).put(PromotionsVM.class, ((Provider) promotionsVMProvider)).put(RecoveryPasswordViewModel.class, ((Provider) recoveryPasswordViewModelProvider)).put(ReduceOrExtendReserveVM.class, ((Provider) reduceOrExtendReserveVMProvider)).put(ReserveCreatedVM.class, ((Provider) reserveCreatedVMProvider)).put(ResetPasswordViewModel.class, ((Provider) resetPasswordViewModelProvider)).put(SharingViewModel.class, ((Provider) sharingViewModelProvider)).put(StartSurveyVM.class, ((Provider) startSurveyVMProvider)).put(SubscriptionDetailViewModel.class, ((Provider) subscriptionDetailViewModelProvider)).put(SubscriptionViewModel.class, ((Provider) subscriptionViewModelProvider)).put(TablePaymentsVM.class, ((Provider) tablePaymentsVMProvider)).put(TravelPhotosVM.class, ((Provider) travelPhotosVMProvider)).build();
    }

    /**
     * Returns an empty map: no ViewModel here goes through an assisted factory, so every one is
     * built by the plain providers above.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves every ViewModel type, with the id choosing the constructor in get. It holds
     * the ancestors so that a case can reach root repositories or, for PacksVM, this component's
     * own helper method.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Valid values are 0 through 34, as assigned in initialize.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Creates a new object on every call, with no caching at this level. The unchecked cast to T
       * holds only while each provider field's declared type matches the class its id constructs.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.melledor.core.compose.category.AddressDeliveryAndPickUpVM 
          // No-argument cases such as this one, AddressVM, BiometricViewModel,
          // BottomNavigationViewModel, CheckAvailabilityViewModel, CleanlinessVM, CreateReserveVM,
          // MainCompanyTabsViewModel, OptionalServiceVM, PanelVehicleTravelVM, SharingViewModel,
          // TablePaymentsVM and TravelPhotosVM touch no other provider. Creating them never causes
          // a repository or service to be built.
          return (T) new AddressDeliveryAndPickUpVM();

          case 1: // com.melledor.core.compose.person.viewmodel.AddressVM 
          return (T) new AddressVM();

          case 2: // com.melledor.core.compose.auth.viewmodel.AuthenticationViewModel 
          // Example of shared state: AuthenticationViewModel, RecoveryPasswordViewModel (case 25)
          // and ResetPasswordViewModel (case 28) all receive the one AuthenticationRepository held
          // by the root. Any state kept in that repository is therefore visible to all three.
          return (T) new AuthenticationViewModel(singletonCImpl.authenticationRepositoryProvider.get());

          case 3: // com.melledor.core.compose.auth.viewmodel.BiometricViewModel 
          return (T) new BiometricViewModel();

          case 4: // com.melledor.core.compose.main.viewmodel.BottomNavigationViewModel 
          return (T) new BottomNavigationViewModel();

          case 5: // com.melledor.core.compose.main.viewmodel.BranchesVM 
          // CheckAvailabilityRepository goes to four ViewModels, all from the one cached root
          // instance: this one, CalendarDatesViewModel, ModifyReserveViewModel and
          // ReduceOrExtendReserveVM.
          return (T) new BranchesVM(singletonCImpl.checkAvailabilityRepositoryProvider.get());

          case 6: // com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel 
          return (T) new CalendarDatesViewModel(singletonCImpl.checkAvailabilityRepositoryProvider.get());

          case 7: // com.melledor.core.compose.reservation.viewmodel.CancelReservationViewModel 
          // The first ViewModel that asks for CancelReservationRepository causes both it and its
          // service to be created at the root. Later requests reuse those same objects.
          return (T) new CancelReservationViewModel(singletonCImpl.cancelReservationRepositoryProvider.get());

          case 8: // com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel 
          return (T) new CheckAvailabilityViewModel();

          case 9: // com.melledor.core.compose.travel.viewmodel.CleanlinessVM 
          return (T) new CleanlinessVM();

          case 10: // com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel 
          // SubscriptionsRepository from the root also goes to PaySubscriptionViewModel,
          // SubscriptionDetailViewModel and SubscriptionViewModel, so all four share one instance.
          return (T) new ConfigurationSubscriptionViewModel(singletonCImpl.subscriptionsRepositoryProvider.get());

          case 11: // com.melledor.core.compose.reservation.viewmodel.CreateReserveVM 
          return (T) new CreateReserveVM();

          case 12: // com.melledor.core.compose.damages.viewmodel.DamagesVM 
          return (T) new DamagesVM(singletonCImpl.damagesRepositoryProvider.get());

          case 13: // com.melledor.core.compose.reservation.viewmodel.DeferredPaymentsViewModel 
          return (T) new DeferredPaymentsViewModel(singletonCImpl.deferredPaymentsRepositoryProvider.get());

          case 14: // com.melledor.core.compose.faqs.viewmodel.FaqsViewModel 
          return (T) new FaqsViewModel(singletonCImpl.faqsRepositoryProvider.get());

          case 15: // com.melledor.core.compose.travel.viewmodel.FinishSurveyVM 
          // The same InTravelRepository instance also reaches StartSurveyVM in case 30.
          return (T) new FinishSurveyVM(singletonCImpl.inTravelRepositoryProvider.get());

          case 16: // com.melledor.core.compose.reservation.viewmodel.FranchiseVM 
          return (T) new FranchiseVM(singletonCImpl.franchiseRepositoryProvider.get());

          case 17: // com.melledor.core.compose.main.viewmodel.MainCompanyTabsViewModel 
          return (T) new MainCompanyTabsViewModel();

          case 18: // com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel 
          return (T) new ModifyReserveViewModel(singletonCImpl.checkAvailabilityRepositoryProvider.get());

          case 19: // com.melledor.core.compose.category.viewmodel.OptionalServiceVM 
          return (T) new OptionalServiceVM();

          case 20: // com.melledor.core.compose.reservation.ui.bottomshets.packs.PacksVM 
          // Goes through packRateRepository on this component instead of a root provider, so each
          // PacksVM gets a fresh repository.
          return (T) new PacksVM(viewModelCImpl.packRateRepository());

          case 21: // com.melledor.core.compose.components.travel.PanelVehicleTravelVM 
          return (T) new PanelVehicleTravelVM();

          case 22: // com.melledor.core.compose.reservation.viewmodel.PayReserveVM 
          return (T) new PayReserveVM(singletonCImpl.payReserveRepositoryProvider.get());

          case 23: // com.melledor.core.compose.subscriptions.viewmodel.PaySubscriptionViewModel 
          return (T) new PaySubscriptionViewModel(singletonCImpl.subscriptionsRepositoryProvider.get());

          case 24: // com.melledor.core.compose.promotions.viewmodel.PromotionsVM 
          return (T) new PromotionsVM(singletonCImpl.promotionsRepositoryProvider.get());

          case 25: // com.melledor.core.compose.auth.viewmodel.RecoveryPasswordViewModel 
          return (T) new RecoveryPasswordViewModel(singletonCImpl.authenticationRepositoryProvider.get());

          case 26: // com.melledor.core.compose.payments.viewmodel.ReduceOrExtendReserveVM 
          // Takes two root repositories. Both are cached, so any other ViewModel that asks for
          // either one receives the same instance.
          return (T) new ReduceOrExtendReserveVM(singletonCImpl.checkAvailabilityRepositoryProvider.get(), singletonCImpl.paymentsRepositoryProvider.get());

          case 27: // com.melledor.core.compose.reservation.viewmodel.ReserveCreatedVM 
          return (T) new ReserveCreatedVM(singletonCImpl.reservesRepositoryProvider.get());

          case 28: // com.melledor.core.compose.auth.viewmodel.ResetPasswordViewModel 
          return (T) new ResetPasswordViewModel(singletonCImpl.authenticationRepositoryProvider.get());

          case 29: // com.melledor.core.compose.sharing.viewmodel.SharingViewModel 
          return (T) new SharingViewModel();

          case 30: // com.melledor.core.compose.travel.viewmodel.StartSurveyVM 
          return (T) new StartSurveyVM(singletonCImpl.inTravelRepositoryProvider.get());

          case 31: // com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel 
          // Also takes two root repositories. The ReservesRepository here is the same instance
          // that ReserveCreatedVM receives in case 27.
          return (T) new SubscriptionDetailViewModel(singletonCImpl.subscriptionsRepositoryProvider.get(), singletonCImpl.reservesRepositoryProvider.get());

          case 32: // com.melledor.core.compose.subscriptions.viewmodel.SubscriptionViewModel 
          return (T) new SubscriptionViewModel(singletonCImpl.subscriptionsRepositoryProvider.get());

          case 33: // com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM 
          return (T) new TablePaymentsVM();

          case 34: // com.melledor.core.compose.travel.viewmodel.TravelPhotosVM 
          return (T) new TravelPhotosVM();

          // Reached only if a provider is built with an id that has no case, and the
          // AssertionError carries that id. Adding a ViewModel needs a new field, a new id in
          // initialize, a case here, and entries in both maps.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component directly under the root. It stores only the root and provides nothing
   * of its own.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. It owns every service and repository binding and wraps each in DoubleCheck, so
   * each is created on first use and then reused for the life of this instance. It also starts the
   * retained and service children.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * The module that every service factory case in SwitchingProvider reads. It is set once in the
     * constructor and never replaced.
     */
    private final ServiceModule serviceModule;

    /**
     * Self reference passed to each switching provider and child builder.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Service providers come in pairs with the repository built from them.
     * providePackRateClientProvider has no matching repository field;
     * ViewModelCImpl.packRateRepository wraps that service instead.
     */
    private Provider<IAuthenticationService> provideAuthenticationServiceProvider;

    private Provider<IAuthUserService> provideAuthUserServiceProvider;

    private Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private Provider<ICheckAvailabilityService> provideCheckAvailabilityServiceProvider;

    private Provider<CheckAvailabilityRepository> checkAvailabilityRepositoryProvider;

    private Provider<ICancelReservationService> provideCancelReservationServiceProvider;

    private Provider<CancelReservationRepository> cancelReservationRepositoryProvider;

    private Provider<ISubscriptionsService> provideSubscriptionServiceProvider;

    private Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

    private Provider<IDamagesService> provideDamagesClientProvider;

    private Provider<DamagesRepository> damagesRepositoryProvider;

    private Provider<IDeferredPaymentService> provideDeferredServiceProvider;

    private Provider<DeferredPaymentsRepository> deferredPaymentsRepositoryProvider;

    private Provider<IFaqsService> provideFaqsServiceProvider;

    private Provider<FaqsRepository> faqsRepositoryProvider;

    private Provider<IInTravelService> provideInTravelClientProvider;

    private Provider<InTravelRepository> inTravelRepositoryProvider;

    private Provider<IFranchiseService> provideFranchiseServiceProvider;

    private Provider<FranchiseRepository> franchiseRepositoryProvider;

    private Provider<IPackRateService> providePackRateClientProvider;

    private Provider<IPayReserveService> providePayReserveClientProvider;

    private Provider<PayReserveRepository> payReserveRepositoryProvider;

    private Provider<IPromotionsService> providePromotionsClientProvider;

    private Provider<PromotionsRepository> promotionsRepositoryProvider;

    private Provider<IPaymentsService> providePaymentClientProvider;

    private Provider<PaymentsRepository> paymentsRepositoryProvider;

    private Provider<IReservesService> provideReservesServiceProvider;

    private Provider<ReservesRepository> reservesRepositoryProvider;

    /**
     * initialize runs inside the constructor, so every provider field is assigned before the
     * instance reaches the builder's caller.
     */
    private SingletonCImpl(ServiceModule serviceModuleParam) {
      this.serviceModule = serviceModuleParam;
      initialize(serviceModuleParam);

    }

    /**
     * Each pair is assigned service first, then repository. SwitchingProvider reads the fields
     * only when get is called, so the order of these lines does not matter as long as all are
     * assigned before the first get. Ids do not follow field order: each repository has the lower
     * id and its service the next, for example repository 3 and service 4.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ServiceModule serviceModuleParam) {
      this.provideAuthenticationServiceProvider = DoubleCheck.provider(new SwitchingProvider<IAuthenticationService>(singletonCImpl, 1));
      this.provideAuthUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<IAuthUserService>(singletonCImpl, 2));
      // Trace of a first request: get here runs case 0, which calls get on the service providers
      // for ids 1 and 2, and each of those calls its ServiceModule factory once. DoubleCheck then
      // stores the repository, so a second get returns the same object without touching the
      // services again.
      this.authenticationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationRepository>(singletonCImpl, 0));
      this.provideCheckAvailabilityServiceProvider = DoubleCheck.provider(new SwitchingProvider<ICheckAvailabilityService>(singletonCImpl, 4));
      this.checkAvailabilityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CheckAvailabilityRepository>(singletonCImpl, 3));
      this.provideCancelReservationServiceProvider = DoubleCheck.provider(new SwitchingProvider<ICancelReservationService>(singletonCImpl, 6));
      this.cancelReservationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CancelReservationRepository>(singletonCImpl, 5));
      this.provideSubscriptionServiceProvider = DoubleCheck.provider(new SwitchingProvider<ISubscriptionsService>(singletonCImpl, 8));
      this.subscriptionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionsRepository>(singletonCImpl, 7));
      this.provideDamagesClientProvider = DoubleCheck.provider(new SwitchingProvider<IDamagesService>(singletonCImpl, 10));
      this.damagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DamagesRepository>(singletonCImpl, 9));
      this.provideDeferredServiceProvider = DoubleCheck.provider(new SwitchingProvider<IDeferredPaymentService>(singletonCImpl, 12));
      this.deferredPaymentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeferredPaymentsRepository>(singletonCImpl, 11));
      this.provideFaqsServiceProvider = DoubleCheck.provider(new SwitchingProvider<IFaqsService>(singletonCImpl, 14));
      this.faqsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FaqsRepository>(singletonCImpl, 13));
      this.provideInTravelClientProvider = DoubleCheck.provider(new SwitchingProvider<IInTravelService>(singletonCImpl, 16));
      this.inTravelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InTravelRepository>(singletonCImpl, 15));
      this.provideFranchiseServiceProvider = DoubleCheck.provider(new SwitchingProvider<IFranchiseService>(singletonCImpl, 18));
      this.franchiseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FranchiseRepository>(singletonCImpl, 17));
      // Stands alone: no repository provider at the root wraps this service.
      this.providePackRateClientProvider = DoubleCheck.provider(new SwitchingProvider<IPackRateService>(singletonCImpl, 19));
      this.providePayReserveClientProvider = DoubleCheck.provider(new SwitchingProvider<IPayReserveService>(singletonCImpl, 21));
      this.payReserveRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PayReserveRepository>(singletonCImpl, 20));
      this.providePromotionsClientProvider = DoubleCheck.provider(new SwitchingProvider<IPromotionsService>(singletonCImpl, 23));
      this.promotionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PromotionsRepository>(singletonCImpl, 22));
      this.providePaymentClientProvider = DoubleCheck.provider(new SwitchingProvider<IPaymentsService>(singletonCImpl, 25));
      this.paymentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentsRepository>(singletonCImpl, 24));
      this.provideReservesServiceProvider = DoubleCheck.provider(new SwitchingProvider<IReservesService>(singletonCImpl, 27));
      this.reservesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReservesRepository>(singletonCImpl, 26));
    }

    /**
     * Empty body: the App instance gets no fields injected from this graph.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Returns an empty set, so this graph contributes no value to the Hilt runtime's fragment
     * getContext setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call starts a new retained-level builder on this root. Every retained component built
     * from it shares the root's cached repositories.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Starts a service-level builder on this root. Every service component built from it sees the
     * same cached bindings.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Maps ids 0 to 27 either to a repository constructor or to a ServiceModule factory call.
     * DoubleCheck sits in front of every instance of this class, so each case runs at most once
     * per root. Without that wrapper, each get would create a fresh service or repository.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Repository cases fetch their service through the cached field rather than calling the
        // factory directly. A repository and any later caller of that service therefore share one
        // service instance.
        switch (id) {
          case 0: // com.melledor.core.compose.auth.repository.AuthenticationRepository 
          // The only repository built from two services. If either factory throws, the exception
          // leaves this get before DoubleCheck has stored anything, so the next get runs the case
          // again.
          return (T) new AuthenticationRepository(singletonCImpl.provideAuthenticationServiceProvider.get(), singletonCImpl.provideAuthUserServiceProvider.get());

          case 1: // com.melledor.core.compose.auth.service.IAuthenticationService 
          // Service cases pass the module held by the root. A ServiceModule supplied to the
          // Builder therefore decides how every service is created.
          return (T) ServiceModule_ProvideAuthenticationServiceFactory.provideAuthenticationService(singletonCImpl.serviceModule);

          case 2: // com.melledor.core.compose.auth.service.IAuthUserService 
          return (T) ServiceModule_ProvideAuthUserServiceFactory.provideAuthUserService(singletonCImpl.serviceModule);

          case 3: // com.melledor.core.ui.main.mapLists.repository.CheckAvailabilityRepository 
          return (T) new CheckAvailabilityRepository(singletonCImpl.provideCheckAvailabilityServiceProvider.get());

          case 4: // com.melledor.core.ui.main.mapLists.service.ICheckAvailabilityService 
          return (T) ServiceModule_ProvideCheckAvailabilityServiceFactory.provideCheckAvailabilityService(singletonCImpl.serviceModule);

          case 5: // com.melledor.core.compose.reservation.repository.CancelReservationRepository 
          return (T) new CancelReservationRepository(singletonCImpl.provideCancelReservationServiceProvider.get());

          case 6: // com.melledor.core.compose.reservation.service.ICancelReservationService 
          return (T) ServiceModule_ProvideCancelReservationServiceFactory.provideCancelReservationService(singletonCImpl.serviceModule);

          case 7: // com.melledor.core.compose.subscriptions.repository.SubscriptionsRepository 
          return (T) new SubscriptionsRepository(singletonCImpl.provideSubscriptionServiceProvider.get());

          case 8: // com.melledor.core.compose.reservation.service.ISubscriptionsService 
          return (T) ServiceModule_ProvideSubscriptionServiceFactory.provideSubscriptionService(singletonCImpl.serviceModule);

          case 9: // com.melledor.core.compose.damages.repository.DamagesRepository 
          return (T) new DamagesRepository(singletonCImpl.provideDamagesClientProvider.get());

          case 10: // com.melledor.core.compose.damages.IDamagesService 
          return (T) ServiceModule_ProvideDamagesClientFactory.provideDamagesClient(singletonCImpl.serviceModule);

          case 11: // com.melledor.core.compose.reservation.repository.DeferredPaymentsRepository 
          return (T) new DeferredPaymentsRepository(singletonCImpl.provideDeferredServiceProvider.get());

          case 12: // com.melledor.core.compose.reservation.service.IDeferredPaymentService 
          return (T) ServiceModule_ProvideDeferredServiceFactory.provideDeferredService(singletonCImpl.serviceModule);

          case 13: // com.melledor.core.compose.faqs.repository.FaqsRepository 
          return (T) new FaqsRepository(singletonCImpl.provideFaqsServiceProvider.get());

          case 14: // com.melledor.core.compose.faqs.service.IFaqsService 
          return (T) ServiceModule_ProvideFaqsServiceFactory.provideFaqsService(singletonCImpl.serviceModule);

          case 15: // com.melledor.core.compose.travel.repository.InTravelRepository 
          return (T) new InTravelRepository(singletonCImpl.provideInTravelClientProvider.get());

          case 16: // com.melledor.core.compose.travel.service.IInTravelService 
          return (T) ServiceModule_ProvideInTravelClientFactory.provideInTravelClient(singletonCImpl.serviceModule);

          case 17: // com.melledor.core.compose.reservation.repository.FranchiseRepository 
          return (T) new FranchiseRepository(singletonCImpl.provideFranchiseServiceProvider.get());

          case 18: // com.melledor.core.compose.reservation.service.IFranchiseService 
          return (T) ServiceModule_ProvideFranchiseServiceFactory.provideFranchiseService(singletonCImpl.serviceModule);

          // No case in this provider depends on this id; it is reached only through
          // ViewModelCImpl.packRateRepository.
          case 19: // com.melledor.core.compose.reservation.service.IPackRateService 
          return (T) ServiceModule_ProvidePackRateClientFactory.providePackRateClient(singletonCImpl.serviceModule);

          case 20: // com.melledor.core.compose.reservation.repository.PayReserveRepository 
          return (T) new PayReserveRepository(singletonCImpl.providePayReserveClientProvider.get());

          case 21: // com.melledor.core.compose.reservation.service.IPayReserveService 
          return (T) ServiceModule_ProvidePayReserveClientFactory.providePayReserveClient(singletonCImpl.serviceModule);

          case 22: // com.melledor.core.compose.promotions.repository.PromotionsRepository 
          return (T) new PromotionsRepository(singletonCImpl.providePromotionsClientProvider.get());

          case 23: // com.melledor.core.compose.promotions.service.IPromotionsService 
          return (T) ServiceModule_ProvidePromotionsClientFactory.providePromotionsClient(singletonCImpl.serviceModule);

          case 24: // com.melledor.core.compose.payments.repository.PaymentsRepository 
          return (T) new PaymentsRepository(singletonCImpl.providePaymentClientProvider.get());

          case 25: // com.melledor.core.compose.payments.service.IPaymentsService 
          return (T) ServiceModule_ProvidePaymentClientFactory.providePaymentClient(singletonCImpl.serviceModule);

          case 26: // com.melledor.core.compose.reservation.repository.ReservesRepository 
          return (T) new ReservesRepository(singletonCImpl.provideReservesServiceProvider.get());

          case 27: // com.melledor.core.compose.reservation.service.IReservesService 
          return (T) ServiceModule_ProvideReservesServiceFactory.provideReservesService(singletonCImpl.serviceModule);

          // Only ids 0 to 27 are assigned in initialize, so this throws only if a provider is
          // created with an id that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-level component. It caches one ActivityRetainedLifecycle and starts activity
   * children, all of which point back to it.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns the same lifecycle for the
     * life of this component, while each new retained component gets its own.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs after the root reference is stored, because the switching provider created inside
      // reads the singletonCImpl field.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only case in this component's SwitchingProvider.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Activity children keep this retained component as their parent. The ViewModel components
     * they build are therefore created under it.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call runs the lifecycle factory through DoubleCheck; later calls return the stored
     * lifecycle.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Its only case builds the lifecycle from the Hilt lifecycle module's factory. Any other id
     * throws an AssertionError carrying the id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}

/*
 * Declares the dependency-injection component tree that Dagger Hilt builds for the app, as nested
 * abstract classes plus the modules that link them. SingletonC is the root: its builder modules
 * attach ActivityRetainedC and ServiceC, ActivityRetainedC attaches ActivityC and ViewModelC,
 * ActivityC attaches FragmentC and ViewC, and FragmentC attaches ViewWithFragmentC. Each child
 * sees its ancestors' bindings and carries its own scope, so a scoped binding gives one instance
 * per instance of that component. Hilt's component managers reach a child's builder through an
 * entry-point interface on the parent, so a parent must exist before its children. Injection
 * targets become reachable only by being listed here: activity and fragment injector interfaces on
 * ActivityC and FragmentC, and view-model modules on ActivityRetainedC and ViewModelC.
 */
package com.melledor;

import com.melledor.core.compose.TestActivity_GeneratedInjector;
import com.melledor.core.compose.auth.ui.AuthActivity_GeneratedInjector;
import com.melledor.core.compose.auth.viewmodel.AuthenticationViewModel_HiltModules;
import com.melledor.core.compose.auth.viewmodel.BiometricViewModel_HiltModules;
import com.melledor.core.compose.auth.viewmodel.RecoveryPasswordViewModel_HiltModules;
import com.melledor.core.compose.auth.viewmodel.ResetPasswordViewModel_HiltModules;
import com.melledor.core.compose.category.AddressDeliveryAndPickUpActivity_GeneratedInjector;
import com.melledor.core.compose.category.AddressDeliveryAndPickUpVM_HiltModules;
import com.melledor.core.compose.category.OptionalServicesActivity_GeneratedInjector;
import com.melledor.core.compose.category.viewmodel.OptionalServiceVM_HiltModules;
import com.melledor.core.compose.components.travel.PanelVehicleTravelVM_HiltModules;
import com.melledor.core.compose.damages.DamagesActivity_GeneratedInjector;
import com.melledor.core.compose.damages.viewmodel.DamagesVM_HiltModules;
import com.melledor.core.compose.faqs.viewmodel.FaqsViewModel_HiltModules;
import com.melledor.core.compose.main.ui.CheckAvailabilityActivity_GeneratedInjector;
import com.melledor.core.compose.main.ui.CheckAvailabilitySubscription_GeneratedInjector;
import com.melledor.core.compose.main.ui.availability.AvailabilityFragment_GeneratedInjector;
import com.melledor.core.compose.main.viewmodel.BottomNavigationViewModel_HiltModules;
import com.melledor.core.compose.main.viewmodel.BranchesVM_HiltModules;
import com.melledor.core.compose.main.viewmodel.MainCompanyTabsViewModel_HiltModules;
import com.melledor.core.compose.payments.viewmodel.ReduceOrExtendReserveVM_HiltModules;
import com.melledor.core.compose.person.viewmodel.AddressVM_HiltModules;
import com.melledor.core.compose.promotions.PromotionsActivity_GeneratedInjector;
import com.melledor.core.compose.promotions.viewmodel.PromotionsVM_HiltModules;
import com.melledor.core.compose.reservation.ui.CreateReserveActivity_GeneratedInjector;
import com.melledor.core.compose.reservation.ui.FranchiseActivity_GeneratedInjector;
import com.melledor.core.compose.reservation.ui.bottomshets.packs.PacksVM_HiltModules;
import com.melledor.core.compose.reservation.ui.extend.ExtendReserveActivity_GeneratedInjector;
import com.melledor.core.compose.reservation.ui.extend.PayReduceOrExtendFragment_GeneratedInjector;
import com.melledor.core.compose.reservation.ui.payreserve.PayReserveActivity_GeneratedInjector;
import com.melledor.core.compose.reservation.ui.reduce.ReduceReserveActivity_GeneratedInjector;
import com.melledor.core.compose.reservation.ui.reduceOrExtend.ModifyReserveFragment_GeneratedInjector;
import com.melledor.core.compose.reservation.viewmodel.CancelReservationViewModel_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.CreateReserveVM_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.DeferredPaymentsViewModel_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.FranchiseVM_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.PayReserveVM_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.ReserveCreatedVM_HiltModules;
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM_HiltModules;
import com.melledor.core.compose.sharing.ui.VehicleSharingDetail_GeneratedInjector;
import com.melledor.core.compose.sharing.viewmodel.SharingViewModel_HiltModules;
import com.melledor.core.compose.subscriptions.ui.PaySubscriptionActivity_GeneratedInjector;
import com.melledor.core.compose.subscriptions.ui.SubscriptionActivity_GeneratedInjector;
import com.melledor.core.compose.subscriptions.ui.SubscriptionCreatedActivity_GeneratedInjector;
import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel_HiltModules;
import com.melledor.core.compose.subscriptions.viewmodel.PaySubscriptionViewModel_HiltModules;
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel_HiltModules;
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionViewModel_HiltModules;
import com.melledor.core.compose.travel.ui.FinishSurveyActivity_GeneratedInjector;
import com.melledor.core.compose.travel.ui.InspectExteriorActivity_GeneratedInjector;
import com.melledor.core.compose.travel.ui.StartSurveyActivity_GeneratedInjector;
import com.melledor.core.compose.travel.viewmodel.CleanlinessVM_HiltModules;
import com.melledor.core.compose.travel.viewmodel.FinishSurveyVM_HiltModules;
import com.melledor.core.compose.travel.viewmodel.StartSurveyVM_HiltModules;
import com.melledor.core.compose.travel.viewmodel.TravelPhotosVM_HiltModules;
import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel_HiltModules;
import com.melledor.core.di.ServiceModule;
import com.melledor.core.ui.main.MainActivity_GeneratedInjector;
import com.melledor.core.ui.main.SearchBranchActivity_GeneratedInjector;
import com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel_HiltModules;
import com.melledor.core.ui.reservation.ReserveDetailActivity_GeneratedInjector;
import com.melledor.core.ui.support.FaqsActivity_GeneratedInjector;
import com.melledor.core.ui.travel.CleanlinessSurveyActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds every component, builder and builder module as a static nested member, so each can name
 * the others' Builder types directly.
 */
public final class App_HiltComponents {
  /**
   * Private because nothing here needs an instance of the holder itself.
   */
  private App_HiltComponents() {}

  // Root component; its bindings are @Singleton scoped.
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ServiceModule.class
      }
  )
  @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule. It names no modules, so a service built
   * through it sees only SingletonC's bindings plus anything it scopes itself.
   * ServiceComponentManager gets its builder from the entry point SingletonC implements.
   */
  @Subcomponent
  @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    // Extends Hilt's ServiceComponentBuilder so library code can build ServiceC without knowing
    // this concrete type.
    @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddressDeliveryAndPickUpVM_HiltModules.KeyModule.class,
          AddressVM_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthenticationViewModel_HiltModules.KeyModule.class,
          BiometricViewModel_HiltModules.KeyModule.class,
          BottomNavigationViewModel_HiltModules.KeyModule.class,
          BranchesVM_HiltModules.KeyModule.class,
          CalendarDatesViewModel_HiltModules.KeyModule.class,
          CancelReservationViewModel_HiltModules.KeyModule.class,
          CheckAvailabilityViewModel_HiltModules.KeyModule.class,
          CleanlinessVM_HiltModules.KeyModule.class,
          ConfigurationSubscriptionViewModel_HiltModules.KeyModule.class,
          CreateReserveVM_HiltModules.KeyModule.class,
          DamagesVM_HiltModules.KeyModule.class,
          DeferredPaymentsViewModel_HiltModules.KeyModule.class,
          FaqsViewModel_HiltModules.KeyModule.class,
          FinishSurveyVM_HiltModules.KeyModule.class,
          FranchiseVM_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MainCompanyTabsViewModel_HiltModules.KeyModule.class,
          ModifyReserveViewModel_HiltModules.KeyModule.class,
          OptionalServiceVM_HiltModules.KeyModule.class,
          PacksVM_HiltModules.KeyModule.class,
          PanelVehicleTravelVM_HiltModules.KeyModule.class,
          PayReserveVM_HiltModules.KeyModule.class,
          PaySubscriptionViewModel_HiltModules.KeyModule.class,
          PromotionsVM_HiltModules.KeyModule.class,
          RecoveryPasswordViewModel_HiltModules.KeyModule.class,
          ReduceOrExtendReserveVM_HiltModules.KeyModule.class,
          ReserveCreatedVM_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SharingViewModel_HiltModules.KeyModule.class,
          StartSurveyVM_HiltModules.KeyModule.class,
          SubscriptionDetailViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          TablePaymentsVM_HiltModules.KeyModule.class,
          TravelPhotosVM_HiltModules.KeyModule.class
      }
  )
  @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedComponentManager obtains this builder through the entry point SingletonC
    // implements, and ActivityRetainedCBuilderModule binds it to the library type.
    @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
  @ActivityScoped
  public abstract static class ActivityC implements TestActivity_GeneratedInjector,
      CleanlinessSurveyActivity_GeneratedInjector,
      FaqsActivity_GeneratedInjector,
      ReserveDetailActivity_GeneratedInjector,
      SearchBranchActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      StartSurveyActivity_GeneratedInjector,
      InspectExteriorActivity_GeneratedInjector,
      FinishSurveyActivity_GeneratedInjector,
      SubscriptionCreatedActivity_GeneratedInjector,
      SubscriptionActivity_GeneratedInjector,
      PaySubscriptionActivity_GeneratedInjector,
      VehicleSharingDetail_GeneratedInjector,
      ReduceReserveActivity_GeneratedInjector,
      ExtendReserveActivity_GeneratedInjector,
      PayReserveActivity_GeneratedInjector,
      FranchiseActivity_GeneratedInjector,
      CreateReserveActivity_GeneratedInjector,
      PromotionsActivity_GeneratedInjector,
      CheckAvailabilitySubscription_GeneratedInjector,
      CheckAvailabilityActivity_GeneratedInjector,
      DamagesActivity_GeneratedInjector,
      OptionalServicesActivity_GeneratedInjector,
      AuthActivity_GeneratedInjector,
      AddressDeliveryAndPickUpActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached by ActivityComponentManager through the entry point ActivityRetainedC implements.
     * ActivityCBuilderModule binds it to ActivityComponentBuilder.
     */
    @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddressDeliveryAndPickUpVM_HiltModules.BindsModule.class,
          AddressVM_HiltModules.BindsModule.class,
          AuthenticationViewModel_HiltModules.BindsModule.class,
          BiometricViewModel_HiltModules.BindsModule.class,
          BottomNavigationViewModel_HiltModules.BindsModule.class,
          BranchesVM_HiltModules.BindsModule.class,
          CalendarDatesViewModel_HiltModules.BindsModule.class,
          CancelReservationViewModel_HiltModules.BindsModule.class,
          CheckAvailabilityViewModel_HiltModules.BindsModule.class,
          CleanlinessVM_HiltModules.BindsModule.class,
          ConfigurationSubscriptionViewModel_HiltModules.BindsModule.class,
          CreateReserveVM_HiltModules.BindsModule.class,
          DamagesVM_HiltModules.BindsModule.class,
          DeferredPaymentsViewModel_HiltModules.BindsModule.class,
          FaqsViewModel_HiltModules.BindsModule.class,
          FinishSurveyVM_HiltModules.BindsModule.class,
          FranchiseVM_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainCompanyTabsViewModel_HiltModules.BindsModule.class,
          ModifyReserveViewModel_HiltModules.BindsModule.class,
          OptionalServiceVM_HiltModules.BindsModule.class,
          PacksVM_HiltModules.BindsModule.class,
          PanelVehicleTravelVM_HiltModules.BindsModule.class,
          PayReserveVM_HiltModules.BindsModule.class,
          PaySubscriptionViewModel_HiltModules.BindsModule.class,
          PromotionsVM_HiltModules.BindsModule.class,
          RecoveryPasswordViewModel_HiltModules.BindsModule.class,
          ReduceOrExtendReserveVM_HiltModules.BindsModule.class,
          ReserveCreatedVM_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SharingViewModel_HiltModules.BindsModule.class,
          StartSurveyVM_HiltModules.BindsModule.class,
          SubscriptionDetailViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          TablePaymentsVM_HiltModules.BindsModule.class,
          TravelPhotosVM_HiltModules.BindsModule.class
      }
  )
  @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Built from ActivityRetainedC through ViewModelCBuilderModule, once for each view model the
    // factory creates.
    @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Serves views hosted directly by an activity. As a child of ActivityC it sees activity bindings
   * but no fragment ones. It names no modules, and ViewComponentManager gets its builder through
   * the entry point ActivityC implements.
   */
  @Subcomponent
  @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    // ViewCBuilderModule binds this builder to ViewComponentBuilder, and ActivityC lists that
    // module.
    @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Built once per fragment as a child of ActivityC, so a fragment sees its activity's bindings.
   * Only the three fragments whose injector interfaces appear here can be injected.
   * FragmentEntryPoint gives a fragment's default view-model factory the same path to ViewModelC
   * that activities have. The ViewWithFragment entry point lets views inside the fragment build
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
  @FragmentScoped
  public abstract static class FragmentC implements AvailabilityFragment_GeneratedInjector,
      PayReduceOrExtendFragment_GeneratedInjector,
      ModifyReserveFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentManager gets this builder through the entry point ActivityC implements, and
    // FragmentCBuilderModule binds it.
    @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    // Reached through FragmentC's entry point and bound by ViewWithFragmentCBuilderModule.
    @SuppressWarnings({"deprecation","nullness:initialization.field.uninitialized"})
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Listing ViewWithFragmentC as a subcomponent makes it a child of FragmentC, the only component
   * that includes this module.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC includes this module, so FragmentC becomes ActivityC's child. Listing it elsewhere
   * would change which bindings fragments can see.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as FragmentComponentBuilder for the entry point ActivityC
     * implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC also includes this module, which makes ViewC a sibling of FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder to ViewComponentBuilder, the type ViewComponentManager asks for.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC includes this module rather than ActivityC, which is why view models sit
   * beside activities and outlive them.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder to ViewModelComponentBuilder, the type Hilt's view-model factory
     * code requests.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC includes this module, so each activity's ActivityC is built under that
   * activity's retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentManager receive the builder as ActivityComponentBuilder through
     * ActivityRetainedC's entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC lists this module, so ActivityRetainedC is a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedC.Builder to ActivityRetainedComponentBuilder, the type returned by
     * the entry point SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC also lists this module, so services skip the activity levels and reach only
   * singleton bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder to ServiceComponentBuilder for ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}

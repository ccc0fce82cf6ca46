/*
 * Gives StartSurveyActivity its dependency injection. A component manager is built lazily on first
 * use, and the subclass's members are injected once when the activity's context becomes available.
 * View models are created through Hilt's factory. onCreate then links the component's saved-state
 * holder, and onDestroy clears it.
 */
package com.melledor.core.compose.travel.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class StartSurveyActivity, written over AppCompatActivity.
 */
@SuppressWarnings("deprecation")
public abstract class Hilt_StartSurveyActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Set only in onCreate and only when the application holds a component, so otherwise it stays
   * null, which onDestroy checks.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that a thread reading it outside the lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Both constructors register the injection listener, so injection happens whichever one the
   * subclass calls.
   */
  Hilt_StartSurveyActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_StartSurveyActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The members are injected as soon as the activity has a context, which ComponentActivity
    // signals in onCreate before any subclass code runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder is given this activity's default view model creation extras, and a
        // valid one is left unchanged.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Calling super first means injection has already run when the holder is set up.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists, and the second check inside the
    // lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so later calls do nothing even if injection throws. The
      // component is cast to this activity's injector interface.
      injected = true;
      ((StartSurveyActivity_GeneratedInjector) this.generatedComponent()).injectStartSurveyActivity(UnsafeCasts.<StartSurveyActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models of the component's map and falls back to the
    // activity's own factory for any other class.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

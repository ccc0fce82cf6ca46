/*
 * Base view model for a Bluetooth LE vehicle device that runs commands one at a time on a single
 * background worker and reports each command's outcome through a LiveData<Boolean>. Subclasses
 * build BleTask objects and pass them to enqueueCommand. The worker waits for mIsInitialized to
 * become true when a task requires it, registers the task's result in commandCache with a timeout,
 * then runs the task. commandResult resolves and removes the cached entry when a reply arrives,
 * and the timeout resolves it as false if no reply came first. tripStart, tripEnd and updateData
 * chain these per-command LiveData values into one DeviceOperationResult.
 */
package com.melledor.core.bluetooth.mobilityoncloud;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.melledor.core.preference.AppPreferenceManager;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

import timber.log.Timber;

abstract public class DeviceBase extends AndroidViewModel {
  // region Output objects
  protected final MutableLiveData<String> mConnectionState = new MutableLiveData<>();
  protected final MutableLiveData<Boolean> mIsConnected = new MutableLiveData<>();
  protected final MutableLiveData<Boolean> mIsInitialized = new MutableLiveData<>();
  protected final MutableLiveData<Boolean> mDoorsClosed = new MutableLiveData<>();
  protected final MutableLiveData<Boolean> mIgnitionDisabled = new MutableLiveData<>();
  protected final MutableLiveData<LatLng> mLatLng = new MutableLiveData<>();
  /**
   * Read when a trip or status chain succeeds and copied into the result's additional data.
   */
  protected final MutableLiveData<String> mReturnPacket = new MutableLiveData<>();

  /**
   * Maps a command identifier to the LiveData of the command currently awaiting a reply. It is
   * guarded by synchronizing on itself because timeouts run on the main looper while tasks are
   * registered from the worker thread.
   */
  private final Map<String, MutableLiveData<Boolean>> commandCache = new HashMap<>();
  /**
   * Main-looper handler used only to schedule command timeouts.
   */
  private final Handler mHandler;
  private final Executor mExecutor;

  // endregion

  public LiveData<String> getConnectionState() {
    return mConnectionState;
  }

  public LiveData<Boolean> isConnected() {
    return mIsConnected;
  }

  public LiveData<Boolean> isDoorsClosed() {
    return mDoorsClosed;
  }

  public LiveData<LatLng> position() {
    return mLatLng;
  }

  public LiveData<Boolean> isIgnitionDisabled() {
    return mIgnitionDisabled;
  }

  public LiveData<String> returnPacket() {
    return mReturnPacket;
  }

  /**
   * Unbounded queue feeding the worker; enqueueCommand clears it before each put, so a new command
   * replaces any queued command that has not yet started.
   */
  private final BlockingQueue<BleTask> tasks;

  public DeviceBase(final Application application) {
    super(application);
    mHandler = new Handler(Looper.getMainLooper());
    mExecutor = Executors.newSingleThreadExecutor();
    tasks = new LinkedBlockingDeque<>();

    // The worker loop runs for the model's lifetime. The interrupt from shutdownNow in onCleared
    // ends it by returning from whichever take or sleep is active.
    mExecutor.execute(new Runnable() {
      @Override
      public void run() {
        while (true) {
          Timber.tag(getClass().getName()).i("Taking task...");
          BleTask t = null;

          try {
            t = tasks.take();
          } catch (InterruptedException e) {
            Timber.tag("DeviceBase").d("exception tasks.take");
            return;
          }

          if (t != null) {
            if (t.needInitialized) {
              // Polls the initialization flag about every 1.2 seconds (1000 ms plus 200 ms). A
              // null flag counts as not initialized, and the wait has no upper bound.
              while (true) {
                Boolean isInitialized = mIsInitialized.getValue();
                if (isInitialized == null || !isInitialized) {
                  try {
                    Thread.sleep(1000);

                    if (AppPreferenceManager.instance().getBuildDebug()) {
                      Timber.tag(getClass().getName()).i("Not initialized yet; waiting.");
                    }

                    Thread.sleep(200);
                  } catch (InterruptedException e) {
                    return;
                  }
                } else {
                  break;
                }
              }
            }

            if (t != null) {
              try {
                // Fixed 500 ms pause before every task, including tasks that did not wait for
                // initialization.
                Thread.sleep(500);
              } catch (InterruptedException e) {
                Timber.tag("DeviceBase").d("Thread.sleep");
                return;
              }

              t.prepareOperation();
              if (AppPreferenceManager.instance().getBuildDebug()) {
                Timber.tag(getClass().getName()).i("Start execution for command " + t.identifier);
              }
              // The result LiveData is registered before doOperation, so a reply that arrives
              // during the operation finds its cache entry.
              startTimedValue(t);
              t.doOperation();
            }
          }
        }
      }
    });
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    ((ExecutorService) mExecutor).shutdownNow();
  }

  /**
   * Called on the worker thread just before doOperation. The timeout is measured from here, so the
   * initialization wait and the 500 ms pause do not count against it.
   */
  private void startTimedValue(final BleTask t) {
    synchronized (commandCache) {
      commandCache.put(t.identifier, t.result);
    }
    // Reports failure on the main thread after timeoutMillis; if a reply already removed the
    // entry, or a newer command with the same id replaced it, this does nothing.
    mHandler.postDelayed(() -> {
      synchronized (commandCache) {
        if (commandCache.get(t.identifier) == t.result) {
          commandResult(t.identifier, false);
        }
      }
    }, t.timeoutMillis);
  }

  /**
   * Posts the value to the pending command's LiveData, so observers receive it on the main thread.
   * It then removes the entry, so a later timeout or a duplicate reply for the same id is ignored.
   * Unknown or already resolved ids do nothing.
   */
  protected void commandResult(String id, boolean result) {
    synchronized (commandCache) {
      MutableLiveData<Boolean> k = commandCache.get(id);
      if (k != null) {
        k.postValue(result);
        commandCache.remove(id);
      }
    }
  }

  private boolean checkSupportBLE() {
    return getApplication().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
  }

  /**
   * Loops until the put succeeds. Because the queue has no capacity limit, a retry happens only
   * when the calling thread is interrupted.
   */
  protected void enqueueCommand(BleTask task) {
    do {
      if (tryEnqueueCommand(task)) {
        break;
      }
    } while (true);
  }

  private boolean tryEnqueueCommand(BleTask task) {
    try {
      // Clearing first drops any queued task the worker has not taken yet; a task already taken
      // keeps running.
      tasks.clear();
      tasks.put(task);
      return true;
    } catch (InterruptedException ex) {
      return false;
    }
  }

  protected abstract void forceDisconnect();

  public abstract void onDataRcvStr(String rcvStr);

  public abstract void onDataReturn(int pkgId, byte[] data);

  public abstract void onDataSent();

  public abstract LiveData<Boolean> operateDoors(boolean bOpen);

  public abstract LiveData<Boolean> operateEngine(boolean bStart);

  public abstract LiveData<Boolean> operateImmobilizer(boolean bImmob);

  public abstract LiveData<Boolean> operateLogOnOff(boolean bRunning);

  public abstract LiveData<Boolean> operateResetMainboard();

  public abstract LiveData<Boolean> operateResetNetwork();

  /**
   * True only when both the connected and initialized flags have been set and are true; an unset
   * flag counts as false.
   */
  public boolean isReady() {
    Boolean v = mIsConnected.getValue();
    Boolean v2 = mIsInitialized.getValue();

    if (v == null || (v2 == null))
      return false;

    if (v && v2)
      return true;

    return false;
  }

  /**
   * Opens the doors and starts the engine only after the door command reports true. On engine
   * success, the result carries mReturnPacket and forceDisconnect is called. On engine failure, a
   * failed result is posted and a door close command is sent. A false or null door result posts a
   * failure without touching the engine.
   */
  public LiveData<DeviceOperationResult> tripStart() {
    final MutableLiveData<DeviceOperationResult> operationResult = new MutableLiveData<>();

    // Without Bluetooth LE support, the shared UNSUPPORTED instance is posted and no command is
    // sent.
    if (!checkSupportBLE()) {
      operationResult.postValue(DeviceOperationResult.UNSUPPORTED);
      return operationResult;
    }

    LiveData<Boolean> ld = operateDoors(true);
    ld.observeForever(new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean b) {
        if (b != null && b) {
          LiveData<Boolean> lds = operateEngine(true);
          lds.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
              DeviceOperationResult r = new DeviceOperationResult();

              if (b != null && b) {
                r.setSuccessful(true);
                r.setAdditionalData(mReturnPacket.getValue());
                operationResult.postValue(r);

                forceDisconnect();
              } else {
                r.setSuccessful(false);
                operationResult.postValue(r);

                LiveData<Boolean> ld2 = operateDoors(false);
              }
            }
          });
        } else {
          DeviceOperationResult r = new DeviceOperationResult();
          r.setSuccessful(false);
          operationResult.postValue(r);
        }
      }
    });

    return operationResult;
  }

  /**
   * Stops the engine, then closes the doors only after a true engine result. Success disconnects
   * and carries mReturnPacket, and any false or null step posts a failed result. Unlike tripStart,
   * a failed door step sends no follow-up command.
   */
  public LiveData<DeviceOperationResult> tripEnd() {
    final MutableLiveData<DeviceOperationResult> operationResult = new MutableLiveData<>();

    if (!checkSupportBLE()) {
      operationResult.postValue(DeviceOperationResult.UNSUPPORTED);
      return operationResult;
    }

    LiveData<Boolean> ld = operateEngine(false);

    ld.observeForever(b -> {
      if (b != null && b) {
        LiveData<Boolean> ld2 = operateDoors(false);
        ld2.observeForever(new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean b1) {
            DeviceOperationResult r = new DeviceOperationResult();
            if (b1 != null && b1) {
              r.setSuccessful(true);
              r.setAdditionalData(mReturnPacket.getValue());
              operationResult.postValue(r);

              forceDisconnect();
            } else {
              r.setSuccessful(false);
              operationResult.postValue(r);
            }
          }
        });
      } else {
        DeviceOperationResult r = new DeviceOperationResult();
        r.setSuccessful(false);
        operationResult.postValue(r);
      }
    });

    return operationResult;
  }

  public abstract LiveData<Boolean> updateStatus();

  /**
   * Wraps updateStatus into a DeviceOperationResult, attaching mReturnPacket only when the status
   * command reports true.
   */
  public LiveData<DeviceOperationResult> updateData() {
    final MutableLiveData<DeviceOperationResult> data = new MutableLiveData<>();

    if (!checkSupportBLE()) {
      data.postValue(DeviceOperationResult.UNSUPPORTED);
      return data;
    }

    LiveData<Boolean> ld = updateStatus();
    ld.observeForever(b -> {
      DeviceOperationResult r = new DeviceOperationResult();

      if (b != null && b) {
        r.setSuccessful(true);
        r.setAdditionalData(mReturnPacket.getValue());

        data.postValue(r);
      } else {
        r.setSuccessful(false);

        data.postValue(r);
      }
    });

    return data;
  }

}

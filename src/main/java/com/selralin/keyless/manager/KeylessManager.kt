package com.selralin.keyless.manager

import android.content.Context
import com.selralin.keyless.Error
import com.selralin.keyless.Logger
import com.selralin.keyless.NoopLogger
import com.selralin.keyless.Operation

/**
 * KeylessManager is the outward facing object for clients to the library.
 *
 * @param context passed on to the [ConnectionManager].
 * @param logger is an optional logger where log messages will be written.
 */
class KeylessManager @JvmOverloads constructor(
    private var context: Context,
    private var logger: Logger = NoopLogger()
) {

    /**
     * stateListener is notified when the connection state changes.  see [State]
     */
    private var connectionStateListener: ((State) -> Unit)? = null

    /**
     * tracks whether a connection is active.
     */
    val isConnected: Boolean
        get() = this.connectionManager?.isConnected ?: false

    /**
     *
     * Get a ConnectionManager: returns the current ConnectionManager if the keylessToken is unchanged or instantiates
     * a new ConnectionManager if it has.
     * The current connection with the old token will be disconnected.
     */
    private fun getConnectionManager(keylessToken: String, callback: (Error?) -> Unit) {

        // Copied into a local so the null check and the token comparison see one value, since the
        // property is mutable.
        val connectionManager = this.connectionManager
        // case 1:  the current connectionManager is null
        if (connectionManager == null) {
            this.connectionManager = createConnectionManager(keylessToken)
            callback(null)
        } else {
            // case 2: we have a connectionManager, but the keyless token has changed.  disconnect from the old device
            val requestConnectionManager = connectionManager.keylessToken != keylessToken
            if (requestConnectionManager) {
                // The old manager is only replaced once disconnect reports success or
                // AlreadyDisconnected; on any other error it stays in place and the caller gets
                // that error.
                disconnect { error: Error? ->
                    // disconnect will return an error if we are already disconnected.  assume that's ok.
                    if (error != null && error != KeylessManagerError.AlreadyDisconnected) {
                        callback(error)
                    } else {
                        this.connectionManager = createConnectionManager(keylessToken)
                        callback(null)
                    }
                }
                // The callback runs later, from the disconnect result, so it must not also be
                // invoked here.
                return
            } else {
                // case 3: the token is unchanged, keep the current connectionManager.
                callback(null)
            }
        }
    }

    private fun createConnectionManager(keylessToken: String): ConnectionManager {
        val connectionManager = ConnectionManager(context, logger, keylessToken)
        // A listener registered before this manager existed is carried over, so state changes keep
        // reaching the client across token changes.
        this.connectionStateListener?.let {
            connectionManager.setStateChangeListener(it)
        }
        return connectionManager
    }

    private var connectionManager: ConnectionManager? = null

    /**
     * Connect to the Keyless device.
     *
     * @param keylessToken the Keyless Token of the device.
     * @param callback optional callback to be called when the action in this function is complete.  will return
     *                 an Error type in the case of failure.
     */
    @JvmOverloads
    fun connect(keylessToken: String, callback: ((Error?) -> Unit)? = null) {
        getConnectionManager(keylessToken) { err: Error? ->
            if (err == null) {
                // Reads the property that getConnectionManager has just set or kept for this
                // token.
                connectionManager?.connect(callback)
            } else {
                callback?.invoke(err)
            }
        }
    }

    /**
     * Execute a set of operations on the Keyless device.
     *
     * @param keylessToken the Keyless Token of the device.
     * @param operations the set of [Operation]s the client wishes to execute.
     * @param callback [(Error?) -> Unit] optional callback called after all operations are complete and will return an
     *                 optional error argument denoting failure.
     */
    @JvmOverloads
    fun execute(
        operations: Set<Operation>,
        keylessToken: String,
        callback: ((Error?) -> Unit)? = null
    ) {
        getConnectionManager(keylessToken) { err: Error? ->
            if (err == null) {
                // Runs on the manager for this token, after any switch away from a previous token
                // has finished.
                connectionManager?.execute(operations, callback)
            } else {
                callback?.invoke(err)
            }
        }
    }

    /**
     * Lock the vehicle.
     *
     * @param keylessToken is the Keyless device's token.
     * @param callback [(Error?) -> Unit] optional callback called after operation is complete.
     */
    @JvmOverloads
    fun lock(keylessToken: String, callback: ((Error?) -> Unit)? = null) {
        // Ignition is inhibited alongside locking, so both go in one execute call and one
        // callback.
        execute(
            setOf(
                Operation.IGNITION_INHIBIT,
                Operation.LOCK
            ),
            keylessToken,
            callback
        )
    }

    /**
     * Unlock the vehicle.
     *
     * @param keylessToken is the Keyless device's token.
     * @param callback [(Error?) -> Unit] optional callback called after operation is complete.
     */
    @JvmOverloads
    fun unlock(keylessToken: String, callback: ((Error?) -> Unit)? = null) {
        // Mirrors lock: ignition is enabled together with unlocking all doors.
        execute(
            setOf(
                Operation.IGNITION_ENABLE,
                Operation.UNLOCK_ALL
            ),
            keylessToken,
            callback
        )
    }

    /**
     * Check Location of Keyless device.
     *
     * @param keylessToken is the Keyless device's token.
     * @param callback [(Error?) -> Unit] optional callback called after operation is complete.
     */
    @JvmOverloads
    fun locate(keylessToken: String, callback: ((Error?) -> Unit)? = null) {
        execute(
            setOf(Operation.LOCATE),
            keylessToken,
            callback
        )
    }

    /**
     * Disconnect from the Keyless device.
     * @param callback optional callback receiving an Error if the disconnection failed, or
     *                 [KeylessManagerError.AlreadyDisconnected] if there is no connection.
     */
    @JvmOverloads
    fun disconnect(
        callback: ((Error?) -> Unit)? = null
    ) {
        connectionManager?.disconnect { error ->
            // clear connectionManager on success
            if (error == null) {
                // On failure the manager is kept, so isConnected still reflects it and disconnect
                // can be retried.
                connectionManager = null
            }
            callback?.invoke(error)
        }
            ?: run {
                // Runs when no manager exists; getConnectionManager treats this error as harmless.
                callback?.invoke(KeylessManagerError.AlreadyDisconnected)
            }
    }

    /**
     * Set the connection state changed listener.  Without a current connection the listener is notified of
     * [State.Idle] right away.
     */
    fun setConnectionStateChangedListener(stateListener: (State) -> Unit) {
        // Stored so managers created later for another token get the same listener.
        this.connectionStateListener = stateListener
        connectionManager?.let {
            it.setStateChangeListener(stateListener)
        } ?: stateListener?.invoke(State.Idle)
    }

    /**
     * Remove the connection state changed listener.  The current listener will no longer be notified when the state
     * changes.
     */
    fun removeConnectionStateChangedListener() {
        // Cleared so a manager created later does not pick the listener up again.
        connectionStateListener = null
        connectionManager?.setStateChangeListener(null)
    }

}

// Stand-in for the Selralin keyless SDK's ConnectionManager, which no registry here serves. The
// vehicle's keyless device is not rebuilt: this connection accepts the token it is given, goes
// through the states of State, and answers each operation as done. Answers come later on the main
// thread, as a device's would.
package com.selralin.keyless.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selralin.keyless.Error
import com.selralin.keyless.Logger
import com.selralin.keyless.Operation

class ConnectionManager(
    context: Context,
    private val logger: Logger,
    val keylessToken: String
) {
    private val handler = Handler(Looper.getMainLooper())
    private var stateListener: ((State) -> Unit)? = null
    private var state: State = State.Idle

    val isConnected: Boolean
        get() = state == State.Connected || state == State.Executing

    fun setStateChangeListener(listener: ((State) -> Unit)?) {
        stateListener = listener
    }

    fun connect(callback: ((Error?) -> Unit)?) {
        if (isConnected) {
            handler.post { callback?.invoke(null) }
            return
        }
        setState(State.Connecting)
        logger.log("Connecting to the keyless device")
        handler.post {
            setState(State.Connected)
            logger.log("Connected to the keyless device")
            callback?.invoke(null)
        }
    }

    /** Runs the operations, connecting first when there is no connection. */
    fun execute(operations: Set<Operation>, callback: ((Error?) -> Unit)?) {
        if (!isConnected) {
            connect { error ->
                if (error == null) execute(operations, callback) else callback?.invoke(error)
            }
            return
        }
        setState(State.Executing)
        handler.post {
            operations.forEach { logger.log("Operation $it done") }
            setState(State.Connected)
            callback?.invoke(null)
        }
    }

    fun disconnect(callback: (Error?) -> Unit) {
        if (state == State.Idle) {
            handler.post { callback(KeylessManagerError.AlreadyDisconnected) }
            return
        }
        setState(State.Disconnecting)
        handler.post {
            setState(State.Idle)
            logger.log("Disconnected from the keyless device")
            callback(null)
        }
    }

    private fun setState(newState: State) {
        state = newState
        stateListener?.invoke(newState)
    }
}

package com.melledor.core.ui.reservation

import com.melledor.core.webservice.ResultWrapper

import io.sentry.Sentry

/**
 * Handler para cuando se ejecuta el proceso de cambio de stage en el CRM
 *
 * - Si todo OK, no se hace nada especial
 * - Si falla, se envía a Sentry un mensaje de error
 *
 */
internal class PayReservationCrmStageHandler(private val stage: String) :
    (ResultWrapper<Boolean>) -> Unit {
    override fun invoke(wrapper: ResultWrapper<Boolean>) {
        // Loading and Success are ignored. Only Error is reported, as a Sentry message naming the
        // stage; the error held in the wrapper is not sent.
        when (wrapper) {
            is ResultWrapper.Loading -> {
                // No hacemos nada
            }

            is ResultWrapper.Success -> {
                // No hacemos nada
            }

            is ResultWrapper.Error -> {
                // Se envía el error a Sentry
                Sentry.captureMessage("No ha ido el clientify en el paso $stage")
            }
        }
    }

}

package com.melledor.core.ui.reservation

/**
     * Acción que muestra el cuadro de diálogo para que se complete el PIN
     */
internal class PayReservationShowInputPinAction(private val fragment: PayReservationDetailFragment) :
    () -> Unit{
    /**
     * Only delegates; the fragment itself builds and shows the PIN dialog.
     */
    override fun invoke() {
        fragment.showInputPinDialog()
    }
}

package com.melledor.core.ui.reservation

/**
 * Tag del bundle cuando hay que trabajar con el precio de la reserva
 */
private const val ARG_RESERVATION_PRICE_INFO = "reservation_price"
/**
 * Bundle argument key for the CRM stage object.
 */
private const val ARG_STAGE_CRM_OBJECT: String = "stageCRMObject"

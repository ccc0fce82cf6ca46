/*
 * Result of a card scan: a success flag and a URI kept as a string.
 */
package com.melledor.core.ui.camera.carddetection

class DataCameraCard
(val success: Boolean, val uri: String)

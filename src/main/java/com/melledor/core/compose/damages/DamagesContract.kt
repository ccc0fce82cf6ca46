/*
 * Carries optional vehicle details and an initial-survey flag as a Serializable object; all five
 * fields are nullable and mutable.
 */
package com.melledor.core.compose.damages

import java.io.Serializable

public class DamagesContract(
    public var vehicleId: Int?,
    public var regNumber: String?,
    public var vehicleType: String?,
    public var model: String?,
    public var isFromInitialSurvey: Boolean?,
) : Serializable

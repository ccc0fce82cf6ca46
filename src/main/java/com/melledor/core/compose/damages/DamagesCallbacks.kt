/*
 * Groups three handlers into one immutable value: back, a String-taking damage-image callback, and
 * add.
 */
package com.melledor.core.compose.damages

public class DamagesCallbacks(
    public val onBack: () -> Unit,
    public val onDamageImage: (String) -> Unit,
    public val onAdd: () -> Unit,
)

/*
 * Holds an owner id and an isStart flag as immutable values.
 */
package com.melledor.core.ui.main

class BranchOfficeSearchType(
        val ownerId: Int,
        val isStart: Boolean)

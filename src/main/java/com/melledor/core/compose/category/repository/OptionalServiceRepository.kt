/*
 * An injectable singleton with no members, state or behavior yet.
 */
package com.melledor.core.compose.category.repository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OptionalServiceRepository @Inject constructor()

/*
 * Creates a CommentDamageViewModel for Koin, wrapping the CommentRepository found in the scope it
 * is invoked with.
 */
package com.melledor.core.di

import com.melledor.core.repository.comment.CommentRepository
import com.melledor.core.viewmodel.damage.CommentDamageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentDamageViewModelDefinition :
    Function2<Scope, ParametersHolder, CommentDamageViewModel> {
    /**
     * The two nulls ask for the unqualified binding, with no injection parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CommentDamageViewModel(
        scope.get(
            CommentRepository::class,
            null,
            null
        ),
    )
}

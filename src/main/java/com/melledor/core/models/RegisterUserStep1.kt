/*
 * Serializable first registration step holding all eleven user inputs, each nullable with no
 * default, so every argument must be passed, possibly as null.
 */
package com.melledor.core.models

import java.io.Serializable

data class RegisterUserStep1(val name: String?, val surname: String?, val username: String?, val bornDate: Long?, val password: String?, val pin: String?,
                             val phoneNumber: String?, val documentIdentity: String?, val ownerCodeValidation: String?, val useOfData: Boolean?,
                             val commercialPurposes: Boolean?): Serializable

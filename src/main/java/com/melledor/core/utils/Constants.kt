package com.melledor.core.utils

object Constants {

    /**
     * Texts shared by many screens, in the device language.
     */
    object Common {
        val ACCEPT: String
            get() = JsonUtil.getTranslationIfExists("common.accept")

        val ERROR_GENERIC: String
            get() = JsonUtil.getTranslationIfExists("errors.generic")
    }
}

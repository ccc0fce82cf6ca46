/*
 * Phone entry with a required number and optional name, image and icon.
 */
package com.melledor.core.models

data class Phone (
        val name:String?,
        val number:String,
        val image:String?,
        val icon:Int?
)

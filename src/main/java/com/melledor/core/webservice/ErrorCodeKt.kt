/*
 * HTTP status codes tagged with ErrorCode; JvmName fixes the Java-facing class name of these
 * top-level constants as ErrorCodeKt.
 */
@file:JvmName("ErrorCodeKt")

package com.melledor.core.webservice

@ErrorCode const val BAD_REQUEST = 400
@ErrorCode const val UNAUTHORIZED = 401
@ErrorCode const val FORBIDDEN = 403
@ErrorCode const val NOT_FOUND = 404
@ErrorCode const val NO_CONTENT = 204
@ErrorCode const val NOT_ACCEPTABLE = 406
@ErrorCode const val TIMEOUT_REQUEST = 408
@ErrorCode const val CONFLICT = 409
@ErrorCode const val GONE = 410
@ErrorCode const val GATEWAY_TIMEOUT = 504

/*
 * Two QR actions, START and FINISH, declared in that order.
 */
package com.melledor.core.models

enum class QrAction {
    START, FINISH
}

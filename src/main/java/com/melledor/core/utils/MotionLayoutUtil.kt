/*
 * Holds four mutable integer codes, 0 to 3, for reservation actions.
 */
package com.melledor.core.utils

class MotionLayoutUtil {
    companion object {
        var REDUCE_RESERVATION = 0;
        var EXTEND_RESERVATION = 1;
        var CANCEL_RESERVATION = 2;
        var CATEGORY_RESERVATION = 3;
    }
}

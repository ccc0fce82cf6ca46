package com.melledor.core.ui.travel

import com.melledor.core.models.PaymentMethod

// Orders payment methods by their default flag
class DefaultPaymentMethodComparator : Comparator<PaymentMethod> {
    /**
     * compareValues puts false before true, so default methods sort last when ascending.
     */
    override fun compare(first: PaymentMethod, second: PaymentMethod) = compareValues(first.isDefault, second.isDefault)
}

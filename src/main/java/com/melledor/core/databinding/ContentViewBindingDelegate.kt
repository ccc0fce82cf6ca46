/*
 * Lets an activity declare its data binding as a delegated property that is created lazily. The
 * first read calls DataBindingUtil.setContentView, sets the activity as lifecycle owner and caches
 * the binding, and later reads return the cached one. The first read must therefore come once the
 * activity can take a content view.
 */
package com.melledor.core.databinding

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KProperty

class ContentViewBindingDelegate<in R : AppCompatActivity, T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) {
    private var binding: T? = null

    operator fun getValue(activity: R, property: KProperty<*>): T {
        return binding ?: DataBindingUtil.setContentView<T>(activity, layoutRes)
            .apply { lifecycleOwner = activity }
            .also { binding = it }
    }
}

inline fun <reified R : AppCompatActivity, T : ViewDataBinding> contentView(
    @LayoutRes layoutRes: Int
) = ContentViewBindingDelegate<R, T>(layoutRes)

package androidx.databinding;

/**
 * The binding component of this app. Data binding generates one getter here for each class whose
 * binding adapters are instance methods. Every adapter the bindings call is a top-level function of
 * com.melledor.core.databinding.BindingAdapters.kt, which compiles to a static method of
 * BindingAdaptersKt and is called directly, so the interface declares no getter.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at start-up. It hands every lookup to the app's mapper, which
 * in turn collects the core module's mapper and the library's base adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melledor.DataBinderMapperImpl());
  }
}

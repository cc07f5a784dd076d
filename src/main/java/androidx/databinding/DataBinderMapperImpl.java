package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads, as data binding generates it: it registers the app's
 * mapper, which brings in the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can construct it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.zalvonix.suryanamaskarcounter.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * Root mapper that DataBindingUtil creates; it hands every layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quaranix.a35.scottsight.DataBinderMapperImpl());
  }
}

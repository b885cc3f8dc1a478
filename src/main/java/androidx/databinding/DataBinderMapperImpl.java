package androidx.databinding;

/**
 * The root mapper the data binding compiler writes for an app; DataBindingUtil creates it. It
 * hands every layout to the app's mapper, which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanvetor.live.DataBinderMapperImpl());
  }
}

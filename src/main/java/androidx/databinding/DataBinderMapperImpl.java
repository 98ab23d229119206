package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil uses: it merges this module's mapper and, through its
 * collectDependencies, those of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gw.hmjcplaylet.free.DataBinderMapperImpl());
  }
}

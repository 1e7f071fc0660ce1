package androidx.databinding;

/**
 * Written as the data-binding compiler writes it: the mapper DataBindingUtil loads, merging the
 * app's mapper (which brings in the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Library mappers come in through the app mapper's collectDependencies, not from here.
    addMapper(new com.sysania.shotl.DataBinderMapperImpl());
  }
}

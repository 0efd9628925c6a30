package androidx.databinding;

/**
 * The mapper that the data binding compiler generates for an app and DataBindingUtil loads by this
 * name: it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obrilia.bojpurihdvideosongs.DataBinderMapperImpl());
  }
}

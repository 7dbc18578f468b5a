package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this exact name. It merges the module's own
 * mapper, which in turn lists the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.innovation.DataBinderMapperImpl());
    }
}

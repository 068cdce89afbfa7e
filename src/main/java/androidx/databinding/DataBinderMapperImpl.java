package androidx.databinding;

/**
 * The data-binding compiler's root mapper, written by hand: DataBindingUtil creates it and it
 * hands every lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new stasis.client_android.DataBinderMapperImpl());
    }
}

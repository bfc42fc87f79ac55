package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it joins the application's mapper, which collects the mapper
 * of every module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evvetia.axa.DataBinderMapperImpl());
    }
}

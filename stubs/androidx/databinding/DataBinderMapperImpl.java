// Small replacement of the androidx.databinding runtime (databinding-runtime is not served): the
// app-level mapper that the data-binding build generates, holding the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.syrolio.DataBinderMapperImpl());
    }
}

/*
 * Registers the app's layout mapper in the merged mapper on construction, so binding lookups reach
 * the app's generated bindings.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, in the form the data binding compiler generates: it
 * merges the app's layout mapper (com.ixvevel.indiatimes.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixvevel.indiatimes.DataBinderMapperImpl());
    }
}

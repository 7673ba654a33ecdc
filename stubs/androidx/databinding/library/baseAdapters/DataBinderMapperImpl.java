// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl: the data binding library's own mapper, which maps no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}

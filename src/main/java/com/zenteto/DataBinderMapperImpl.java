/*
 * Fills a static table when the class loads, mapping two data-binding layouts to the ids 1 and 2.
 */
package com.zenteto;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_group, 1);
        layoutIds.put(R.layout.activity_group_details, 2);
    }
}

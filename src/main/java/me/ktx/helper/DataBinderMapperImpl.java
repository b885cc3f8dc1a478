/*
 * Maps data-binding layouts for this module and passes other lookups to two dependency mappers.
 * tagKeys and layoutIds start empty, so as built here each lookup falls to its default: no binding
 * and layout id 0.
 */
package me.ktx.helper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a local index. SparseIntArray.get returns 0 for a missing key, which both
   * getDataBinder methods treat as no match.
   */
  public static final SparseIntArray tagKeys;

  static {
    final int length = 0;
    tagKeys = new SparseIntArray(length);
  }
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lets the base adapters mapper and the com.drake.brv mapper resolve bindings for their own
    // layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = tagKeys.get(layoutId);
    // Only a positive index requires a tagged view. With the empty table this branch is skipped
    // and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty view array returns null before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = tagKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag absent from layoutIds gives 0, just as a null tag does.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdMap.brNames.get(localId);
    return tmpVal;
  }

  public abstract static class BrIdMap {
    public static final SparseArray<String> brNames;
    static {
      final int length = 1;
      brNames = new SparseArray<String>(length);
      brNames.put(0, "_all");
    }
  }

  public abstract static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds;

    static {
      final int length = 0;
      layoutIds = new HashMap<String, Integer>(length);
    }
  }
}

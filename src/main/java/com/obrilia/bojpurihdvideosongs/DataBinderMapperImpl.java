/*
 * Maps the single row_dashlistadapter1 layout to its generated binding class for the data binding
 * framework. A layout resource id is first translated to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag is checked before a binding is built; tag
 * strings and binding variable ids go through the two inner lookup tables. Layouts not listed here
 * get null or 0, and collectDependencies hands the framework the library's base adapter mapper to
 * consult as well.
 */
package com.obrilia.bojpurihdvideosongs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrilia.bojpurihdvideosongs.databinding.RowDashlistadapter1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ROWDASHLISTADAPTER1 = 1;

  /**
   * Keys are R.layout ids and values the local constants; a missing key reads back as 0, which is
   * why 0 means "not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrilia.bojpurihdvideosongs.R.layout.row_dashlistadapter1, LAYOUT_ROWDASHLISTADAPTER1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts registered in the lookup table get past this check; every other id falls
    // through and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ROWDASHLISTADAPTER1: {
          // The tag must match exactly, including the "_0" suffix; a tagged view with any other
          // text throws instead of returning null.
          if ("layout/row_dashlistadapter1_0".equals(tag)) {
            return new RowDashlistadapter1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_dashlistadapter1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0; "layout/row_dashlistadapter1_0" gives the R.layout id of
    // row_dashlistadapter1.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index 0 is the framework's "_all" entry; 1 and 2 are the layout's binding variables handler
   * and songname.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "songname");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/row_dashlistadapter1_0", com.obrilia.bojpurihdvideosongs.R.layout.row_dashlistadapter1);
    }
  }
}

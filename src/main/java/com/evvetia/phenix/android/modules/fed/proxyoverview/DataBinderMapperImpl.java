/*
 * Resolves the layout resources of the proxy overview module to their bindings. A layout id first
 * goes through layoutIds to a local index, then the root view's tag is checked against the
 * expected one, and only then is a ProxyOverviewBindingImpl built; unknown layouts yield null.
 * collectDependencies lists the mappers of the other modules this one relies on. The two nested
 * lookups give variable names by id and layout ids by tag.
 */
package com.evvetia.phenix.android.modules.fed.proxyoverview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.proxyoverview.databinding.ProxyOverviewBindingImpl;
import com.axabanque.fr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Maps a layout resource id to a local index starting at 1; SparseIntArray.get returns 0 for
    * ids not listed, which getDataBinder treats as unknown.
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(1);

   static {
      layoutIds.put(R.layout.proxy_overview_fragment_overview, 1);
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // Seven mappers, matching the initial capacity, so layouts from those modules can be
      // resolved as well.
      ArrayList<DataBinderMapper> dependencies = new ArrayList<>(7);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dependencies.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
      dependencies.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
      dependencies.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
      dependencies.add(new com.evvetia.phenix.android.core.api.DataBinderMapperImpl());
      dependencies.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
      dependencies.add(new com.evvetia.phenix.core.designsystem.DataBinderMapperImpl());
      return dependencies;
   }

   @Override
   public String convertBrIdToString(int brId) {
      // Returns null for any id outside 0 to 11, since SparseArray.get has no entry for it.
      return DataBinderMapperImpl.InnerBrLookup.sKeys.get(brId);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // For an unknown layout this is 0 and null is returned. A known layout needs the tag written
      // on its root view: with no tag a RuntimeException is thrown, and with another value an
      // IllegalArgumentException, so a view from a different layout is never bound as this one.
      int localizedLayoutId = layoutIds.get(layoutId);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else if (localizedLayoutId == 1) {
            if (!"layout/proxy_overview_fragment_overview_0".equals(tag)) {
               throw new IllegalArgumentException(
                       "The tag for proxy_overview_fragment_overview is invalid. Received: " + tag);
            } else {
               return new ProxyOverviewBindingImpl(bindingComponent, view);
            }
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      if (views != null && views.length != 0) {
         if (layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
               throw new RuntimeException("view must have a tag");
            }
         } else {
            return null;
         }
      } else {
         return null;
      }
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // Reverse of the layoutIds path: a root tag gives the layout resource id, and a null or
      // unknown tag gives 0.
      if (tag == null) {
         return 0;
      } else {
         Integer layoutId = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
         int result;
         if (layoutId != null) {
            result = layoutId;
         } else {
            result = 0;
         }

         return result;
      }
   }

   /**
    * Names for binding variable ids, with 0 being _all; convertBrIdToString reads them.
    */
   public static final class InnerBrLookup {
      public static final SparseArray<String> sKeys = new SparseArray<>(12);

      static {
         sKeys.put(0, "_all");
         sKeys.put(1, "accessibilityTraversalAfter");
         sKeys.put(2, "accessibilityTraversalBefore");
         sKeys.put(3, "fragmentManager");
         sKeys.put(4, "label");
         sKeys.put(5, "labelAccessibility");
         sKeys.put(6, "lifecycle");
         sKeys.put(7, "sharedModel");
         sKeys.put(8, "value");
         sKeys.put(9, "valueAccessibility");
         sKeys.put(10, "viewData");
         sKeys.put(11, "viewModel");
      }
   }

   public static final class InnerLayoutIdLookup {
      public static final HashMap<String, Integer> sKeys = new HashMap<>(1);

      static {
         sKeys.put("layout/proxy_overview_fragment_overview_0", R.layout.proxy_overview_fragment_overview);
      }
   }
}

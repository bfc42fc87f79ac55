/*
 * Maps the documents layout into its three view fields and tracks whether a bind is pending. Views
 * with ids are found through sViewsWithIds, and the root layout is found through its tag.
 * executeBindings sets no view properties and only clears the pending bit.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.DematerializationDocumentsDetailFragmentViewModel;
import com.axabanque.fr.R;

@SuppressWarnings("all")
public final class DocumentsFragmentBindingImpl extends DocumentsFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to binding slots: the recycler to 2 and the spinner to 1. Slot 0, the root
        // layout, is found by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dematerialization_documents_recycler, 2);
        sViewsWithIds.put(R.id.dematerialization_documents_spinner, 1);
    }

    public DocumentsFragmentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Three slots and no includes. The private constructor casts slots 0, 2 and 1 to the
        // layout, the recycler and the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DocumentsFragmentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evvetia.axolotl.android.ui_common.component.progress.ProgressView) bindings[1]
            , bindingComponent
            );
        // Only the root layout was located by tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single full-rebind bit, which executeBindings then clears.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 7 stores the owner and id 14 is reported as set. Every other id returns false.
        if (7 == variableId) {
            this.mLifecycleOwner = (LifecycleOwner) variable;
        }
        else if (14 == variableId) {
            // the view model is accepted but not bound to any view
            DematerializationDocumentsDetailFragmentViewModel viewModel = (DematerializationDocumentsDetailFragmentViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void bindContent() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification is refused.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole bind, so hasPendingBindings turns false after
            // the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

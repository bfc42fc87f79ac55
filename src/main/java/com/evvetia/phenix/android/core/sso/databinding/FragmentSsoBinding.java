/*
 * Abstract binding for the SSO web layout, holding its container, progress bar and web view plus
 * the lifecycle owner and view model that FragmentSsoBindingImpl reads.
 */
package com.evvetia.phenix.android.core.sso.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.core.sso.presentation.viewmodel.SsoViewModel;

public abstract class FragmentSsoBinding extends ViewDataBinding {
    public LifecycleOwner mLifecycleOwner;
    public SsoViewModel mViewModel;

    public final FrameLayout container;
    public final ProgressBar progressBar;
    public final WebView webView;

    public FragmentSsoBinding(Object _bindingComponent, View _root, FrameLayout container, ProgressBar progressBar, WebView webView) {
        // The 1 is the count of observed local fields; slot 0 watches the view model's isLoaded
        // LiveData.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setViewModel(SsoViewModel viewModel);
}

/*
 * Abstract data-binding holder for the row_dashlistadapter1 layout. It keeps a final reference to
 * each view that has an id, plus two bindable variables: a SecondActivity.HandlerCreateVideo and a
 * song name. Callers get an instance through the static inflate or bind factories, which go
 * through ViewDataBinding with a binding component. RowDashlistadapter1BindingImpl implements the
 * setters, which store the value, mark it dirty and request a rebind. The getters only read the
 * stored fields, so they return whatever the last setter call stored, not what the views show.
 */
package com.obrilia.bojpurihdvideosongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.obrilia.bojpurihdvideosongs.R;
import com.obrilia.bojpurihdvideosongs.SecondActivity;

public abstract class RowDashlistadapter1Binding extends ViewDataBinding {
  @NonNull
  public final AdView bannerAddPreviewStatus;

  @NonNull
  public final CardView cardDashStausListAdapter1;

  @NonNull
  public final ImageView fbsharing;

  @NonNull
  public final FrameLayout flRowdashlistAdapter1;

  @NonNull
  public final ImageView imgRowdashlistAdapter1;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgUse;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final ImageView instsharing;

  @NonNull
  public final LinearLayout llDownloadButton;

  @NonNull
  public final LinearLayout llWatchButton;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final ProgressBar progressBarPreviewStatus;

  @NonNull
  public final RelativeLayout relPreviewStatusTrendingDialog;

  @NonNull
  public final ImageView rotator;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView txtPreviewStatusCancel;

  @NonNull
  public final TextView txtRowdashlistAdapter1;

  @NonNull
  public final TextView txtRowdashlistAdapterLanguage1;

  @NonNull
  public final ImageView whatsharee;

  /**
   * Handler whose onCancelClose becomes the click listener of txtPreviewStatusCancel when bindings
   * run; a null handler leaves that view with no listener.
   */
  @Bindable
  protected SecondActivity.HandlerCreateVideo mHandler;

  /**
   * Song title that the implementation writes into the row's text view at binding slot 1; null is
   * passed on to the text setter unchanged.
   */
  @Bindable
  protected String mSongname;

  /**
   * Stores each view already located by the subclass; _localFieldCount goes to ViewDataBinding,
   * and the implementation passes 0.
   */
  protected RowDashlistadapter1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView bannerAddPreviewStatus, CardView cardDashStausListAdapter1, ImageView fbsharing,
      FrameLayout flRowdashlistAdapter1, ImageView imgRowdashlistAdapter1, ImageView imgShare,
      ImageView imgUse, ImageView imgWatch, ImageView instsharing, LinearLayout llDownloadButton,
      LinearLayout llWatchButton, ImageView play, ImageView progress,
      ProgressBar progressBarPreviewStatus, RelativeLayout relPreviewStatusTrendingDialog,
      ImageView rotator, ShimmerFrameLayout shimmerLayout, TextView txtPreviewStatusCancel,
      TextView txtRowdashlistAdapter1, TextView txtRowdashlistAdapterLanguage1,
      ImageView whatsharee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAddPreviewStatus = bannerAddPreviewStatus;
    this.cardDashStausListAdapter1 = cardDashStausListAdapter1;
    this.fbsharing = fbsharing;
    this.flRowdashlistAdapter1 = flRowdashlistAdapter1;
    this.imgRowdashlistAdapter1 = imgRowdashlistAdapter1;
    this.imgShare = imgShare;
    this.imgUse = imgUse;
    this.imgWatch = imgWatch;
    this.instsharing = instsharing;
    this.llDownloadButton = llDownloadButton;
    this.llWatchButton = llWatchButton;
    this.play = play;
    this.progress = progress;
    this.progressBarPreviewStatus = progressBarPreviewStatus;
    this.relPreviewStatusTrendingDialog = relPreviewStatusTrendingDialog;
    this.rotator = rotator;
    this.shimmerLayout = shimmerLayout;
    this.txtPreviewStatusCancel = txtPreviewStatusCancel;
    this.txtRowdashlistAdapter1 = txtRowdashlistAdapter1;
    this.txtRowdashlistAdapterLanguage1 = txtRowdashlistAdapterLanguage1;
    this.whatsharee = whatsharee;
  }

  /**
   * Abstract so that the implementation can flag the handler dirty and schedule a rebind after
   * storing it.
   */
  public abstract void setHandler(@Nullable SecondActivity.HandlerCreateVideo Handler);

  @Nullable
  public SecondActivity.HandlerCreateVideo getHandler() {
    return mHandler;
  }

  public abstract void setSongname(@Nullable String songname);

  @Nullable
  public String getSongname() {
    return mSongname;
  }

  /**
   * Inflates a new row with the default component; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static RowDashlistadapter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.row_dashlistadapter1 via ViewDataBinding.inflateInternal with an explicit
   * component; the non-deprecated overloads delegate here or to the parentless twin.
   */
  @NonNull
  @Deprecated
  public static RowDashlistadapter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowDashlistadapter1Binding>inflateInternal(inflater, R.layout.row_dashlistadapter1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static RowDashlistadapter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDashlistadapter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowDashlistadapter1Binding>inflateInternal(inflater, R.layout.row_dashlistadapter1, null, false, component);
  }

  public static RowDashlistadapter1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id, so the view must have come from
   * row_dashlistadapter1.
   */
  @Deprecated
  public static RowDashlistadapter1Binding bind(@NonNull View view, @Nullable Object component) {
    return (RowDashlistadapter1Binding)bind(component, view, R.layout.row_dashlistadapter1);
  }
}

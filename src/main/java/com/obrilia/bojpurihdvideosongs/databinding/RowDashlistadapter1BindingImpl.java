/*
 * Concrete binding for the row layout. The constructor maps the layout's 22 views into an array,
 * hands them to the parent, and forces a first full bind. Setters store the handler or song name,
 * set a dirty bit and request a rebind. executeBindings later reads and clears those bits under
 * the instance lock and updates only the affected views. The bits are 0x1 for the handler, 0x2 for
 * the song name and 0x4 for invalidateAll.
 */
package com.obrilia.bojpurihdvideosongs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilia.bojpurihdvideosongs.R;

public class RowDashlistadapter1BindingImpl extends RowDashlistadapter1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 2 are not listed here, and the
     * constructor clears the tags of those three views after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_rowdashlistAdapter1, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.img_rowdashlistAdapter1, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.txt_rowdashlistAdapter1, 7);
        sViewsWithIds.put(R.id.txt_rowdashlistAdapter_language1, 8);
        sViewsWithIds.put(R.id.whatsharee, 9);
        sViewsWithIds.put(R.id.fbsharing, 10);
        sViewsWithIds.put(R.id.instsharing, 11);
        sViewsWithIds.put(R.id.img_share, 12);
        sViewsWithIds.put(R.id.ll_watch_button, 13);
        sViewsWithIds.put(R.id.img_watch, 14);
        sViewsWithIds.put(R.id.ll_download_button, 15);
        sViewsWithIds.put(R.id.img_use, 16);
        sViewsWithIds.put(R.id.shimmerLayout, 17);
        sViewsWithIds.put(R.id.rotator, 18);
        sViewsWithIds.put(R.id.rel_PreviewStatusTrending_dialog, 19);
        sViewsWithIds.put(R.id.progress_bar_PreviewStatus, 20);
        sViewsWithIds.put(R.id.bannerAdd_PreviewStatus, 21);
    }
    // views
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mHandlerOnCancelCloseAndroidViewViewOnClickListener;

    /**
     * mapBindings fills a 22-slot array (indices 0 to 21) for the root view, and the private
     * constructor then casts each slot to its view type.
     */
    public RowDashlistadapter1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RowDashlistadapter1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.cardDashStausListAdapter1.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtPreviewStatusCancel.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll makes sure the first
        // executeBindings sets both the text and the listener.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x4 under the lock; because 0x4 falls inside both the 0x5 and
     * 0x6 masks, the next pass rebinds the listener and the text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Dispatches on variable id, 1 for the handler and 2 for the song name; any other id is
     * ignored and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: Handler, 2: songname
        if (1 == variableId) {
            setHandler((com.obrilia.bojpurihdvideosongs.SecondActivity.HandlerCreateVideo) variable);
        }
        else if (2 == variableId) {
            setSongname((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, ORs in 0x1, notifies property 1 and schedules a rebind; the click
     * listener itself is only built in executeBindings.
     */
    public void setHandler(@Nullable com.obrilia.bojpurihdvideosongs.SecondActivity.HandlerCreateVideo Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Same flow as setHandler, using bit 0x2 and property id 2.
     */
    public void setSongname(@Nullable String songname) {
        this.mSongname = songname;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always returns false, since this binding observes no local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a setter that runs during the update
        // marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrilia.bojpurihdvideosongs.SecondActivity.HandlerCreateVideo handler = mHandler;
        java.lang.String songname = mSongname;
        OnClickListenerImpl handlerOnCancelCloseAndroidViewViewOnClickListener = null;

        // Mask 0x5 covers the handler and invalidate bits; after setSongname alone the flags are
        // 0x2, and 0x2 & 0x5 is 0, so the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                // A single OnClickListenerImpl is cached and retargeted on each rebind; with a
                // null handler the local stays null and the listener is removed below.
                if (handler != null) {
                    // read Handler::onCancelClose
                    handlerOnCancelCloseAndroidViewViewOnClickListener = mHandlerOnCancelCloseAndroidViewViewOnClickListener;
                    if (mHandlerOnCancelCloseAndroidViewViewOnClickListener == null) {
                        handlerOnCancelCloseAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mHandlerOnCancelCloseAndroidViewViewOnClickListener = handlerOnCancelCloseAndroidViewViewOnClickListener;
                    }
                    handlerOnCancelCloseAndroidViewViewOnClickListener = handlerOnCancelCloseAndroidViewViewOnClickListener.setValue(handler);
                }
        }
        // Mask 0x6 covers the song name and invalidate bits.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, songname);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.txtPreviewStatusCancel.setOnClickListener(handlerOnCancelCloseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obrilia.bojpurihdvideosongs.SecondActivity.HandlerCreateVideo value;
        /**
         * Returns null for a null handler, so the caller installs no listener; otherwise returns
         * this instance.
         */
        public OnClickListenerImpl setValue(com.obrilia.bojpurihdvideosongs.SecondActivity.HandlerCreateVideo value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCancelClose(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Handler
        flag 1 (0x2L): songname
        flag 2 (0x4L): null
    flag mapping end*/
}

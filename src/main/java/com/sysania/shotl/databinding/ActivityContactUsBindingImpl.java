/*
 * Implements the contact-us binding by keeping the views in step with a ContactInfoViewModel
 * through dirty bits. setViewModel and the LiveData change callbacks each set a bit in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the object's lock,
 * re-reads only the LiveData whose bits are set, and re-registers observers on them. It then
 * writes text or visibility to the matching views through the framework's TextView adapter and the
 * app's ShotlBindingAdapter. Every mask contains the viewModel bit and the invalidate bit, so
 * either one refreshes all five sources.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

    /**
     * No included layouts are declared, so mapBindings gets null here. The include is found
     * instead as an ordinary id at slot 7 and is bound in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 7 to 15 come from
        // these ids. Slots 0 to 6 are filled from other views in the layout, and the constructor
        // later clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_progress_bar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.relative_select_area, 9);
        sViewsWithIds.put(R.id.sp_areas, 10);
        sViewsWithIds.put(R.id.linear_contact_info, 11);
        sViewsWithIds.put(R.id.relative_call_us, 12);
        sViewsWithIds.put(R.id.call_use_number, 13);
        sViewsWithIds.put(R.id.title_email, 14);
        sViewsWithIds.put(R.id.version_name, 15);
    }

    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 16 slots, so the views are
        // located before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData sources watched, matching the local field ids 0 to 4 used by
        // onFieldChange. The slots are cast to each field's type in the order the parent
        // constructor expects. Slot 7 is wrapped in its own LayoutProgressCircleBinding only when
        // that view was found.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (bindings[7] != null) ? LayoutProgressCircleBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags on the views taken from slots 0 to 6, now that mapping has located them.
        this.activityContactUs.setTag(null);
        this.contactTimes.setTag(null);
        this.email.setTag(null);
        this.layoutContactEmail.setTag(null);
        this.layoutPhoneTime.setTag(null);
        this.phoneNumer.setTag(null);
        this.txtExternalInfoUrl.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask that executeBindings tests (0x61, 0x62, 0x64,
                // 0x68, 0x70 and 0x7f). This one bit therefore makes the next pass re-read and
                // re-apply everything, so overwriting the other bits loses nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted, and it is routed to setViewModel. Any other id returns
        // false, so a caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.sysania.shotl.viewmodels.ContactInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sysania.shotl.viewmodels.ContactInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in every per-source mask. A new model, or null, therefore causes all five
            // LiveData to be read from it again and their observer slots to be re-registered.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding under the same variable id before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // these cases must stay in step with those calls: slot 0 is informationTextSpanned and
        // slot 4 is ContacInfoData. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInformationTextSpanned((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibilityExternalInfoUrl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibilityContactTimes((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibilityEmail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelContacInfoData((androidx.lifecycle.MutableLiveData<com.sysania.domain.entities.ContactInfoArea>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInformationTextSpanned(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInformationTextSpanned, int fieldId) {
        // Only fieldId 0 marks the source dirty, and the true result reports that something
        // changed. Any other id returns false and leaves the flags untouched. The four handlers
        // below follow the same rule, each on its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityExternalInfoUrl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibilityExternalInfoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityContactTimes(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibilityContactTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityEmail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibilityEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContacInfoData(androidx.lifecycle.MutableLiveData<com.sysania.domain.entities.ContactInfoArea> ViewModelContacInfoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being written therefore sets fresh bits for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContacInfoDataEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibilityExternalInfoUrl = null;
        java.lang.String viewModelContacInfoDataPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInformationTextSpanned = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibilityContactTimes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibilityEmail = null;
        java.lang.String viewModelInformationTextSpannedGetValue = null;
        boolean viewModelVisibilityExternalInfoUrlGetValue = false;
        com.sysania.domain.entities.ContactInfoArea viewModelContacInfoDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.sysania.domain.entities.ContactInfoArea> viewModelContacInfoData = null;
        java.lang.String viewModelContacInfoDataContactTimes = null;
        boolean viewModelVisibilityContactTimesGetValue = false;
        // Read once into a local so the whole pass works with one model, even if setViewModel runs
        // meanwhile.
        com.sysania.shotl.viewmodels.ContactInfoViewModel viewModel = mViewModel;
        boolean viewModelVisibilityEmailGetValue = false;

        // 0x7f covers all seven bits. Each sub-block then narrows to one source's bit plus the
        // model and invalidate bits; for example, 0x61 is 0x1 | 0x20 | 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.informationTextSpanned
                        viewModelInformationTextSpanned = viewModel.getInformationTextSpanned();
                    }
                    // Registration also runs when the model is null. The null then replaces any
                    // earlier LiveData in slot 0, so the views stop following it.
                    updateLiveDataRegistration(0, viewModelInformationTextSpanned);


                    if (viewModelInformationTextSpanned != null) {
                        // read viewModel.informationTextSpanned.getValue()
                        viewModelInformationTextSpannedGetValue = viewModelInformationTextSpanned.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityExternalInfoUrl
                        viewModelVisibilityExternalInfoUrl = viewModel.getVisibilityExternalInfoUrl();
                    }
                    updateLiveDataRegistration(1, viewModelVisibilityExternalInfoUrl);


                    // safeUnbox turns a null Boolean into false, so an unset LiveData value passes
                    // false to setVisibility.
                    if (viewModelVisibilityExternalInfoUrl != null) {
                        // read viewModel.visibilityExternalInfoUrl.getValue()
                        viewModelVisibilityExternalInfoUrlGetValue = ViewDataBinding.safeUnbox(viewModelVisibilityExternalInfoUrl.getValue());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityContactTimes
                        viewModelVisibilityContactTimes = viewModel.getVisibilityContactTimes();
                    }
                    updateLiveDataRegistration(2, viewModelVisibilityContactTimes);


                    if (viewModelVisibilityContactTimes != null) {
                        // read viewModel.visibilityContactTimes.getValue()
                        viewModelVisibilityContactTimesGetValue = ViewDataBinding.safeUnbox(viewModelVisibilityContactTimes.getValue());
                    }
            }
            // Example: when only the visibilityEmail LiveData changes, dirtyFlags is 0x8. Masking
            // with 0x68 gives a non-zero result, while 0x61, 0x62, 0x64 and 0x70 give zero, so
            // only layoutContactEmail is touched below.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityEmail
                        viewModelVisibilityEmail = viewModel.getVisibilityEmail();
                    }
                    updateLiveDataRegistration(3, viewModelVisibilityEmail);


                    if (viewModelVisibilityEmail != null) {
                        // read viewModel.visibilityEmail.getValue()
                        viewModelVisibilityEmailGetValue = ViewDataBinding.safeUnbox(viewModelVisibilityEmail.getValue());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ContacInfoData
                        viewModelContacInfoData = viewModel.getContacInfoData();
                    }
                    updateLiveDataRegistration(4, viewModelContacInfoData);


                    if (viewModelContacInfoData != null) {
                        // read viewModel.ContacInfoData.getValue()
                        viewModelContacInfoDataGetValue = viewModelContacInfoData.getValue();
                    }


                    // A null ContactInfoArea, or a null model, leaves all three strings null, and
                    // the setText calls below then receive null.
                    if (viewModelContacInfoDataGetValue != null) {
                        // read viewModel.ContacInfoData.getValue().email
                        viewModelContacInfoDataEmail = viewModelContacInfoDataGetValue.getEmail();
                        // read viewModel.ContacInfoData.getValue().phone
                        viewModelContacInfoDataPhone = viewModelContacInfoDataGetValue.getPhone();
                        // read viewModel.ContacInfoData.getValue().contactTimes
                        viewModelContacInfoDataContactTimes = viewModelContacInfoDataGetValue.getContactTimes();
                    }
            }
        }
        // The three texts come from one LiveData, so they are rewritten together whenever bit 0x10
        // or the model or invalidate bit is set.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactTimes, viewModelContacInfoDataContactTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelContacInfoDataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumer, viewModelContacInfoDataPhone);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.sysania.shotl.Presentation.View.Components.ShotlBindingAdapter.setVisibility(this.layoutContactEmail, viewModelVisibilityEmailGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.sysania.shotl.Presentation.View.Components.ShotlBindingAdapter.setVisibility(this.layoutPhoneTime, viewModelVisibilityContactTimesGetValue);
        }
        // txtExternalInfoUrl gets its text and its visibility from two separate sources, each
        // guarded by its own bit. A change to one therefore does not rewrite the other.
        if ((dirtyFlags & 0x61L) != 0) {

            com.sysania.shotl.Presentation.View.Components.ShotlBindingAdapter.setTextHtml(this.txtExternalInfoUrl, viewModelInformationTextSpannedGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.sysania.shotl.Presentation.View.Components.ShotlBindingAdapter.setVisibility(this.txtExternalInfoUrl, viewModelVisibilityExternalInfoUrlGetValue);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x40.
     * Every later read or write of the field is done inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.informationTextSpanned
        flag 1 (0x2L): viewModel.visibilityExternalInfoUrl
        flag 2 (0x4L): viewModel.visibilityContactTimes
        flag 3 (0x8L): viewModel.visibilityEmail
        flag 4 (0x10L): viewModel.ContacInfoData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

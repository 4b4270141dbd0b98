/*
 * Shows the user's uploads as a list. onCreateView wires the list, the swipe layout and the upload
 * button, shows a loader and subscribes to uploadRepository.getUploads. Received uploads land in
 * the uploads field, and buildItems turns them into adapter rows. When a request-120 result comes
 * back OK, it shows a toast and reloads through getPendingUploads with an UploadsSubscriber.
 * manager and uploadRepository must already be set when onCreateView runs, and the host activity
 * must implement AppointmentsView.
 */
package app.appointments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syrolio.activities.upload.UploadDetailsActivity;
import com.syrolio.views.DcaLargeDarkLoaderView;
import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;
import com.syrolio.webservice.entities.DcaUpload;
import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.booking2.FontLoader;
import app.booking2.SignUpSession;
import app.booking2.TooltipManager;
import app.booking2.UploadRepository;
import app.lifecycle.NavigationKt;
import app.loader.AppointmentsView;
import app.loader.BaseFragment;
import app.medhistory.itemtype.BottomSpacerItem;
import app.medhistory.itemtype.EmptyMessageItem;
import app.medhistory.itemtype.SectionHeaderItem;
import app.medhistory.itemtype.TopSpacerItem;
import app.medhistory.itemtype.UploadItem;
import app.messaging.ListItem;
import app.refreshview.RefreshHeaderView;
import app.ui.adapters.UploadListAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class UploadsFragment extends BaseFragment {
    public static final int UNSET_CODE = 0;
    public SignUpSession manager;
    /**
     * Rows shared with the adapter. openUploadDetails indexes into this list, so its positions
     * must match the adapter's.
     */
    public ArrayList<ListItem> items;
    /**
     * The last upload list received. While it is null or empty, buildItems shows the empty-message
     * row instead of upload rows.
     */
    public List<DcaUpload> uploads = null;
    public AppointmentsView host;
    public FrameLayout loaderLayout;
    public DcaLargeDarkLoaderView loader3 = null;
    public ListView uploadsListView;
    public LinearLayout uploadFileButtonLayout;
    public UploadRepository uploadRepository;
    public TooltipManager tooltipManager;
    public DcaCustomSwipeRefreshLayout refreshLayout;


    /**
     * Rebuilds the rows as a top spacer, the section header, one UploadItem per upload (or a
     * single EmptyMessageItem), and a bottom spacer. For example, 2 uploads give 5 rows and none
     * give 4.
     */
    public static void buildItems(UploadsFragment fragment) {

        ArrayList<ListItem> items = new ArrayList<>();

        items.add(new TopSpacerItem());

        SectionHeaderItem uploadsHeader = new SectionHeaderItem();
        // requireActivity throws when the fragment is detached; UploadsSubscriber only calls this
        // while the fragment is added.
        uploadsHeader.title = fragment.requireActivity().getResources().getString(R.string.uploads_section);
        items.add(uploadsHeader);

        if (NavigationKt.isNotNullOrEmptyCollection(fragment.uploads)) {
            for (DcaUpload upload: fragment.uploads) {
                UploadItem uploadItem = new UploadItem();
                uploadItem.upload = upload;
                items.add(uploadItem);
            }
        } else {
            EmptyMessageItem emptyMessageItem = new EmptyMessageItem();
            emptyMessageItem.message = fragment.getResources().getString(R.string.uploads_no_uploads_message);
            items.add(emptyMessageItem);
        }

        items.add(new BottomSpacerItem());

        fragment.items = items;

        // Reuses the existing adapter by swapping in the new list, and notifyDataSetChanged makes
        // the list redraw.
        if (fragment.uploadsListView.getAdapter() != null) {
            UploadListAdapter adapter = (UploadListAdapter) fragment.uploadsListView.getAdapter();
            adapter.items = fragment.items;
            adapter.notifyDataSetChanged();
        } else {
            // Builds a new adapter with the session's reference number when none is set yet.
            final UploadListAdapter adapter = new UploadListAdapter(fragment.manager.getReferenceNumber(),fragment.getActivity(), fragment.items);
            fragment.uploadsListView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState
    ) {
        // Inflating with a null root means the layout_ attributes on the XML root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_uploads, null);

        loader3 = view.findViewById(R.id.loader);
        loaderLayout = view.findViewById(R.id.loader_layout);
        uploadsListView = view.findViewById(R.id.uploads_list_view);

        // Gives the list an adapter over an empty list before any data arrives; later buildItems
        // calls reuse this adapter.
        items = new ArrayList<>();
        final UploadListAdapter adapter = new UploadListAdapter(manager.getReferenceNumber(),getActivity(), items);
        uploadsListView.setAdapter(adapter);

        uploadsListView.setOnItemClickListener(new UploadItemClickListener(this));
        uploadsListView.setOnItemLongClickListener(new UploadItemLongClickListener(this));

        TextView uploadFileTextView = view.findViewById(R.id.upload_file_text_view);
        FontLoader.applyFontToTextView(uploadFileTextView, R.string.font_text_highlighted);
        uploadFileTextView.setText(R.string.uploads_file_btn);

        uploadFileButtonLayout = view.findViewById(R.id.upload_file_btn_layout);
        uploadFileButtonLayout.setOnClickListener(new UploadClickListener(this));

        refreshLayout = view.findViewById(R.id.swipelayout);
        Activity activity = requireActivity();
        // Each dimension is converted with pxToDp. The trigger distance is loader size plus
        // margin, for example 40 + 16 = 56.
        int progressBarHeight = AppUtils.pxToDp(activity, activity.getResources().getDimension(R.dimen.progress_bar_height));
        refreshLayout.setProgressBarHeight(progressBarHeight);
        int loaderSize = AppUtils.pxToDp(activity, activity.getResources().getDimension(R.dimen.pull_to_refresh_loader_size));
        int margin = AppUtils.pxToDp(activity, activity.getResources().getDimension(R.dimen.margin));
        int calculatedDistance = loaderSize + margin;
        refreshLayout.setTriggerDistance(calculatedDistance);
        RefreshHeaderView refreshHeader = new RefreshHeaderView(activity);
        refreshLayout.setCustomHeadview(refreshHeader);
        refreshLayout.setOnRefreshListener(new UploadsRefreshListener(this));

        // The loader is shown before the request starts; dismissLoader is the method here that
        // hides it again.
        loaderLayout.setVisibility(View.VISIBLE);
        loader3.startLoadingAnimation();
        CompositeDisposable disposables = this.disposables;
        Observable<List<DcaUpload>> uploads =  uploadRepository.getUploads();

        // The fragment is passed both as the target and as the ErrorHandlingView. The observer
        // joins the disposables so it can be disposed with the others.
        UploadsLoadObserver loadObserver = new UploadsLoadObserver(this, this);
        uploads.subscribe(loadObserver);
        disposables.add(loadObserver);

        return view;
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 120 returning RESULT_OK triggers anything; every result still goes to
        // super first.
        if(requestCode==120 && resultCode == Activity.RESULT_OK){
            // The fragment must be added and have an activity, because the toast and getResources
            // need them.
            if (isAdded() && (getActivity() != null)) {
                ViewGroup contentRoot = AppUtils.getContentRoot(getActivity());
                AppUtils.showInfoToast(getActivity(), contentRoot, getResources().getString(R.string.upload_success_message));
                loaderLayout.setVisibility(View.VISIBLE);
                loader3.startLoadingAnimation();
                CompositeDisposable disposables = this.disposables;
                // Fetches pending uploads rather than all uploads. UploadsSubscriber stores the
                // result, rebuilds the rows and stops the refresh spinner.
                Observable<List<DcaUpload>> uploads =  uploadRepository.getPendingUploads();
                UploadsSubscriber subscriber = new UploadsSubscriber(this, this);
                uploads.subscribe(subscriber);
                disposables.add(subscriber);

            }
        }
    }

    /**
     * Returns true only when the row is clickable and an activity exists, after launching
     * UploadDetailsActivity with the upload under dcaUpload. The position must be a valid index
     * into items. Clickable rows are cast to UploadItem, so only UploadItem rows may report
     * isClickable true.
     */
    public final boolean openUploadDetails(int position) {
        ListItem item = items.get(position);

        Context context = getActivity();
            if (item != null && item.isClickable()) {
                UploadItem uploadItem = (UploadItem) item;
                if (context != null) {
                    DcaUpload upload = uploadItem.upload;
                    Intent intent = new Intent(context, UploadDetailsActivity.class);
                    intent.putExtra("dcaUpload", upload);
                    context.startActivity(intent);
                    return true;
                }
            }

        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A ClassCastException is rethrown as IllegalArgumentException, so attaching to an
            // activity that does not implement AppointmentsView fails at once.
            this.host = (AppointmentsView) context;
        } catch(ClassCastException e) {
            throw new IllegalArgumentException("This fragment must be attached to a BaseActivityView!", e);
        }
    }

    @Override
    public void dismissLoader() {
        // Acts only while the fragment is added and the loader is visible, so repeated calls do
        // nothing.
        if (isAdded() && loaderLayout.getVisibility() == View.VISIBLE) {
            loaderLayout.setVisibility(View.GONE);
            loader3.loaderImageView.clearAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        // View references are dropped before super. UploadsSubscriber's null checks on
        // refreshLayout rely on this.
        loaderLayout = null;
        loader3 = null;
        refreshLayout = null;
        uploadFileButtonLayout = null;
        host = null;
        uploadsListView = null;
        super.onDestroyView();
    }
}

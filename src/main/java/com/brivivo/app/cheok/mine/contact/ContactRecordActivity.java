/*
 * Shows the user's contact records as a paged list with pull-to-refresh and load-more, and an edit
 * mode where rows show checkboxes and the checked records can be deleted. The list request and the
 * delete request both subscribe the same subscriber built in doResponse, which tells them apart by
 * the response action. A list response updates the paging state, replaces or extends
 * mRecordModels, and picks the empty, error or content view. Each change to the checked rows
 * rebuilds the saleKeyId list that the delete request sends, and also enables or disables the
 * delete button.
 */
package com.brivivo.app.cheok.mine.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreContainer;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreHandler;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.mine.collect.IChooseCollect;
import com.brivivo.app.cheok.model.ContactRecordModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.Page;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 联系记录 Activity
 */
@Router("mine/contact")
public class ContactRecordActivity extends BaseActivity implements View.OnClickListener, IChooseCollect{
    /**
     * Views filled by ButterKnife.bind in onCreate; they are null before that call and after the
     * binding's unbind.
     */
    @BindView(R.id.listView) ListView listView;
    @BindView(R.id.ptrFrameLayout) PtrCustomFrameLayout ptrFrameLayout;
    @BindView(R.id.btn_delete) Button btnDelete;
    @BindView(R.id.load_more_list_view_container) LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.base_load_view)BaseLoadingView baseLoadingView;
    @BindView(R.id.lin_delete) LinearLayout linDelete; //删除主体
    @BindView(R.id.view_title_bar) TitleBar mTitleBar;

    /**
     * Title-bar menu view whose text switches between 编辑 and 取消; it is shown only while the list
     * has rows.
     */
    private TextView tvMenu;
    /**
     * True while edit mode is on and rows show checkboxes; flipped by the title menu click and
     * after a successful delete.
     */
    private Boolean menuState = false;
    /**
     * Zero-based page index sent as currentPage. Load-more raises it before the request, and a
     * failed list response sets it back to the last page loaded.
     */
    private int currentPage = 0;
    /**
     * Last page the server confirmed. For example, after page 2 loads, load-more raises
     * currentPage to 3; if that request fails, currentPage goes back to 2.
     */
    private int loadedPage = 0;
    /**
     * Next-page flag from the last successful page, handed to loadMoreFinish.
     */
    private boolean hasMore = true;
    private boolean isLook = false; //空状态按钮是否为立即去看车
    private boolean isRefresh = false; // 是否需要刷新
    /**
     * Null until the first successful list response; replaced when page 0 arrives and appended to
     * for later pages.
     */
    private List<ContactRecordModel> mRecordModels;
    private List<ContactRecordModel> removeRecord; //要删除的列表实体
    /**
     * Rebuilt from the adapter's checked rows on every selection change and sent as the saleKeyId
     * parameter.
     */
    private List<Integer> removeRecordrId; //要删除记录的saleKeyId列表
    private ContactRecordAdapter mAdapter;
    /**
     * One subscriber shared by list and delete requests; it must exist before the first request is
     * made.
     */
    private SimpleSubScriber<HttpObject> mSimpleSubScriber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_record);
        ButterKnife.bind(this);
        baseLoadingView.setHintMessage("马上去收藏吧");
        // Must run before initData, because initData makes the first list request, which
        // subscribes mSimpleSubScriber.
        doResponse();
        initTitle();
        initData();
        initPtr();
    }

    private void initTitle() {
        // Inflated with no parent; the title bar attaches it and sends its clicks to this
        // activity's onClick.
        tvMenu = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_title_menu_edit, null);
        tvMenu.setTextColor(getResources().getColor(R.color.black));
        mTitleBar.setTitleText("联系记录");
        mTitleBar.addMenuActionView(tvMenu, this);
        // Stays hidden until a list response with rows makes it visible.
        tvMenu.setVisibility(View.GONE);
        mTitleBar.setRightActionsVisible(true);
    }

    private void initData(){
        // mRecordModels is still null here; rows reach the adapter later through refreshData.
        mAdapter = new ContactRecordAdapter(mRecordModels, this);
        listView.setAdapter(mAdapter);
        // The retry button does two jobs: after an empty successful load (isLook) it opens the car
        // list route, and after a failure it reloads the current page.
        baseLoadingView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLook){
                    Routers.open(ContactRecordActivity.this, "btcust://app.example/index/car");
                } else {
                    getCollectCarList();
                }
            }
        });
        mAdapter.showCheck(false);
        getCollectCarList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isRefresh is set just before a car detail opens, so returning from it reloads from page
        // 0 once.
        if (isRefresh){
            isRefresh = false;
            currentPage = 0;
            getCollectCarList();
        }
    }

    private void initPtr(){
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer container) {
                // The page is advanced before the request. On failure the response handler
                // sets it back, so the next attempt asks for the same page.
                currentPage++;
                getCollectCarList();
            }
        });
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh reloads from page 0 and leaves edit mode, so stale checkboxes and
                // an enabled delete button don't survive the reload.
                currentPage = 0;
                linDelete.setVisibility(View.GONE);
                menuState = false;
                btnDelete.setEnabled(false);
                mAdapter.showCheck(menuState);
                getCollectCarList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows the pull only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });
    }


    /**
     * Asks for 20 records of page currentPage; the reply is handled by the list branch of the
     * shared subscriber.
     */
    private void getCollectCarList(){
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getConstactsList");
        requestObject.addParam("pageSize", "20");
        requestObject.addParam("currentPage", ""+currentPage);
        RequestManager.getInstance().makeRequest(requestObject).subscribe(mSimpleSubScriber);
    }

    private void postCollCance(){
        // This progress dialog is dismissed in the subscriber's delete branch, whether the delete
        // succeeds or fails.
        DialogUtil.getInstance().showProgressDialog(this,"正在删除联系记录...");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("removeContacts");
        requestObject.addParam("saleKeyId",removeRecordrId);
        RequestManager.getInstance().makeRequest(requestObject).subscribe(mSimpleSubScriber);
    }


    /**
     * Title menu handler: it first recomputes the checked ids so the delete button's enabled state
     * matches the checks, then toggles edit mode.
     */
    @Override
    public void onClick(View v){
        removeRecord = mAdapter.getRemoveCar();
        removeRecordrId = new ArrayList<>();
        for (ContactRecordModel n:removeRecord) {
            removeRecordrId.add(n.getSaleKeyId());
        }
        if (removeRecordrId.size() == 0){
            btnDelete.setEnabled(false);
        } else {
            btnDelete.setEnabled(true);
        }


        menuState = !menuState;
        if (menuState) {
            // With no list loaded yet, the text stays 编辑 and the delete bar stays hidden, even
            // though menuState is now true.
            if (mRecordModels != null){
                tvMenu.setText("取消");
                linDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setEnabled(false);
                tvMenu.setText("编辑");
                linDelete.setVisibility(View.GONE);
            }
        } else {
            // Leaving edit mode hides the delete bar and disables its button; the adapter then
            // hides the checkboxes.
            tvMenu.setText("编辑");
            btnDelete.setEnabled(false);
            linDelete.setVisibility(View.GONE);
        }

        mAdapter.showCheck(menuState);
    }


    private void showASDialog(){
        AikaHintUtil.getInstance().showAS1(this, "确定删除选中的数据吗？", "取消", "确定",
                new AikaDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(AikaDialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, new AikaDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(AikaDialogInterface dialog) {
                        dialog.dismiss();
                        postCollCance();
                    }
                });
    }


    @OnClick({R.id.btn_delete})
    public void ClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_delete: {
                removeRecord = mAdapter.getRemoveCar();
                removeRecordrId = new ArrayList<>();
                for (ContactRecordModel n:removeRecord) {
                    removeRecordrId.add(n.getSaleKeyId());
                }
                if (removeRecordrId.size() == 0){
                    T.showShort(this, "还未选择任何需要删除的记录");
                } else {
                    postCollCance();
                }
                break;
            }
        }
    }

    @OnItemClick({R.id.listView})
    public void ItemClick(int position) {
        if (menuState){
            boolean isChecked = mAdapter.getItem(position).getIsChecked();
            mAdapter.getItem(position).setIsChecked(!isChecked);
            mAdapter.notifyDataSetChanged();
            removeRecord = mAdapter.getRemoveCar();
            removeRecordrId = new ArrayList<>();
            for (ContactRecordModel n:removeRecord) {
                removeRecordrId.add(n.getSaleKeyId());
            }
            // Enables the delete button only while at least one row is checked.
            if (removeRecord.size() == 0){
                btnDelete.setEnabled(false);
            } else {
                btnDelete.setEnabled(true);
            }
        } else {
            // Only records whose saleCheckStatus is 0 open the detail; any other value shows a
            // "not found" toast.
            if (mRecordModels.get(position).getSaleCheckStatus() !=0){
                T.showShort(this,"您查看的信息不存在");
            } else {
                // Makes onResume reload page 0 when the user comes back from the detail.
                isRefresh = true;
                Routers.open(this, RouterPathBuilder.newInstance()
                        .setPath("btcust://app.example/car/detail")
                        .addParams("id", mRecordModels.get(position).getCarId())
                        .build());
            }

        }

    }

    private void doResponse() {
        // Errors delivered through onError are ignored here; a failed request is handled only when
        // it arrives as an unsuccessful HttpObject in onNext.
        mSimpleSubScriber = new SimpleSubScriber<HttpObject>() {
            @Override
            public void onError(Throwable error) {}
            @Override
            public void onNext(HttpObject responseObject) {
            // Delete responses take this branch; a response with any other action is treated as a
            // list response.
            if (responseObject.getAction() == "removeContacts"){
                DialogUtil.getInstance().dismiss();
                if (responseObject.isSuccess()) {
                    // The 200 ms delayed autoRefresh starts the pull-refresh handler, which
                    // reloads page 0 without the deleted rows.
                    ptrFrameLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ptrFrameLayout.autoRefresh();
                        }
                    }, 200);

                    // Clears the selection and turns edit mode off. The flip assumes menuState was
                    // true when the delete was sent.
                    mAdapter.clearRemoveList();
                    tvMenu.setText("编辑");
                    linDelete.setVisibility(View.GONE);
                    btnDelete.setEnabled(false);
                    menuState = !menuState;
                    mAdapter.showCheck(menuState);
                } else {
                    T.showShort(getApplicationContext(), responseObject.getMessage());
                }
            } else {
                // Records whether this list request failed, so the empty view can show a retry
                // state instead of the no-records hint.
                Boolean hasError = false;
                ptrFrameLayout.refreshComplete();
                tvMenu.setText("编辑");
                if(responseObject.isSuccess()) {
                    List<ContactRecordModel> models = (List<ContactRecordModel>)responseObject.getObject();
                    Page page;
                    // With no page info, a default Page supplies currentPage and hasMore.
                    if (responseObject.getPage() == null){
                        page = new Page();
                    } else {
                        page = responseObject.getPage();
                    }
                    // The page number comes from the server, so currentPage and loadedPage match
                    // what was actually loaded.
                    currentPage = page.getCurrentPage();
                    loadedPage = currentPage;
                    hasMore = page.isHasNextPage();
                    // Page 0 replaces the list and later pages append to it: if page 0 returns 20
                    // rows and page 1 returns 20 more, the list holds 40.
                    if(currentPage == 0){
                        mRecordModels = models;
                    } else {
                        if(models!=null)
                        mRecordModels.addAll(models);
                    }
                    mAdapter.refreshData(mRecordModels,false);
                    ptrFrameLayout.refreshComplete();
                    // Tells the footer whether the list is empty and whether another page can be
                    // loaded.
                    loadMoreListViewContainer.loadMoreFinish((mRecordModels == null || mRecordModels.isEmpty()), hasMore);
                } else {
                    // Undoes the load-more increment or the refresh reset.
                    currentPage = loadedPage;
                    ptrFrameLayout.refreshComplete();
                    T.showShort(getApplicationContext(), responseObject.getMessage());
                    hasError = true;
                }

                // With no rows, a failure shows the network or request error with 重新加载, while a
                // successful empty result shows the "go look at cars" hint.
                if((mRecordModels == null)||mRecordModels.isEmpty()){
                    tvMenu.setVisibility(View.GONE);
                    if(hasError){
                        isLook = false;
                        baseLoadingView.setClickText("重新加载");
                        if(responseObject.isNetworkError()){
                            baseLoadingView.handleNetworkFailed();
                        } else {
                            baseLoadingView.handleRequestFailed();
                        }
                    } else {
                        // Makes the retry button open the car list instead of reloading.
                        isLook = true;
                        btnDelete.setVisibility(View.GONE);
                        baseLoadingView.handleRequestFailed();
                        baseLoadingView.setHintImage(R.drawable.default_contact_record);
                        baseLoadingView.setClickText("立即去看车");
                        baseLoadingView.setHintMessage("您还没有联系过卖家哦，赶快去看车吧~");
                    }
                } else {
                    // Rows are present, so the edit menu and the delete button are shown and the
                    // content replaces the loading view.
                    tvMenu.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.VISIBLE);
                    baseLoadingView.handleSuccess();
                }
            }

            }
        };
    }


    @Override
    public void onChooseCollectClick(int position) {
        boolean isChecked = mAdapter.getItem(position).getIsChecked();
        mAdapter.getItem(position).setIsChecked(!isChecked);
        mAdapter.notifyDataSetChanged();
        removeRecord = mAdapter.getRemoveCar();
        removeRecordrId = new ArrayList<>();
        for (ContactRecordModel n:removeRecord) {
            removeRecordrId.add(n.getSaleKeyId());
        }
        if (removeRecordrId.size() == 0){
            btnDelete.setEnabled(false);
        } else {
            btnDelete.setEnabled(true);
        }
    }
}

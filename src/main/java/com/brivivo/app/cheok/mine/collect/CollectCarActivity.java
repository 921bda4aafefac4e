/*
 * Shows the user's collected cars as a paged list with pull-to-refresh and load-more, and lets the
 * user check entries and cancel their collection in one request. onCreate builds the shared
 * response subscriber first, then the title menu, the refresh and paging handlers and the adapter,
 * and then requests page 0. Both the list fetch and the cancel request go through that one
 * subscriber, which branches on the response action. menuState is shared by the edit toggle, item
 * clicks, refresh and the cancel response, and it decides whether a row click toggles a check or
 * opens the car detail.
 */
package com.brivivo.app.cheok.mine.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.ActivityManager;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreContainer;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreHandler;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.model.BBCStatusModel;
import com.brivivo.app.cheok.model.CarCollectModel;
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
 * 我收藏的车
 */
@Router("mine/collection")
public class CollectCarActivity  extends BaseActivity implements IChooseCollect, CollectCarAdapter.ShowBBCStatusListener,View.OnClickListener{
    @BindView(R.id.view_title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.ptrFrameLayout)
    PtrCustomFrameLayout ptrFrameLayout;

    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;

    @BindView(R.id.lin_delete)
    LinearLayout linDelete;

    @BindView(R.id.btn_delete)
    Button btnDelete;

    @BindView(R.id.base_load_view)
    BaseLoadingView baseLoadingView;



    private ImageView mBtnCompare;
    private TextView tvMenu;
    /**
     * True while in edit mode: row clicks toggle checks and the delete bar can be shown.
     */
    private Boolean menuState = false;
    /**
     * Page index sent with the next list request. Load-more increments it, refresh and resume
     * reset it to 0, and a successful response overwrites it with the server's page.
     */
    private int currentPage = 0;
    /**
     * Last page the server confirmed. A failed load copies it back into currentPage.
     */
    private int loadedPage = 0;
    private boolean hasMore = true;
    private View menuView;
    /**
     * Stays null until a page-0 response arrives. Page 0 replaces it and later pages append to it.
     */
    private List<CarCollectModel> carCollectModels;
    /**
     * Only subscriber for every request; onNext tells responses apart by action.
     */
    private SimpleSubScriber<HttpObject> mSimpleSubScriber;
    private CollectCarAdapter carAdapter;
    private List<CarCollectModel> removeCar;
    /**
     * IDs of the checked rows, rebuilt from the adapter's remove list whenever the selection may
     * change, and sent as the carID parameter.
     */
    private List<Integer> removeCarId;

    /**
     * Read once in initData; isShowBBCStatus and onViewClicked read it without a null check.
     */
    private BBCStatusModel status;

    @BindView(R.id.img_activity)
    ImageView mImgActivity;

    /**
     * True after a load that succeeded but returned no cars; the retry button then opens the car
     * index instead of reloading.
     */
    private boolean isLook = false;
    /**
     * Set just before opening a car detail so that onResume re-fetches page 0 on return.
     */
    private boolean isRefresh = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbar_listview_ptrfragment_loadmore);
        ButterKnife.bind(this);
        baseLoadingView.setHintMessage("马上去收藏吧");
        // Must run before initData, because getCollectCarList subscribes with mSimpleSubScriber,
        // which doResponse creates.
        doResponse();
        initTitle();
        initPtr();
        initData();
    }

    private void initTitle() {
        menuView=LayoutInflater.from(this).inflate(R.layout.menu_compare_edit, null);
        mBtnCompare = (ImageView) menuView.findViewById(R.id.btn_compare_car);
        tvMenu = (TextView) menuView.findViewById(R.id.tv_menu_edit);
        // The edit label stays hidden until a list response contains at least one car.
        tvMenu.setVisibility(View.GONE);
        tvMenu.setTextColor(getResources().getColor(R.color.black));
        mTitleBar.setTitleText("收藏的车");
        mTitleBar.addMenuActionView(menuView,null);
        mTitleBar.setRightActionsVisible(true);

        tvMenu.setOnClickListener(this);
        mBtnCompare.setOnClickListener(this);
    }

    private void initData() {
        status= ActivityManager.getInstance().getModel();

        // carCollectModels is still null here; rows arrive later through refreshData in the
        // response handler.
        carAdapter=new CollectCarAdapter(carCollectModels,this,this);
        listView.setAdapter(carAdapter);
        // The same retry button either reloads the list or, after an empty success, opens the car
        // index.
        baseLoadingView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLook) {
                    Routers.open(CollectCarActivity.this, "btcust://www.carapp.example/index/car");
                } else {
                    getCollectCarList();
                }
            }
        });

        carAdapter.showCheck(false);

        getCollectCarList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isRefresh is false on the first resume, so this does not repeat the request made in
        // initData.
        if (isRefresh){
            isRefresh=false;
            currentPage = 0;
            getCollectCarList();
        }
    }

    @OnItemClick(R.id.listView)
    public void ItemClick(int position) {
        // In edit mode a row click toggles its check instead of opening the car.
        if (menuState){
            boolean ischeck=carAdapter.getItem(position).isChecked();

            carAdapter.getItem(position).setIsChecked(!ischeck);
            carAdapter.notifyDataSetChanged();

            // The selection is recomputed from the adapter after each toggle, so delete is enabled
            // exactly when at least one row is checked; for example, checking two rows and
            // unchecking one leaves a size of 1 and delete stays enabled.
            removeCar= carAdapter.getRemoveCar();
            removeCarId=new ArrayList<>();
            for (CarCollectModel carCollectModel : removeCar){
                removeCarId.add(carCollectModel.getCarID());
            }
            if (removeCarId.size()==0){
                btnDelete.setEnabled(false);
            }else {
                btnDelete.setEnabled(true);
            }


        }else {

            // Any non-zero saleCheckStatus shows a toast and opens nothing.
            if (carCollectModels.get(position).getSaleCheckStatus()!=0) {
                //无效收藏车源
                T.showShort(this,"您查看的信息不存在");
                return;
            }

            isRefresh = true;

            Routers.open(this, RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/car/detail").addParams("id", carCollectModels.get(position).getCarID()).build());
        }
    }

    private void initPtr() {
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page is advanced before the request; a failed response restores loadedPage
                // so the same page is asked for again.
                currentPage++;
                getCollectCarList();
            }
        });


        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh leaves edit mode and disables delete before fetching page 0, so
                // checkboxes and the delete bar do not outlive the list they referred to.
                currentPage = 0;
                //重置删除状态为不可编辑
                CollectCarActivity.this.linDelete.setVisibility(View.GONE);
                menuState=false;
                CollectCarActivity.this.btnDelete.setEnabled(false);
                CollectCarActivity.this.carAdapter.showCheck(menuState);
                getCollectCarList();
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Pull-down is allowed only when the list itself can be pulled down, i.e. it is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, CollectCarActivity.this.listView, header);
            }
        });

    }

    private void getCollectCarList() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getCollectCarList");
        // Page size is fixed at 20; both values are sent as decimal strings.
        requestObject.addParam("pageSize","20");//一页展示信息量
        requestObject.addParam("currentPage", currentPage+"");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(mSimpleSubScriber);
    }

    @OnClick({R.id.btn_delete})
    public void ClickListener (View view){
            if (view.getId()==R.id.btn_delete){
                //获取移除列表中 删除内容的ID
                removeCar= carAdapter.getRemoveCar();
                removeCarId=new ArrayList<>();
                for (CarCollectModel carCollectModel : removeCar){
                    removeCarId.add(carCollectModel.getCarID());
                }
                if (removeCarId.size()==0){
                    T.showShort(this,"还未选择任何需要删除的记录");
                }else{
                    postCollCance();
                }
            }

    }

    /**
     * Sends every checked ID in one request. The progress dialog is dismissed in the
     * collectCarCancel branch of the subscriber.
     */
    private void postCollCance() {
        //弹出框
        DialogUtil.getInstance().showProgressDialog(this,"正在取消收藏...");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("collectCarCancel");
        requestObject.addParam("carID",removeCarId);
        RequestManager.getInstance().makeRequest(requestObject).subscribe(mSimpleSubScriber);

    }

    private void doResponse() {
        mSimpleSubScriber = new SimpleSubScriber<HttpObject>(){
            @Override
            public void onNext(HttpObject httpObject) {
                //收藏车的 取消收藏
                if (httpObject.getAction()== "collectCarCancel"){
                    DialogUtil.getInstance().dismiss();
                    if ((httpObject).isSuccess()) {
                        // After 200 ms autoRefresh starts, which runs onRefreshBegin and so
                        // requests page 0 again.
                        CollectCarActivity.this.ptrFrameLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CollectCarActivity.this.ptrFrameLayout.autoRefresh();
                            }
                        }, 200);

                        //清空移除列表
                        carAdapter.clearRemoveList();

                        tvMenu.setText("编辑");
                        linDelete.setVisibility(View.GONE);
                        btnDelete.setEnabled(false);
                        // Flips menuState; onRefreshBegin also sets it to false when the delayed
                        // refresh starts.
                        menuState=!menuState;
                        carAdapter.showCheck(menuState);

                    }else {
                        T.showShort(getApplicationContext(),httpObject.getMessage());

                    }
                }
                //收藏车列表
                if (httpObject.getAction()=="getCollectCarList"){
                    boolean loadFail=false;
                    ptrFrameLayout.refreshComplete();
                    if (httpObject.isSuccess()) {
                        List<CarCollectModel> carCollectModelList = (List<CarCollectModel>) httpObject.getObject();

                        Page page = httpObject.getPage();
                        // A response without page info falls back to a new Page, whose defaults
                        // then set currentPage and hasMore.
                        if (page == null) {
                            page = new Page();
                        }
                        // The server's page index replaces the local counter, and loadedPage
                        // records it as confirmed.
                        CollectCarActivity.this.currentPage = page.getCurrentPage();
                        CollectCarActivity.this.loadedPage = CollectCarActivity.this.currentPage;
                        CollectCarActivity.this.hasMore = page.isHasNextPage();

                        tvMenu.setText("编辑");

                        // Page 0 replaces the list, and later pages append to it. For example, 20
                        // cars on page 0 plus 20 from page 1 give 40 rows.
                        if (CollectCarActivity.this.currentPage == 0) {
                            carCollectModels = carCollectModelList;
                        } else {
                            if (carCollectModelList != null) {
                                carCollectModels.addAll(carCollectModelList);
                            }
                        }

                        carAdapter.refreshData(carCollectModels, false) ;
                        CollectCarActivity.this.ptrFrameLayout.refreshComplete();
                        // The first argument is true when there are no rows at all; the second
                        // lets the footer offer more pages only while hasMore is true.
                        CollectCarActivity.this.loadMoreListViewContainer.loadMoreFinish(CollectCarActivity.this.carCollectModels == null || CollectCarActivity.this.carCollectModels.isEmpty(), CollectCarActivity.this.hasMore);

                    } else {
                        loadFail=true;
                        // onLoadMore increments currentPage before the request, and a refresh
                        // sets it to 0, so a failed load goes back to the last page loaded. The
                        // retry then asks for the same page.
                        CollectCarActivity.this.currentPage = CollectCarActivity.this.loadedPage;
                        CollectCarActivity.this.ptrFrameLayout.refreshComplete();
                        T.showShort(getApplicationContext(),httpObject.getMessage());

                    }


                    // The empty check runs after both success and failure, so a failed load-more
                    // keeps the rows already shown.
                    if (CollectCarActivity.this.carCollectModels == null || carCollectModels.isEmpty()) {

                        CollectCarActivity.this.tvMenu.setVisibility(View.GONE);

                        // Failure with nothing to show: the retry reloads the list, and the view
                        // distinguishes network errors from other failures.
                        if (loadFail){

                            isLook=false;


                            //加载失败
                            CollectCarActivity.this.baseLoadingView.setClickText("重新加载");
                            if (httpObject.isNetworkError()) {
                                CollectCarActivity.this.baseLoadingView.handleNetworkFailed();
                            } else {
                                CollectCarActivity.this.baseLoadingView.handleRequestFailed();
                            }

                        }else {

                            // Success with no cars: delete is hidden and the retry button leads to
                            // browsing cars.
                            isLook=true;
                            CollectCarActivity.this.btnDelete.setVisibility(View.GONE);
                            CollectCarActivity.this.baseLoadingView.handleRequestFailed();
                            CollectCarActivity.this.baseLoadingView.setHintImage(R.drawable.default_vehicle_collection);
                            CollectCarActivity.this.baseLoadingView.setClickText("立即去看车");
                            CollectCarActivity.this.baseLoadingView.setHintMessage("您还没有收藏的车辆哦，赶快去看车吧~");
                        }

                    } else {
                        // Rows exist, so the edit label and delete button are shown and the
                        // loading view is dismissed.
                        CollectCarActivity.this.tvMenu.setVisibility(View.VISIBLE);
                        CollectCarActivity.this.btnDelete.setVisibility(View.VISIBLE);
                        baseLoadingView.handleSuccess();
                    }

                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        };
    }

    /**
     * Asks for confirmation; cancel only closes the dialog, while confirm closes it and sends the
     * cancel request with the current removeCarId.
     */
    private void showASDialog() {
        AikaHintUtil.getInstance().showAS1(this, "确定删除选中的数据吗？", "取消", "确定", new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(final AikaDialogInterface dialog) {
                dialog.dismiss();
            }
        }, new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(final AikaDialogInterface dialog) {
                dialog.dismiss();
                postCollCance();
            }
        });
    }

    /**
     * Called by the adapter through IChooseCollect; it toggles a row's check the same way an
     * edit-mode row click does.
     */
    @Override
    public void onChooseCollectClick(int pos) {
        boolean ischeck=carAdapter.getItem(pos).isChecked();

        carAdapter.getItem(pos).setIsChecked(!ischeck);
        carAdapter.notifyDataSetChanged();

        removeCar= carAdapter.getRemoveCar();
        removeCarId=new ArrayList<>();
        for (CarCollectModel carCollectModel : removeCar){
            removeCarId.add(carCollectModel.getCarID());
        }
        if (removeCarId.size()==0){
            btnDelete.setEnabled(false);
        }else {
            btnDelete.setEnabled(true);
        }
    }

    @Override
    public void isShowBBCStatus(boolean isShow) {
        // The activity image is shown only when the adapter reports false and bbcStatus is 2 or 3;
        // otherwise it is hidden.
        if (!isShow&&(status.getBbcStatus()==2||status.getBbcStatus()==3)){
            mImgActivity.setVisibility(View.VISIBLE);
        }else {
            mImgActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu_edit:
                //如果未点过编辑，则为未选中状态。编辑按钮被点击时更新选中状态
                removeCar= carAdapter.getRemoveCar();
                removeCarId=new ArrayList<>();
                for (CarCollectModel carCollectModel : removeCar){
                    removeCarId.add(carCollectModel.getCarID());
                }
                if (removeCarId.size()==0){
                    btnDelete.setEnabled(false);
                }else {
                    btnDelete.setEnabled(true);
                }
                menuState=!menuState;

                if (menuState){
                    // With no list loaded, menuState still turns true, but the delete bar stays
                    // hidden and the label keeps its non-edit text.
                    if(null != carCollectModels) {
                        //状态按钮值的转换
                        tvMenu.setText("取消");
                        linDelete.setVisibility(View.VISIBLE);
                    } else {
                        btnDelete.setEnabled(false);
                        tvMenu.setText("编辑");
                        linDelete.setVisibility(View.GONE);
                    }
                }else {
                    tvMenu.setText("编辑");
                    btnDelete.setEnabled(false);
                    linDelete.setVisibility(View.GONE);

                }
                // The adapter shows or hides the checkboxes to match the new mode.
                carAdapter.showCheck(menuState);


                break;

            //比较
            case R.id.btn_compare_car:
                //比较车
                ReportUtil.reportClick("c_collection_contrast");
                // Opens car selection for comparison, passing type 3 as a route parameter.
                Routers.open(this,RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/business/compare/car_select").addParams("type",3).build());
                break;
        }

    }


    @OnClick(R.id.img_activity)
    public void onViewClicked() {
        // Opens the in-app web page, passing bbcHostUrl as an encoded url parameter.
        Routers.open(CollectCarActivity.this, RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/common/web").addEncodeParams("url",status.getBbcHostUrl()).build());

    }
}

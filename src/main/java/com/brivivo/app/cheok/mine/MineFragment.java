/*
 * Backs the personal "mine" page: it shows either a not-logged-in label or the user's nickname or
 * masked phone number, plus an avatar, counters for collected cars, subscriptions, price-drop
 * warnings and unread messages, and a row of entries that open other screens through Routers.
 * ButterKnife binds the view fields in onCreateView and unbinds them in onDestroyView. initView
 * runs from onActivityCreated and again on every onResume. onResume calls
 * setUserVisibleHint(true), which starts two network requests whose callbacks fill the counters
 * when logged in, or resets the counters when logged out. The fragment is also the share listener
 * for the invite-friends action.
 */
package com.brivivo.app.cheok.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.model.teleleads.MineCountModel;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.share.ShareHelper;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MineFragment extends BaseFragment implements UMShareListener {

    /**
     * Fields bound by ButterKnife.bind in onCreateView; they are only usable between that call and
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.ll_car_collection)
    LinearLayout mLlCarCollection;
    @BindView(R.id.ll_car_subscription)
    LinearLayout mLlCarSubscription;
    @BindView(R.id.ll_reduce_price_warning)
    LinearLayout mLlReducePriceWarning;
    @BindView(R.id.txt_amount_of_car_collection)
    TextView mTxtAmountOfCarCollection;
    @BindView(R.id.txt_amount_of_car_subscription)
    TextView mTxtAmountOfCarSubscription;
    @BindView(R.id.txt_amount_of_reduce_price_warning)
    TextView mTxtAmountOfReducePriceWarning;
    @BindView(R.id.lin_shopping_planning)
    LinearLayout mLinShoppingPlanning;
    @BindView(R.id.lin_bargain)
    LinearLayout mLinBargain;
    @BindView(R.id.rl_message_count)
    RelativeLayout mRlMessageCount;
    @BindView(R.id.txt_message_count)
    TextView mTxtMessageCount;
    @BindView(R.id.rl_message)
    RelativeLayout mRlMessage;
    @BindView(R.id.img_user_logo)
    ImageView imgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvName;
    @BindView(R.id.tv_not_login)
    TextView tvNotLogin;

    /**
     * Returned by ButterKnife.bind and kept only so onDestroyView can release the bindings.
     */
    private Unbinder unbinder;
    /**
     * Shared between the message-count callback, which sets it from the response object, and
     * setMessageCountTextSize, which parses it.
     */
    private String messageCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the layout_* attributes on the layout's root element are not applied
        // from the container.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must finish before initView or any request callback touches the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first fill of the name area, once the view and its host activity both exist.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; from here the bound fields are released, which is why the request
        // callbacks check getView() first.
        unbinder.unbind();
    }

    /**
     * Toggles between tvNotLogin and tvName on the login state; only the logged-in branch sets any
     * text.
     */
    private void initView() {
        if (!UserInfoManager.getInstance().isLogin()) {
            tvNotLogin.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        } else {
            tvNotLogin.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            // For an 11-digit value such as 12345678901 the replaceAll below gives 123*****901; a
            // string with no run of eleven digits is kept unchanged.
            String use = UserInfoManager.getInstance().getUserInfoModel().getMobile();
            // mask the middle digits of the phone number
            String mobile = use.replaceAll("(\\d{3})\\d{5}(\\d{3})", "$1*****$2");
            // A stored nickname wins; only a null result falls back to the masked number, so a
            // stored empty string is shown as empty.
            String name = PreferenceUtil.getInstance(1, getBaseCompatActivity()).getStringPreference("nickName");
            if (name == null) {
                name = mobile;
            }
            tvName.setText(name);
        }
    }

    /**
     * Each bound id opens one route through Routers; img_user_logo is the only case that depends
     * on login state, and unlisted ids do nothing.
     */
    @OnClick({R.id.ll_car_collection, R.id.ll_car_subscription, R.id.ll_reduce_price_warning, R.id.img_setting, R.id.lin_bargain, R.id.lin_shopping_planning, R.id.rl_message, R.id.lin_my_scan, R.id.lin_contact_record, R.id.img_user_logo, R.id.lin_invite_friends})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_car_collection:
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/mine/collection").build());
                break;
            case R.id.ll_car_subscription:
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/mine/subscription/list").build());
                break;
            case R.id.ll_reduce_price_warning:
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/mine/reduce_price_warning_list").build());
                break;
            case R.id.img_setting:
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/mine/settings").build());
                break;
            case R.id.lin_shopping_planning:
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/mine/shopping_planning_list").build());
                break;
            case R.id.lin_bargain:
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/mine/bargain_record_list").build());
                break;
            case R.id.rl_message:
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/notice/list").build());
                break;
            case R.id.lin_my_scan:
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/mine/browser").build());
                break;
            case R.id.lin_contact_record:
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/mine/contact").build());
                break;
            case R.id.lin_invite_friends:
                // Passes this fragment as the share listener, so onStart, onResult, onError and
                // onCancel below receive the outcome.
                ShareHelper.getInstance().oneKeyShare(getBaseCompatActivity(), StaticDataHelper.getInstance().getAppShareModel(), this);
                break;
            case R.id.img_user_logo:
                // Logged-in users open the profile route, given as a plain string; others are sent
                // to the login route instead.
                if (UserInfoManager.getInstance().isLogin()) {
                    Routers.open(getBaseCompatActivity(), "btcust://www.carapp.example/mine/userInfo");
                } else {
                    Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.carapp.example/login").build());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the unread-message count; a reply only updates the badge when it is successful and
     * carries a non-null message.
     */
    private void requestMessageCountData() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getMineFragmentMessageCount");
        RequestManager.getInstance().makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpObject httpObject) {
                        // The reply can arrive after onDestroyView, when the bound views are gone,
                        // so it is dropped in that case.
                        if (getView() == null) {
                            return;
                        }
                        if (httpObject.isSuccess() && httpObject.getMessage() != null) {
                            // The payload is cast to String and later parsed as an integer by
                            // setMessageCountTextSize.
                            messageCount = (String) httpObject.getObject();
                            setMessageCountTextSize();
                        }
                    }
                });
    }

    /**
     * Asks for the collection, subscription and price-drop counts and whether the
     * shopping-planning entry applies.
     */
    private void requestOtherCountData() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getMineFragmentOtherCount");
        RequestManager.getInstance().makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpObject httpObject) {
                        if (getView() == null) {
                            return;
                        }
                        if (httpObject.isSuccess()) {
                            // A null model leaves every counter as it was.
                            MineCountModel countModel = (MineCountModel) httpObject.getObject();
                            if (countModel != null) {
                                // Positive counts are shown in red, a zero in the default colour.
                                mTxtAmountOfCarCollection.setText("" + countModel.getCollectCarCount());
                                mTxtAmountOfCarCollection.setTextColor(getResources().getColor(countModel.getCollectCarCount() > 0 ? R.color.red : R.color.light_black));
                                mTxtAmountOfCarSubscription.setText("" + countModel.getSubscibeCount());
                                mTxtAmountOfCarSubscription.setTextColor(getResources().getColor(countModel.getSubscibeCount() > 0 ? R.color.red : R.color.light_black));
                                mTxtAmountOfReducePriceWarning.setText("" + countModel.getDepreciateCount());
                                mTxtAmountOfReducePriceWarning.setTextColor(getResources().getColor(countModel.getDepreciateCount() > 0 ? R.color.red : R.color.light_black));
                                // The shopping-planning entry appears only when getIsHaveBuyCar is
                                // exactly 1; any other value hides it.
                                mLinShoppingPlanning.setVisibility(countModel.getIsHaveBuyCar() == 1 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Updates the message badge from messageCount: "0" hides it, "42" shows 42 at text size 9, and
     * "150" shows "99+" at size 7 so the wider text fits.
     */
    private void setMessageCountTextSize() {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric messageCount,
        // which would end this method before the badge changes.
        if (Integer.valueOf(messageCount) == 0) {
            mRlMessageCount.setVisibility(View.GONE);
        } else {
            mRlMessageCount.setVisibility(View.VISIBLE);
        }
        if (Integer.valueOf(messageCount) > 99) {
            mTxtMessageCount.setTextSize(7);
            mTxtMessageCount.setText("99+");
        } else {
            mTxtMessageCount.setTextSize(9);
            mTxtMessageCount.setText(messageCount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the login state and name on each return, since login or settings screens opened
        // from here may change them.
        initView();
        if (UserInfoManager.getInstance().isLogin()) {
            showUserLogo();
        }
        // Forces the visibility path on every resume, so the counters are fetched again or reset
        // after any screen change.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            if (UserInfoManager.getInstance().isLogin()) {
                requestMessageCountData();
                requestOtherCountData();
                showUserLogo();
                // Runs after both requests are sent; their replies update the counters later and
                // asynchronously.
                initView();
            } else {
                // Logged out, every counter goes back to "0" in the default colour, so the previous
                // user's red numbers do not stay showing.
                mRlMessageCount.setVisibility(View.GONE);
                mTxtAmountOfCarCollection.setText("0");
                mTxtAmountOfCarSubscription.setText("0");
                mTxtAmountOfReducePriceWarning.setText("0");
                mTxtAmountOfCarCollection.setTextColor(getResources().getColor(R.color.light_black));
                mTxtAmountOfCarSubscription.setTextColor(getResources().getColor(R.color.light_black));
                mTxtAmountOfReducePriceWarning.setTextColor(getResources().getColor(R.color.light_black));
                mLinShoppingPlanning.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called from onResume and setUserVisibleHint while logged in; passes my_head_portrait as both
     * drawable arguments of ImageUtil.loadCircleImg.
     */
    public void showUserLogo() {
        ImageUtil.loadCircleImg(getActivity(), "", imgUserLogo, R.drawable.my_head_portrait, R.drawable.my_head_portrait);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Calls ShareHelper.dissmiss as soon as the share library reports that sharing has
        // started.
        ShareHelper.getInstance().dissmiss();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Shows a fixed short text once the share library reports a result.
        T.showShort(getBaseCompatActivity(), "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Shows a different fixed short text when the share reports an error; the Throwable is not
        // used.
        T.showShort(getBaseCompatActivity(), "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}

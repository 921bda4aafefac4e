/*
 * Runs a bank-card binding screen: it loads the card already on file, records the user's bank,
 * region and branch choices, checks the form, and submits it. getIntent reads the bind type, which
 * start, checkData and the requests all use, so it should run before start. start's reply sets
 * payType from the server's bind channel. That value then picks both the rules checkData applies
 * and the request the next button sends. Channel 0 checks the card on the server, then opens a
 * validation page with every field; channel 1 binds at once and opens a success page.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BasePresent;
import com.brivivo.app.cheok.common.util.RegexUtils;
import com.brivivo.app.cheok.model.CheckBankModel;
import com.brivivo.app.cheok.model.RefundBankModel;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Flowable;

public class BindBankCardPresenter implements BasePresent {
  /**
   * Hook that each PatchProxy.proxy call in this class reads; when a call is reported as
   * supported, that method returns the patch's result and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private BindBankCardView mView;

  private CheckBankModel mBankModel;

  private RefundBankModel mRefundBankModel;

  /**
   * Filled from the loaded card, the pickers, or checkBank, and null until one of them runs. They
   * are sent both as request parameters and as router parameters.
   */
  private String bankCode, bankName, provinceName, cityName, bankBranch;

  /**
   * provinceID and cityID stay -1 until a region is loaded or picked. bindType selects the screen
   * variant, and payType stays 0 until start's reply sets it.
   */
  private int provinceID = -1, cityID = -1, bindType = 0, payType = 0;

  /**
   * Starts true, so only onCheckedChanged(false) can block submission, and only when bindType is
   * 1.
   */
  private boolean isAgreement = true;

  public BindBankCardPresenter(BindBankCardView view) {
    mView = view;
  }

  public void getIntent(Intent intent) {
    if(PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 3147, new Class[]{Intent.class}, Void.TYPE).isSupported) {
      return;
    }
    // A missing "type" extra gives 0, the first screen variant.
    bindType = intent.getIntExtra("type", 0);
    initViewByType();
  }

  private void initViewByType() {
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3148, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Any bindType other than 0 or 1 leaves the view as it is.
    if (bindType == 0) {
      mView.setConsumeLoanView();
    } else if (bindType == 1) {
      mView.setGoodLoanView();
    }
  }

  @Override
  public void start() {
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3149, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    RequestObject req = new RequestObject();
    req.setAction("refundBankCard");
    // Only bind type 1 sends bizTypeNumber here; type 0 sends no such parameter.
    if (bindType == 1) {
      req.addParam("bizTypeNumber", "1");
    }
    RequestManager.getInstance().makeRequest(req).subscribe(new SimpleSubScriber<HttpObject>() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void onNext(HttpObject httpObject) {
        if(PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3161, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
          return;
        }
        if (httpObject.isSuccess()) {
          RefundBankModel refundBankModel = (RefundBankModel) httpObject.getObject();
          if (refundBankModel != null) {
            mView.handleSuccess();
            // A channel other than 0 or 1 is stored, but neither view is set. Later, btn_next
            // sends nothing for it, and checkData skips the region and branch checks.
            payType = refundBankModel.getBindchannel();
            if (refundBankModel.getBindchannel() == 0) {
              mView.setSinaPayView();
            } else if (refundBankModel.getBindchannel() == 1) {
              mView.setUnionPayView();
            }
            // Fills the form and the stored bank and region fields from the card on file.
            setBankData(refundBankModel);
          } else {
            mView.handleReqError();
            // A success reply without a model is treated as a request error, and a message is
            // shown.
            mView.showError("返回参数错误");
          }

        } else if (httpObject.isNetworkError()) {
          mView.handleNetError();
        } else {
          mView.handleReqError();
        }
      }

      @Override
      public void onError(Throwable throwable) {
        if(PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 3162, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
          return;
        }
        // Every stream error, whatever its cause, is shown as a network error.
        mView.handleNetError();
      }
    });
  }

  /**
   * province and city must not be null or this throws; district is not used.
   */
  public void onFinishSelRegion(TRegion province, TRegion city, TRegion district) {
    if(PatchProxy.proxy(new Object[]{province, city, district}, this, changeQuickRedirect, false, 3150, new Class[]{TRegion.class, TRegion.class, TRegion.class}, Void.TYPE).isSupported) {
      return;
    }
    provinceName = province.getFName();
    cityName = city.getFName();
    provinceID = province.getFServerID();
    cityID = city.getFServerID();
    // The label is the two names joined by one space, for example "A B" for province A and city B.
    mView.setLocationName(province.getFName() + " " + city.getFName());
  }

  public void setSupportBankData(Intent intent) {
    if(PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 3151, new Class[]{Intent.class}, Void.TYPE).isSupported) {
      return;
    }
    // A null intent, as when the picker is left without a choice, keeps the current bank.
    if (intent != null) {
      bankCode = intent.getStringExtra("bank_code");
      bankName = intent.getStringExtra("name");
      mView.resetBankViewData(bankName);
      // The branch shown on screen is reset for the new bank, but the bankBranch field keeps its
      // value until setBankBranchData runs.
      mView.resetBankBranchData();
    }
  }

  public void setOnClickListener(int id) {
    if(PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 3152, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // Only these four ids are handled; any other id does nothing.
    switch (id) {
      case R.id.txt_support_bank:
        // Request code 17 separates the bank picker's result from the branch picker's, which uses
        // 18.
        mView.openForResult(RouterPathBuilder.newInstance()
            .setPath("btcust://www.app.example/service/car_loan/bindbk/bank_support")
            .addParams("bank_code", bankCode)
            .addParams("type", bindType)
            .build(), 17);
        break;
      case R.id.txt_open_card_address:
        mView.showAddressSelect();
        break;
      case R.id.btn_next:
        // checkData shows its own message when it fails, so nothing more is done here in that
        // case.
        if (checkData()) {
          if (payType == 0) {
            //新浪数据校验
            mView.showProgress();
            RequestObject req1 = new RequestObject();
            req1.setAction("checkRefundBankCard");
            req1.addParam("name", mView.getUserName());
            req1.addParam("bizTypeNumber", "" + bindType);
            req1.addParam("idCard", mView.getUserIdCard());
            req1.addParam("bankCode", String.valueOf(bankCode));
            req1.addParam("bankName", bankName);
            req1.addParam("account", mView.getBankCardNumber());

            req1.addParam("provinceID", String.valueOf(provinceID));
            req1.addParam("provinceName", provinceName);
            req1.addParam("cityID", String.valueOf(cityID));
            req1.addParam("cityName", cityName);
            req1.addParam("bankBranch", bankBranch);
            // Only a successful check moves on to doNext; otherwise the server's message is shown
            // in the form.
            RequestManager.getInstance().makeRequest(req1).subscribe(new SimpleSubScriber<HttpObject>() {
              public static ChangeQuickRedirect changeQuickRedirect;
              @Override
              public void onNext(HttpObject httpObject) {
                if(PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3163, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                  return;
                }
                mView.dismissProgress();
                if (httpObject.isSuccess()) {
                  doNext();
                } else {
                  mView.showErrorView(httpObject.getMessage());
                }
              }

              @Override
              public void onError(Throwable throwable) {
                if(PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 3164, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                  return;
                }
                // On a stream error the progress is hidden, but no message is shown.
                mView.dismissProgress();
              }
            });
          } else if (payType == 1) {
            //绑定银联卡
            mView.showProgress();
            // Channel 1 sends no region or branch fields; checkData did not require them for this
            // channel.
            RequestObject req2 = new RequestObject();
            req2.setAction("bindUnionPayBank");
            req2.addParam("bizTypeNumber", "" + bindType);
            req2.addParam("name", mView.getUserName());
            req2.addParam("idCard", mView.getUserIdCard());
            req2.addParam("bankCode", String.valueOf(bankCode));
            req2.addParam("bankName", bankName);
            req2.addParam("account", mView.getBankCardNumber());
            RequestManager.getInstance().makeRequest(req2).subscribe(new SimpleSubScriber<HttpObject>() {
              public static ChangeQuickRedirect changeQuickRedirect;
              @Override
              public void onNext(HttpObject httpObject) {
                if(PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3165, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                  return;
                }
                mView.dismissProgress();
                if (httpObject.isSuccess()) {
                  mView.showBindSuccess(RouterPathBuilder.newInstance()
                      .setPath("btcust://www.app.example/service/car_loan/bindbk/success")
                      .build());
                } else {
                  mView.showErrorView(httpObject.getMessage());
                }
              }

              @Override
              public void onError(Throwable throwable) {
                if(PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 3166, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                  return;
                }
                mView.dismissProgress();
              }
            });
          }
        }
        break;
      case R.id.txt_bank_branch:
        // Passes the chosen city, province, bank and current branch so the branch picker can work
        // from them; its result comes back under request code 18.
        mView.openForResult(RouterPathBuilder.newInstance()
            .setPath("btcust://www.app.example/service/car_loan/bindbk/bank_branch_support")
            .addParams("city_id", cityID)
            .addParams("province_id", provinceID)
            .addParams("bank_code", bankCode)
            .addParams("bank_branch", bankBranch)
            .addParams("type", bindType)
            .build(), 18);
        break;
    }
  }

  private void doNext() {
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3153, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // An empty message clears any error left in the form before the next page opens.
    mView.showErrorView("");
    // Sends every field gathered here, including the region IDs, which stay -1 if no region was
    // ever set.
    mView.open(RouterPathBuilder.newInstance()
        .setPath("btcust://www.app.example/service/car_loan/bindbk/validate")
        .addParams("name", mView.getUserName())
        .addParams("id_card", mView.getUserIdCard())
        .addParams("bank_code", bankCode)
        .addParams("bank_name", bankName)
        .addParams("account", mView.getBankCardNumber())
        .addParams("province_id", provinceID)
        .addParams("province_name", provinceName)
        .addParams("city_id", cityID)
        .addParams("city_name", cityName)
        .addParams("bank_branch", bankBranch)
        .addParams("type", bindType)
        .build());
  }

  private boolean checkData() {
    // With a supported patch, the patch's boolean is the result, and none of the checks below run.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3154, new Class[0], boolean.class);
    if(proxyResult.isSupported) {
      return (boolean)proxyResult.result;
    }
    // The checks run in order, and only the first failure's message is shown. An empty card number
    // is reported before a missing bank.
    if (TextUtils.isEmpty(mView.getBankCardNumber())) {
      mView.showErrorView("请输入银行卡号");
      return false;
    }
    if (TextUtils.isEmpty(mView.getSupportBank())) {
      mView.showErrorView("请选择银行");
      return false;
    }
    // A number whose RegexUtils.strLength is 15 or 20 fails here; lengths 16 to 19 pass.
    if (RegexUtils.strLength(mView.getBankCardNumber()) < 16 || RegexUtils.strLength(mView.getBankCardNumber()) > 19) {
      mView.showErrorView("请输入正确的银行卡号");
      return false;
    }
    // City and branch are required only for channel 0, which sends them in its request.
    if (payType == 0) {
      if (TextUtils.isEmpty(mView.getBankCardAddress())) {
        mView.showErrorView("请选择开户城市");
        return false;
      }
      if (TextUtils.isEmpty(mView.getBankBranch())) {
        mView.showErrorView("请选择开户支行");
        return false;
      }
    }
    // The agreement box matters only for bind type 1.
    if (bindType == 1) {
      if (!isAgreement) {
        mView.showErrorView("请阅读并同意自动扣款协议");
        return false;
      }
    }
    return true;
  }

  public void setBankData(Parcelable model) {
    if(PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 3155, new Class[]{Parcelable.class}, Void.TYPE).isSupported) {
      return;
    }
    // A model that is not a RefundBankModel throws ClassCastException. A null model clears
    // mRefundBankModel and leaves every other field as it was.
    mRefundBankModel = (RefundBankModel) model;
    if (mRefundBankModel != null) {
      provinceID = mRefundBankModel.getProvinceID();
      cityID = mRefundBankModel.getCityID();
      bankCode = mRefundBankModel.getBankCode();
      bankName = mRefundBankModel.getBankName();
      mView.setUserName(mRefundBankModel.getName());
      mView.setIdCard(mRefundBankModel.getIdCard());
      mView.resetBankViewData(mRefundBankModel.getBankName());
      mView.setBankNumber(mRefundBankModel.getAccount());
      // A province name that is not empty gets a trailing space, so province A and city B read "A
      // B". Empty parts become "" rather than null, so only city B reads "B".
      provinceName = TextUtils.isEmpty(mRefundBankModel.getProvinceName()) ? "" : mRefundBankModel.getProvinceName() + " ";
      cityName = TextUtils.isEmpty(mRefundBankModel.getCityName()) ? "" : mRefundBankModel.getCityName();
      mView.setLocationName(provinceName + cityName);
      bankBranch = mRefundBankModel.getBankBranch();
      mView.setBankBranch(bankBranch);
    }
  }

  public void setBankBranchData(Intent intent) {
    if(PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 3156, new Class[]{Intent.class}, Void.TYPE).isSupported) {
      return;
    }
    if (intent != null) {
      // A null intent keeps the current branch.
      bankBranch = intent.getStringExtra("bank_branch");
      mView.setBankBranch(bankBranch);
    }
  }

  @Override
  public void destroy() {
  }

  public void onCheckedChanged(boolean checked) {
    // No patch check here; the value is only stored, and checkData reads it later.
    isAgreement = checked;
  }

  public void resetBtnStatus() {
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3157, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The view decides the button's state from the channel that start stored.
    mView.resetBtnStatus(payType);
  }

  public Flowable<HttpObject> makeRequest(String enterString) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{enterString}, this, changeQuickRedirect, false, 3158, new Class[]{String.class}, Flowable.class);
    if(proxyResult.isSupported) {
      return (Flowable<HttpObject>)proxyResult.result;
    }
    // Returns the request without subscribing; the caller subscribes and can pass each reply to
    // checkBank.
    RequestObject req1 = new RequestObject();
    req1.setAction("bindCheckBank");
    req1.addParam("account", enterString);
    req1.addParam("bizTypeNumber", bindType + "");
    return RequestManager.getInstance().makeRequest(req1);
  }

  public void checkBank(HttpObject httpObject) {
    if(PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3159, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
      return;
    }
    // A failed reply changes nothing, so the previous bankCode and bankName stay.
    if (httpObject.isSuccess()) {
      mBankModel = (CheckBankModel) httpObject.getObject();
      if (mBankModel != null) {
        bankCode = mBankModel.getBankCode();
        // An empty bank name becomes "", but bankCode is taken as it comes, null included.
        bankName = TextUtils.isEmpty(mBankModel.getBankName()) ? "" : mBankModel.getBankName();
        mView.resetBankViewData(bankName);
      }
    }
  }

  public void checkBankBranch() {
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3160, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The branch row is needed only for channel 0, the same rule checkData applies.
    if (payType == 0) {
      mView.checkBankBranch(true);
    } else {
      mView.checkBankBranch(false);
    }
  }
}

package com.brivivo.app.cheok.web.dao;

/**
 * Contract between the H5 page and native code. Every method takes one JSON string from the page;
 * methods that answer the page must reply through the callback name carried in that JSON, because
 * the page receives the result asynchronously rather than as a return value.
 */
public interface WebInterface {


    /**
     * --------------------------注意：这里一定要调用dealWebCallback()方法进行回调，由于JAVA端与JS异步交互数据--------------------------
     * <p>
     * js获取数据
     *
     * @param json {callback：String}
     *             注意 callback为JS端传过来的回调方法，需要优先去获取callback
     */
    public void getValue(String json);


    /**
     * * js设置数据
     *
     * @param json {key：String,value:String}
     */
    public void setValue(String json);


    /**
     * --------------------------注意：这里一定要调用dealWebCallback()方法进行回调，由于JAVA端与JS异步交互数据--------------------------
     * <p>
     * js打开新的h5页面
     *
     * @param json {link：String}
     */
    public void openUrl(String json);


    /**
     * 展示大图列表，JS端
     *
     * @param json {index:int,images:Arrty}
     */
    public void showPhoto(String json);

    /**
     * 转发信息，JS端
     *
     * @param json {title:String,link:String,content:String,image:String}
     */
    public void shareInfo(String json);

    /**
     * 弹窗业务，JS端
     *
     * @param json {title:string,content:String,btn:Array,url:String}
     */
    public void showDialog(String json);

    /**
     * 判断是否存在某些权限,JS端
     *
     * @param json {key:String}
     */
    public void queryPermissions(String json);

    /**
     * 给Native端发送数据
     *
     * @param json {nativeObject:String}
     */
    public void sendDataToNative(String json);

    /**
     * 关闭当前H5页面
     *
     * @param json
     */
    public void closePage(String json);

    /**
     * 打开新的H5页面
     *
     * @param json
     */
    public void openPage(String json);

    /**
     * 显示系统toast
     *
     * @param json {msg:String,type:String,lastType:String}
     */
    public void showLoadingView(String json);

    /**
     * 显示车系三级类型选择器 JS端
     *
     * @param json
     */
    public void showCarBrandPicker(String json);

    /**
     * 获取用户登录信息
     *
     * @param json 返回用户登录Token，用户名
     */
    public void getUserInfo(String json);

    /**
     * 设置用户登录信息
     *
     * @param json
     */
    public void setUserInfo(String json);


    /**
     * 底部弹窗，让用户选择
     * 三个图标的含义： 0-选择图片 ，1-拍照 ，2-摄像
     *
     * @param json {item:Array,cancel:bool}
     *             注意： item:0或者1或者2
     *             cancel:用户是否能够取消该操作，true为可以
     */
    public void showImagePickDialog(String json);

    /**
     * 接收服务器发送过来的指令，发送用户行为轨迹
     *
     * @param json
     */
    public void bury(String json);

    /**
     * 通知关闭H5加载弹窗
     *
     * @param json
     */
    public void dismissLoadingDialog(String json);

    /**
     * 设置原生加载框
     *
     * @param json
     */
    public void showLoadingDialog(String json);

    /**
     * 显示地区选择器
     *
     * @param json
     */
    public void showAreaPicker(String json);

    /**
     * 获取本地缓存数据
     *
     * @param json
     */
    public void getAppCacheData(String json);

    /**
     * 发送邮件
     *
     * @param json
     */
    public void sendMail(String json);

    /**
     * 设置webview高度
     *
     * @param json
     */
    public void setWebViewHeight(String json);

    /**
     * 获取试产信息,websocket版本
     *
     * @param json
     */
    public void fetchData(String json);


    /**
     * 上传埋点数据
     *
     * @param json
     */
    public void loadingFinish(String json);

    /**
     * 获取定位
     *
     * @param json
     */
    public void getCurrentUserLocation(String json);

    /**
     * 打开地图
     *
     * @param json
     */
    public void openMapLocation(String json);

    /**
     * 后退
     *
     * @param json
     */
    public void goBack(String json);


    /**
     * 拨打电话
     *
     * @param json
     */
    public void callUp(String json);

    /**
     * 显示页面标题
     *
     * @param json
     */
    public void showWebTitle(String json);

    /**
     * 重新渲染原生导航项
     *
     * @param json
     */
    public void renderRightMenu(String json);

    /**
     * 获取应用基本信息
     *
     * @param json
     */
    public void getAppInfo(String json);

    /**
     * 自定义右上角按钮行为，回调js方法
     *
     * @param json
     */
    public void customBackAction(String json);
}

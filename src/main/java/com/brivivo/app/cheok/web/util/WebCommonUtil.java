/*
 * Keeps a local copy of a web page bundle and resolves page addresses against it. checkH5 asks the
 * server whether a newer bundle exists. cacheFromServer and copyFromAssert pass a zip stream to
 * cacheFromStreamZip, which unpacks it into the directory from getWebCacheDir and stores the
 * version read from version.txt in preferences; the next checkH5 sends that version.
 * getExactlyUrl, getMoxieUrl and getLocalWebFilePath turn a short page name into a file URL inside
 * that directory or a server URL. doCallback, getWebModel and getWebModelForList carry JSON
 * between Java and page script.
 */
package com.brivivo.app.cheok.web.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.util.AppConfigHelper;
import com.brivivo.app.cheok.common.util.PathConfigHelper;
import com.brivivo.app.cheok.constant.Urls;
import com.brivivo.app.cheok.model.HtmlUpdateModel;
import com.brivivo.app.cheok.model.TModuleConfig;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.cheok.web.model.WebModel;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.IOUtils;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import org.json.JSONException;
import org.json.JSONObject;

public class WebCommonUtil {

    public static final String PREF_HTML_VERSION = "PREF_HTML_VERSION";
    public static final String PREF_FIRM_VERSION = "PREF_FIRM_VERSION";
    /**
     * Shared static state that getSharePath rewrites in place.
     */
    public static String currentWebPath = "";

    public static String getSharePath(){
        if(currentWebPath.startsWith("file")){
            String rootPath = "file:///" + getWebCacheDir();
            currentWebPath = currentWebPath.substring(rootPath.length());
        }
        return currentWebPath;
    }

    /**
     * Sends the stored bundle version, or a fixed default when none is stored yet. The request and
     * its result both run on the io scheduler, so the download and extraction in cacheFromServer
     * stay off the main thread. Only a successful response whose flag equals 1 and whose URL is
     * non-empty starts a download; errors are only printed.
     */
    public static void checkH5(){
        String mHtmlVersion = PreferenceUtil.getInstance(Activity.MODE_PRIVATE,MyApplication.getInstance()).getStringPreference(PREF_HTML_VERSION);
        RequestObject object = new RequestObject();
        object.setAction("getSystemUpdateHtml");
        object.addParam("htmlVersion",mHtmlVersion == null ? "2.3.2.0" : mHtmlVersion);
        RequestManager.getInstance().makeRequest(object).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                if(httpObject.isSuccess()){
                    HtmlUpdateModel model = (HtmlUpdateModel) httpObject.getObject();
                    if(model != null && model.getIsNeedUpdate() == 1){
                        String url = model.getUrl();
                        if(!TextUtils.isEmpty(url)){
                            cacheFromServer(url);
                        };
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    public static void doCallback(WebView webView, String callbackName, String respJson){
        if(webView == null) return;
        // Posting to the WebView runs the script on the view's thread, so callers may call from
        // any thread. respJson is placed between double quotes as the single string argument of
        // the named function, and an empty callback name does nothing.
        webView.post(new Runnable() {
            @Override
            public void run() {

                if (!TextUtils.isEmpty(callbackName)) {
                    try {
                        // evaluateJavascript exists from KITKAT on; older versions fall back to
                        // loading a javascript: URL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            webView.evaluateJavascript("javascript:" + callbackName + "(\"" + respJson + "\")", null);
                        } else {
                            webView.loadUrl("javascript:" + callbackName + "(\"" + respJson + "\")");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Parses req twice. Gson fills the WebModel, and org.json reads the "object" field as a
     * string, which is then parsed into the given class, or kept as a raw string when no class is
     * given. Returns null for an empty req, for malformed JSON, or when "object" is absent,
     * because getString throws in that case.
     */
    public static WebModel getWebModel(String req, Class object) {
        WebModel model = null;
        try {
            if (!TextUtils.isEmpty(req)) {
                JSONObject jsonObject = new JSONObject(req);
                model = GsonUtil.json2T(req, WebModel.class);
                String ob = jsonObject.getString("object");
                if (object != null) {
                    model.setObject(!TextUtils.isEmpty(ob) ? GsonUtil.json2T(ob, object) : null);
                } else {
                    model.setObject(ob);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            L.w(e.getMessage());
        }
        return model;
    }

    /**
     * Works like getWebModel but turns "object" into a list of the given class. With a null class,
     * the object keeps whatever Gson put there.
     */
    public static WebModel getWebModelForList(String req, Class object) {
        WebModel model = null;
        try {
            if (!TextUtils.isEmpty(req)) {
                JSONObject jsonObject = new JSONObject(req);
                model = GsonUtil.json2T(req, WebModel.class);
                String ob = jsonObject.getString("object");
                if (object != null) {
                    model.setObject(!TextUtils.isEmpty(ob) ? GsonUtil.toList(ob, object) : null);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            L.w(e.getMessage());
        }
        return model;
    }

    /**
     * 将zip文件从服务器读取并放到本地缓存区
     * @param fileServerPath 服务器上的zip文件路径
     * @return true，释放成功；其他，释放失败
     */
    public static boolean cacheFromServer(String fileServerPath){
        try {
            return cacheFromStreamZip(RequestManager.getInstance().openServerFileStream(fileServerPath,null));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Installs the bundle shipped in the app assets, using the same file name as the cached zip
     * copy.
     */
    public static boolean copyFromAssert(){
        try {
            InputStream in = MyApplication.getInstance().getAssets().open("WEB_ZIP_FILE.zip");
            return cacheFromStreamZip(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Creates WEB_DIR under the app data directory on first use and returns its absolute path;
     * every local path in this class is built from it.
     */
    public static String getWebCacheDir(){
        //H5缓存目录
        File tmpFile = new File(MyApplication.getInstance().getApplicationInfo().dataDir+"/"+"WEB_DIR");
        if(!tmpFile.exists()){
            tmpFile.mkdir();
            L.i("CopyDB Mkdir" + tmpFile.getAbsolutePath());
        }
        return tmpFile.getAbsolutePath();
    }

    /**
     * 将zip文件流文件释放到缓存区
     * @param inputStream zip文件流
     * @return true，释放成功；其他，释放失败
     */
    public static boolean cacheFromStreamZip(InputStream inputStream){
        FileOutputStream fos = null;
        try {
            String webCacheDir = getWebCacheDir();

            File zipCacheFile = new File(webCacheDir,"WEB_ZIP_FILE.zip");
            if(zipCacheFile.exists()){
                zipCacheFile.delete();
            }
            fos = new FileOutputStream(zipCacheFile);
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            zipCacheFile = new File(webCacheDir,"WEB_ZIP_FILE.zip");
            ZipFile zipFile = new ZipFile(zipCacheFile);
            zipFile.extractAll(webCacheDir);

            File htmlVersionFile = new File(webCacheDir + "/version.txt");
            if(htmlVersionFile.exists()){
                String version = IOUtils.readFileAsString(htmlVersionFile);
                L.i("HTML_VERSION:" + version);
                PreferenceUtil.getInstance(Activity.MODE_PRIVATE,MyApplication.getInstance()).setStringPreference(PREF_HTML_VERSION,version);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ZipException e) {
            e.printStackTrace();
        }finally {
            if(fos != null){
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Deletes children recursively before the directory itself, because File.delete removes only
     * empty directories.
     */
    public static void deleteFile(File _file){
        if(_file.exists()){
            if(_file.isFile()){
                _file.delete();
            }else if(_file.isDirectory()){
                File[] files = _file.listFiles();
                for(int i = 0; i < files.length; i ++){
                    deleteFile(files[i]);
                }
            }
            _file.delete();
        }
    }

    public static String getLocalWebFilePath(String fileLocal){
        if(TextUtils.isEmpty(fileLocal)) return null;
        if(fileLocal.startsWith("http")) return fileLocal;
        if(!fileLocal.startsWith("/")){
            fileLocal = "/" + fileLocal;
        }
        String tmpPath = getWebCacheDir() + fileLocal;
        int j = tmpPath.indexOf("#");
        if(j > 0){
            tmpPath = tmpPath.substring(0,j);
        }
        if(new File(tmpPath).exists() && !AppConfigHelper.getInstance().isH5DebugMode()){
            return "file:///" + getWebCacheDir() + fileLocal;
        }else{
            return WebConstants.BASE_URL + fileLocal;
        }
    }

    /**
     * Resolves the name through getMoxieUrl first; results that are still relative are then mapped
     * to a local file or the base URL.
     */
    public static String getExactlyUrl(String url){
        String webAddress = getMoxieUrl(url);
        if(webAddress.startsWith("http")){
            return webAddress;
        }else{
            return getLocalWebFilePath(webAddress);
        }
    }

    /**
     * Removes WebConstants.WEB_PREFIX and looks up the rest in the path configuration. With no
     * entry, the prefix is put back on. A remote-site entry yields Urls.BASE_NET_URL plus the
     * name; otherwise the config name inside the url is replaced by its path. replaceAll reads
     * both the prefix and the name as regular expressions.
     */
    public static String getMoxieUrl(String url){
        if(url.startsWith("http")) return url;
        if(url.startsWith(WebConstants.WEB_PREFIX)){
            url = url.replaceAll(WebConstants.WEB_PREFIX,"");
        }
        TModuleConfig config = PathConfigHelper.getInstance().getH5Path(url);
        if(config == null) return WebConstants.WEB_PREFIX + url;
        return config.getIsremotesite() == 1 ? Urls.BASE_NET_URL + url : url.replaceAll(config.getName(),config.getPath());
    }

}

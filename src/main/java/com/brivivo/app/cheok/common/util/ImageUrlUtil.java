/*
 * Splits an image URL at its last dot into a base and a file type, then rebuilds a sized variant
 * by putting a suffix before the type. For example, "a/b.jpg" becomes "a/b-100.jpg". The three
 * size helpers all go through process and differ only in the suffix.
 */
package com.brivivo.app.cheok.common.util;

public class ImageUrlUtil {

    /**
     * Holds the two halves that process returns. The base is null for a null URL, and the type is
     * null when the URL is null or has no dot.
     */
    public static class ImageUrl {
        private String mainUrl;
        private String fileType;

        public ImageUrl(String mainUrl, String fileType) {
            this.mainUrl = mainUrl;
            this.fileType = fileType;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public void setMainUrl(String mainUrl) {
            this.mainUrl = mainUrl;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }

    public static ImageUrl process(String imgUrl) {
        // Neither a null URL nor a URL without a dot throws. A URL without a dot keeps the whole
        // string as its base.
        if (imgUrl != null) {
            Integer lastIndexOfDot = imgUrl.lastIndexOf(".");
            if (lastIndexOfDot != -1) {
                String mainUrl = imgUrl.substring(0, lastIndexOfDot);
                // The dot itself is dropped from both parts, so "x.png" gives the base "x" and the
                // type "png".
                String fileType = imgUrl.substring(lastIndexOfDot + 1, imgUrl.length());

                return new ImageUrl(mainUrl, fileType);
            } else {
                return new ImageUrl(imgUrl, null);
            }
        } else {
            return new ImageUrl(null, null);
        }
    }

    public static String get100Url(String urlStr) {
        ImageUrl model = process(urlStr);
        return model.mainUrl + "-100." + model.fileType;
    }

    public static String get300Url(String urlStr) {
        ImageUrl model = process(urlStr);
        return model.mainUrl + "-300." + model.fileType;
    }

    public static String get700Url(String urlStr) {
        ImageUrl model = process(urlStr);
        return model.mainUrl + "-700." + model.fileType;
    }
}

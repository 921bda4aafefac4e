/*
 * Stand-in for the lzy ImagePicker's ImageItem (com.lzy.imagepicker.bean), which no registry
 * serves; written from the project's WebFragment, which reads the path of each picked image from
 * the result list.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Unlike the library's ImageItem, this stub does not override equals, so two items with the same
 * path are still different objects.
 */
public class ImageItem implements Serializable {
    /** 图片的路径 */
    public String path;
}

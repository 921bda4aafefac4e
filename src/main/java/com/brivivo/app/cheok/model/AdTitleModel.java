/*
 * Plain holder of title, titleNum and showStyle, with no accessors.
 */
package com.brivivo.app.cheok.model;

public class AdTitleModel {

    private String  title;
    private String  titleNum;
    private int     showStyle;

}

package com.brivivo.app.cheok.model;

/**
 * 省市编码；StaticDataHelper 只声明了此类型的列表，未读写其内容
 */
public class ProCityCodeModel {
}

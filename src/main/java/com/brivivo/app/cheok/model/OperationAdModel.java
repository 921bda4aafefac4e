package com.brivivo.app.cheok.model;

/**
 * 运营活动广告
 */
public class OperationAdModel {
}

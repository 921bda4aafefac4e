/*
 * Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean), which no registry
 * serves; written from the project's callers: the four platforms the share board offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}

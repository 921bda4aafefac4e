/*
 * Stand-in for the Robust hotfix runtime's PatchProxyResult (com.meituan.robust): what
 * PatchProxy.proxy answers, read by the project's guards as isSupported and result.
 */
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported = false;
    public Object result;
}

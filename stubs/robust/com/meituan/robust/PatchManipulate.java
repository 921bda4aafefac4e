/*
 * Stand-in for the Robust hotfix runtime's PatchManipulate (com.meituan.robust): the steps that
 * PatchExecutor runs, implemented by the project's PatchManipulateImp.
 */
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public abstract class PatchManipulate {

    protected abstract List<Patch> fetchPatchList(Context context);

    protected abstract boolean verifyPatch(Context context, Patch patch);

    protected abstract boolean ensurePatchExist(Patch patch);
}

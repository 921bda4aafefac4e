/*
 * Stand-in for the Robust hotfix runtime's Patch (com.meituan.robust): one patch file, as the
 * project's PatchManipulateImp fills it in. As in Robust, the local path names the patch file
 * without its ".jar" ending, which getLocalPath adds.
 */
package com.meituan.robust;

public class Patch {
    private String name;
    private String localPath;
    private String tempPath;
    private String patchesInfoImplClassFullName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath + ".jar";
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getTempPath() {
        // This stub returns the temp path exactly as it was set. Robust's getTempPath adds
        // "_temp.jar" to the stored path.
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public String getPatchesInfoImplClassFullName() {
        return patchesInfoImplClassFullName;
    }

    public void setPatchesInfoImplClassFullName(String patchesInfoImplClassFullName) {
        this.patchesInfoImplClassFullName = patchesInfoImplClassFullName;
    }
}

/*
 * Photo group entry (name, type, photo count, selected flag) that can travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same four
 * fields in the same order, and CREATOR connects them when the platform rebuilds an instance. Both
 * Parcel paths first let a Robust hot patch take over the call.
 */
package com.brivivo.app.cheok.web.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GroupPhotoModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The platform finds this static field by its exact name, CREATOR, when it unparcels a
     * GroupPhotoModel; renaming or removing it breaks that step.
     */
    public static final Parcelable.Creator<GroupPhotoModel> CREATOR = new Creator<GroupPhotoModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public GroupPhotoModel createFromParcel(Parcel parcel) {
            // If an installed patch reports isSupported, its object is returned and the normal
            // constructor below is skipped.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 3740, new Class[]{Parcel.class}, GroupPhotoModel.class);
            if (proxyResult.isSupported) {
                return (GroupPhotoModel) proxyResult.result;
            }
            return new GroupPhotoModel(parcel);
        }

        @Override
        public GroupPhotoModel[] newArray(int i) {
            // The array has every slot set to null; the platform fills it item by item.
            return new GroupPhotoModel[i];
        }
    };
    /**
     * 分组名称
     */
    private String groupName;
    /**
     * 分组类型
     */
    private int groupType;
    /**
     * 分组照片数量
     */
    private int groupNum;
    /**
     * 是否选中
     */
    private int isSelect;

    /**
     * isSelect is not a parameter here, so new groups start unselected with isSelect = 0.
     */
    public GroupPhotoModel(String groupName, int groupType, int groupNum) {
        this.groupName = groupName;
        this.groupType = groupType;
        this.groupNum = groupNum;
    }



    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The reads must mirror writeToParcel exactly: one string, then three ints. Example: a parcel
     * written as ("Exterior", 1, 12, 0) comes back with groupName "Exterior", groupType 1,
     * groupNum 12 and isSelect 0; swapping any two reads would shift the values into the wrong
     * fields.
     */
    public GroupPhotoModel(Parcel in) {
        groupName = in.readString();
        groupType = in.readInt();
        groupNum = in.readInt();
        isSelect = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // A supported patch result means the patch has already written the parcel, so the default
        // writes are skipped.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(i)}, this, changeQuickRedirect, false, 3739, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(groupName);
        dest.writeInt(groupType);
        dest.writeInt(groupNum);
        dest.writeInt(isSelect);
    }

}

/*
 * Describes one row of a car comparison list: a title, up to three column values with matching
 * maintenance codes, a group id, and how many of the compared cars share a value. itemType selects
 * one of the four layout constants. itemShow decides whether a pinned row is hidden. The class
 * only stores these values and leaves every check to its callers.
 */
package com.brivivo.app.cheok.model;

public class CompareCarDetailInfo {
    /**
     * The four type constants run from 0 to 3; setItemType accepts any int, so a value outside
     * this set is stored without complaint.
     */
    public static final int TYPE_NORMAL = 0;//普通文本布局
    public static final int TYPE_PINNED = 1;//灰色标题，多的数据一侧默认5条,点击展开
    public static final int TYPE_GRAY_TITLE = 2;//灰色标题，多的数据一侧全部展示，比如设备配置比较对象
    public static final int TYPE_MAINTENANCE = 3;//维保矩阵类型样式比较特殊，需要区分

    private String titleName;
    private String firstName;
    private String secondName;
    private String thirdName;

    /**
     * Each maintenance code lines up with the first, second or third name field, one per compared
     * car column.
     */
    private String firstMaintenanceCode;
    private String secondMaintenanceCode;
    private String thirdMaintenanceCode;

    private int groupId;
    //对比车型有几个车型是相同的 0 都不同 1 有一个相同 2 2个车款相同
    private int sameStatus;

    /**
     * Defaults to TYPE_NORMAL, so a row whose type is never set uses the plain text layout.
     */
    private int itemType = TYPE_NORMAL;

    //当列表展示数据时，顶置数据大于5条时,只展示顶置前5条，点击再展示剩下的
    //非0 隐藏 0 显示
    private int itemShow;

    public int getSameStatus() {
        return sameStatus;
    }

    public void setSameStatus(int sameStatus) {
        this.sameStatus = sameStatus;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemShow() {
        return itemShow;
    }

    public void setItemShow(int itemShow) {
        this.itemShow = itemShow;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getFirstMaintenanceCode() {
        return firstMaintenanceCode;
    }

    public void setFirstMaintenanceCode(String firstMaintenanceCode) {
        this.firstMaintenanceCode = firstMaintenanceCode;
    }

    public String getSecondMaintenanceCode() {
        return secondMaintenanceCode;
    }

    public void setSecondMaintenanceCode(String secondMaintenanceCode) {
        this.secondMaintenanceCode = secondMaintenanceCode;
    }

    public String getThirdMaintenanceCode() {
        return thirdMaintenanceCode;
    }

    public void setThirdMaintenanceCode(String thirdMaintenanceCode) {
        this.thirdMaintenanceCode = thirdMaintenanceCode;
    }
}

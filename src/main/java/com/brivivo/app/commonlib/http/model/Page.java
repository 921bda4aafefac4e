/*
 * Paging state of a list response: the current page number, whether more pages follow and the
 * total record count. totalRecords has no setter.
 */
package com.brivivo.app.commonlib.http.model;

/**
 * @Title: Page
 * @Description:分页信息，随HttpObject返回
 */
public class Page {
    private int currentPage;
    private boolean hasNextPage;
    private int totalRecords;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}

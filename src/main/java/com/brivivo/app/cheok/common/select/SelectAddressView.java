/*
 * Receives region lists from SelectAddressPresenter: the loaded list, and the filtered list after
 * each search edit.
 */
package com.brivivo.app.cheok.common.select;

import com.brivivo.app.cheok.model.TRegion;

import java.util.List;

public interface SelectAddressView {
    public void showAddressList(    List<TRegion> addressList);

    public void updateAddressList(    List<TRegion> addressList);
}

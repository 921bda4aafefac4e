/*
 * Declares a single call that returns a list of RegionModels.
 */
package com.brivivo.app.cheok.serve.breach;

import com.brivivo.app.cheok.model.RegionModels;

import java.util.List;

public interface IRegionModel {
    List<RegionModels> getRegionModelFromDB();
}

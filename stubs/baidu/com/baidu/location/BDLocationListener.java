/*
 * Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location), which no registry
 * serves; written from the project's LocationHelper: receives each location result.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

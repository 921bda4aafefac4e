/*
 * Stand-in for the Baidu map SDK's RouteParaOption (com.baidu.mapapi.utils.route), which no
 * registry serves; written from the project's OpenMapUtil: start, end and end name of a route.
 * The bus strategy is accepted and has no effect (only driving routes are asked for).
 */
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {
    LatLng startPoint;
    LatLng endPoint;
    String endName;

    public enum EBusStrategyType {
        bus_recommend_way
    }

    public RouteParaOption startPoint(LatLng startPoint) {
        this.startPoint = startPoint;
        return this;
    }

    public RouteParaOption endPoint(LatLng endPoint) {
        this.endPoint = endPoint;
        return this;
    }

    public RouteParaOption endName(String endName) {
        this.endName = endName;
        return this;
    }

    public RouteParaOption busStrategyType(EBusStrategyType type) {
        return this;
    }
}

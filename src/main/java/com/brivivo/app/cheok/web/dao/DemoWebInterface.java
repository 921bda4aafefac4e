package com.brivivo.app.cheok.web.dao;

/**
 * description:Demo H5
 */
public interface DemoWebInterface {

    /**
     * demo
     *
     * @param json
     */
    public void doDemo(String json);
}
